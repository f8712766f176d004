/*
 * Shows a home feed: each Datum's type string picks a view type and layout, and a bind method
 * fills the row, with author, image, likes and bookmark for news and blog posts, a nested list for
 * user and job rows, and one image for banners. Post taps send like and bookmark requests, and
 * reportContent sends reports, through RetrofitHelper; their callbacks update alistHome and notify
 * the changed rows. The adapter keeps the list object it is given, so appends and removals here
 * change the caller's list too. Each bind also replaces the shared scroll view's listener, so
 * reaching the bottom reports the most recently bound row.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.job.JobsFragment;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.lorberex.beyondteaching.listener.ItemListener;
import com.lorberex.beyondteaching.listener.ReportListener;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeNewsAdapter extends RecyclerView.Adapter implements ReportListener {

    /**
     * View type codes returned by getItemViewType. News (1) and blog (3) share a layout and binder
     * but stay separate types, so their holders are pooled apart; NOVIEW covers any unknown type
     * string.
     */
    private static final int NOVIEW = -1;
    private static final int VIEWTYPE_1 = 1;
    private static final int VIEWTYPE_2 = 2;
    private static final int VIEWTYPE_3 = 3;
    private static final int VIEWTYPE_4 = 4;
    private static final int VIEWTYPE_5 = 5;
    /**
     * Static, so every adapter instance shares it and it can be read without one; set to a row's
     * position when that row's details screen opens, and never reset in this class.
     */
    public static int mData_pos = -1;
    /**
     * The caller's list, kept by reference; getItemCount treats null as empty.
     */
    public List<Datum> alistHome;
    /**
     * May be null; the bottom-reached callback checks it first.
     */
    ItemListener listener;
    /**
     * These two fields each hold only the nested adapter made by the latest bind of their row
     * type; every bind creates a new one.
     */
    private HomeUserlistingAdapter homeUserlistingAdapter;
    private HomeRecommendedJobsAdapter homeRecommendedJobsAdapter;
    private Context context;
    private HomeJobsViewpagerAdapter homeJobsViewpagerAdapter;

    /**
     * Row whose like or bookmark request was sent last. One field serves both callbacks, and they
     * read it when the reply arrives, not when the tap happened.
     */
    private int mPosition = -1;

    /**
     * Scroll view around the list, shared by all rows; only the listener set by the latest bind
     * stays on it.
     */
    private TouchDetectableScrollView recyclerView;
    /**
     * Like count, as text, of the row whose like request was sent last; the likes callback adds
     * one to it or subtracts one from it.
     */
    private String str_total_likes;


    public HomeNewsAdapter(Context context, List<Datum> alistMyFolder, ItemListener listener, TouchDetectableScrollView recyclerView) {
        this.context = context;
        this.alistHome = alistMyFolder;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case NOVIEW:
                // Rows are inflated without a parent, so the layout params on each layout's root
                // are not applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gone, null);
                return new Noviewholder(view);
            case VIEWTYPE_1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_image_home, null);
                return new Newsviewholder(view);

            case VIEWTYPE_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_home_listing, null);
                return new Userviewholder(view);


            case VIEWTYPE_3:
                // Blog rows reuse the news layout and holder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_image_home, null);
                return new Newsviewholder(view);

            case VIEWTYPE_4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_jobs_recommended_home_listing, null);
                return new RecommendedJobsviewholder(view);

            case VIEWTYPE_5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_igbanner_home, null);
                return new IG_Bannerviewholder(view);
        }
        // Not reached for codes from getItemViewType, which returns only the six values handled
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Datum model = alistHome.get(position);
        // Matches exact lower-case strings, while getItemViewType ignores case; a type that
        // matches no case binds nothing, so NOVIEW rows keep their empty layout.
        switch (model.getType()) {
            case "news":
                bindNewsDataHolder((Newsviewholder) holder, model, position);
                break;

            case "blog":
                bindNewsDataHolder((Newsviewholder) holder, model, position);
                break;

            case "user":
                bindUserDataHolder((Userviewholder) holder, model, position);
                break;

            case "job":
                bindRecommendedHolder((RecommendedJobsviewholder) holder, model, position);
                break;

            case "igbanner":
                bind_IG_BannerHolder((IG_Bannerviewholder) holder, model, position);
                break;
        }

        // Every bind replaces the single listener on the shared scroll view, so onBottomReached
        // reports the position and model from the most recent bind. Example: binding rows 3, 4 and
        // then 5 leaves scrollLastItem(5, row 5's model).
        recyclerView.setMyScrollChangeListener(new TouchDetectableScrollView.OnMyScrollChangeListener() {
            @Override
            public void onBottomReached() {
                if (listener != null) {
                    listener.scrollLastItem(position, model);
                }
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }
        });

    }

    @Override
    public int getItemCount() throws NullPointerException {
        // A null or empty list counts as zero rows.
        if (alistHome != null && alistHome.size() > 0) {
            return alistHome.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Compared ignoring case, so "News" gets view type 1; any other string, such as "video",
        // falls through to NOVIEW and the item_gone layout.
        if (alistHome.get(position).getType().equalsIgnoreCase("news")) {
            return VIEWTYPE_1;         // 1
        } else if (alistHome.get(position).getType().equalsIgnoreCase("user")) {
            return VIEWTYPE_2;    //2
        } else if (alistHome.get(position).getType().equalsIgnoreCase("blog")) {
            return VIEWTYPE_3;  //3
        } else if (alistHome.get(position).getType().equalsIgnoreCase("job")) {
            return VIEWTYPE_4;  //4
        } else if (alistHome.get(position).getType().equalsIgnoreCase("igbanner")) {
            return VIEWTYPE_5;  //5
        }

        return NOVIEW;
    }

    public void updateHomedata(List<Datum> homedata) {
        // Appends to the end of the same list and redraws every row; alistHome must not be null
        // here.
        alistHome.addAll(homedata);
        notifyDataSetChanged();
    }

    public void bindNewsDataHolder(Newsviewholder newsviewholder, final Datum model, final int position) {

        newsviewholder.txt_name.setText(model.getAuthorname());

        // Each optional view is shown or hidden on every bind, because a recycled holder keeps the
        // visibility left by the row it showed before. E.g. designation "Teacher" and company
        // "City School" show "Teacher at City School".
        if (!TextUtils.isEmpty(model.getUserdesignation())) {
            newsviewholder.txt_designation.setVisibility(View.VISIBLE);
            newsviewholder.txt_designation.setText(model.getUserdesignation() + " at " + model.getUsercompany());
        } else {
            newsviewholder.txt_designation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getUserlocation())) {
            newsviewholder.txt_location.setVisibility(View.VISIBLE);
            newsviewholder.txt_location.setText(model.getUserlocation());
        } else {
            newsviewholder.txt_location.setVisibility(View.GONE);
        }

        // Without an image URL the picture is hidden; with one, Glide shows the placeholder while
        // loading and on error.
        if (!TextUtils.isEmpty(model.getImages())) {
            newsviewholder.img_news.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.getImages()).apply(new RequestOptions().placeholder(R.drawable.placeholder_news).error(R.drawable.placeholder_news)).into(newsviewholder.img_news);
        } else {
            newsviewholder.img_news.setVisibility(View.GONE);
        }

        Glide.with(context).load(model.getUserimage()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(newsviewholder.img_profile_home);

        // The profile picture and the author name open the same profile screen with the author's
        // id and follow status.
        newsviewholder.img_profile_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", model.getUserid());
                intent.putExtra("status", model.getFollowstatus());
                intent.putExtra(AppConstants.TYPE, "user");
                intent.putExtra("network", "");
                context.startActivity(intent);
            }
        });

        newsviewholder.txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", model.getUserid());
                intent.putExtra("status", model.getFollowstatus());
                intent.putExtra(AppConstants.TYPE, "user");
                intent.putExtra("network", "");
                context.startActivity(intent);
            }
        });

        newsviewholder.txt_title_home.setText(model.getTitle());
        newsviewholder.txt_desc_home.setText(model.getShortdescription());
        // Shows e.g. "12 Likes"; after a tap, the likes callback keeps this count in step.
        newsviewholder.txt_likes.setText(model.getTotallikes() + " Likes");

        // A status of 0 means not bookmarked, and likewise not liked below; any other value shows
        // the active icon.
        if (model.getBookmarkstatus() == 0) {
            newsviewholder.img_favorite.setImageResource(R.drawable.ic_bookmark_inactive);
        } else {
            newsviewholder.img_favorite.setImageResource(R.drawable.ic_bookmark_active);
        }

        if (model.getLikestatus() == 0) {
            newsviewholder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_inactive, 0, 0, 0);
        } else {
            newsviewholder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_active, 0, 0, 0);
        }

        newsviewholder.img_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which row opened its details in the static mData_pos, then starts the
                // screen with the whole Datum and its id.
                mData_pos = position;
                Log.i("id>>>", model.getId());
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra(AppConstants.BT_TYPE, model);
                intent.putExtra("id", model.getId());
                context.startActivity(intent);
            }
        });

        // The title opens the same details screen as the image, without the log line.
        newsviewholder.txt_title_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData_pos = position;
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra(AppConstants.BT_TYPE, model);
                intent.putExtra("id", model.getId());
                context.startActivity(intent);
            }
        });

        newsviewholder.txt_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the row and its current count before the request, because the reply
                // handler reads both from fields rather than from this row.
                mPosition = position;
                str_total_likes = model.getTotallikes();
                RetrofitHelper.getInstance().callLikes(likesResponseCallback, Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
            }
        });

        newsviewholder.txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareNews(context, model.getTitle() + " " + model.getShareurl(), model.getTitle());
            }
        });


        newsviewholder.img_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                // Unlike the like tap, no count is saved; the reply carries the new bookmark flag
                // itself.
                RetrofitHelper.getInstance().callBookmarks(bookmarksResponseCallback, Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
            }
        });

        newsviewholder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors a report menu on the row's menu icon; only the report item does
                // anything.
                PopupMenu menu = new PopupMenu(context, newsviewholder.img_menu);
                menu.inflate(R.menu.menu_report_abuse);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.report) {
                            // The report reply looks its row up by model (see
                            // reportAbuseCallback), not by mPosition.
                            DialogHelper.reportContentDialog(context, HomeNewsAdapter.this, model);
                        }
                        // Returning false leaves the click unconsumed.
                        return false;
                    }
                });
                menu.show();
            }
        });
    }

    public void bind_IG_BannerHolder(IG_Bannerviewholder viewholder, final Datum model, final int position) {
        // Shows only the first banner entry's image; getIg() must hold at least one entry, or
        // get(0) throws.
        Glide.with(context).load(model.getIg().get(0).getIgimage()).apply(new RequestOptions().placeholder(R.drawable.placeholder_news).error(R.drawable.placeholder_news)).into(viewholder.img_ig_banner);
    }

    public void bindUserDataHolder(Userviewholder userviewholder, final Datum model, final int position) {
        // A new horizontal layout manager and adapter are made on every bind, replacing whatever a
        // recycled holder showed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        homeUserlistingAdapter = new HomeUserlistingAdapter(context, model.getUser());
        userviewholder.rv_user_list_home.setLayoutManager(linearLayoutManager);
        userviewholder.rv_user_list_home.setAdapter(homeUserlistingAdapter);

        userviewholder.txtSeeAllUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the adapter's context to be a HomeActivity, or the cast throws; the tab
                // is selected before the network screen is opened.
                HomeActivity homeActivity = (HomeActivity) context;
                NetworkFragment networkFragment = new NetworkFragment();
                homeActivity.tabSelectedFragment("NetworkFragment");
                homeActivity.openFragment(networkFragment);
            }
        });
    }

    public void bindRecommendedHolder(RecommendedJobsviewholder jobsviewholder, final Datum model, final int position) {
        // A vertical list of the row's jobs, rebuilt on each bind like the user row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        homeRecommendedJobsAdapter = new HomeRecommendedJobsAdapter(context, model.getJob());
        jobsviewholder.recyclerview_recommended.setLayoutManager(linearLayoutManager);
        jobsviewholder.recyclerview_recommended.setAdapter(homeRecommendedJobsAdapter);

        // A tap anywhere on the row's own view switches to the jobs tab; the see-more text gets no
        // listener of its own here.
        jobsviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity homeActivity = (HomeActivity) context;
                JobsFragment jobsFragment = new JobsFragment();
                homeActivity.tabSelectedFragment("JobsFragment");
                homeActivity.openFragment(jobsFragment);
            }
        });
    }

    Callback<LikesResponse> likesResponseCallback = new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // An HTTP error has no body and changes nothing.
            if (response.body() == null) return;
            Datum datum = alistHome.get(mPosition);

            // Flag 0 means unliked and lowers the saved count by one; any other flag raises it.
            // E.g. "12" with flag 1 becomes "13". parseInt throws NumberFormatException if the
            // count is not a plain integer.
            if (response.body().getFlag() == 0) {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) - 1);
                datum.setTotallikes(str_total_likes);
            } else {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) + 1);
                datum.setTotallikes(str_total_likes);
            }

            // The flag also becomes the like status, so the rebound row picks the matching icon.
            datum.setLikestatus(response.body().getFlag());
            alistHome.set(mPosition, datum);
            // Rebinds only this row, which redraws its count and icon.
            notifyItemChanged(mPosition);
            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };

    Callback<HomeResponse> bookmarksResponseCallback = new Callback<HomeResponse>() {
        @Override
        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
            // A reply without a body is ignored. The flag arrives as text and is parsed, so "0"
            // gives the inactive bookmark icon when the row is rebound.
            if (response.body() == null) return;
            Datum datum = alistHome.get(mPosition);
            datum.setBookmarkstatus(Integer.parseInt(response.body().getFlag()));
            alistHome.set(mPosition, datum);
            notifyItemChanged(mPosition);
            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<HomeResponse> call, Throwable t) {

        }
    };

    /**
     * One callback per report, for the reported row, so a tap on another row while the report
     * dialog is open does not move it.
     */
    Callback<LikesResponse> reportAbuseCallback(final Datum model) {
        return new Callback<LikesResponse>() {
            @Override
            public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
                // An HTTP error has no body and keeps the row.
                if (response.body() == null) return;
                // indexOf matches by equals, so the row is found at its current index even if rows
                // before it changed since the tap; -1 means it is no longer listed.
                int mPosition = alistHome.indexOf(model);
                if (mPosition < 0) return;
                // A "200" removes the reported row and notifies the list. Rows after it shift up
                // one place, so their range is refreshed as well.
                if ("200".equals(response.body().getResponseCode())) {
                    alistHome.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    notifyItemChanged(mPosition);
                    notifyItemRangeChanged(mPosition, alistHome.size());
                }
            }

            @Override
            public void onFailure(Call<LikesResponse> call, Throwable t) {
            }
        };
    }

    @Override
    public void reportContent(Datum model) {
        // Sends the logged-in user's id, the post's id, the device id, the saved device token
        // (with "" as the default) and the device type; the reply goes to a callback bound to this
        // model.
        RetrofitHelper.getInstance().callReportAbusiveContent(reportAbuseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId(), AppConstants.DEVICE_ID, Prefs.getString(context, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);
    }

    /**
     * Static nested holder for news and blog rows; ButterKnife fills the annotated fields from the
     * row view when the holder is built.
     */
    public static class Newsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_profile_home)
        CircleImageView img_profile_home;

        @BindView(R.id.img_menu)
        ImageView img_menu;

        @BindView(R.id.img_news)
        CustomImageView img_news;

        @BindView(R.id.img_favorite)
        ImageView img_favorite;

        @BindView(R.id.txt_designation)
        CustomTextView txt_designation;

        @BindView(R.id.txt_location)
        CustomTextView txt_location;

        @BindView(R.id.txt_name)
        CustomTextView txt_name;

        @BindView(R.id.txt_title_home)
        CustomTextView txt_title_home;

        @BindView(R.id.txt_desc_home)
        CustomTextView txt_desc_home;

        @BindView(R.id.txt_likes)
        CustomTextView txt_likes;

        @BindView(R.id.txt_share)
        CustomTextView txt_share;


        public Newsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the user strip, a nested list plus a see-all link; as an inner class, unlike
     * Newsviewholder, each instance keeps a reference to its adapter.
     */
    public class Userviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_user_list_home)
        RecyclerView rv_user_list_home;

        @BindView(R.id.txtSeeAllUsers)
        CustomTextView txtSeeAllUsers;

        public Userviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Jobsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_recommended)
        RecyclerView recyclerview_recommended;

        public Jobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for job rows: a nested list and a see-more text, bound by ButterKnife on
     * construction.
     */
    public class RecommendedJobsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_recommended)
        RecyclerView recyclerview_recommended;

        @BindView(R.id.txt_seemore)
        CustomTextView txt_seemore;

        public RecommendedJobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for banner rows, with one image view.
     */
    public class IG_Bannerviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ig_banner)
        CustomImageView img_ig_banner;

        public IG_Bannerviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for rows of unknown type; it binds no views, and onBindViewHolder leaves it
     * untouched.
     */
    public class Noviewholder extends RecyclerView.ViewHolder {

        public Noviewholder(View itemView) {
            super(itemView);
        }
    }
}
