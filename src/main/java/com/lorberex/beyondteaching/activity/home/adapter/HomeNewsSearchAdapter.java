/*
 * Shows a mixed home feed of Datum rows, choosing a layout for each row from its type string. News
 * and blog rows share one card, user rows hold a horizontal list of users, job rows hold a
 * vertical list of jobs, and any other type gets an empty placeholder row. Like and bookmark taps
 * record the row in mPosition and send a request; a shared callback updates that row when the
 * reply arrives. The overflow menu opens a report dialog that calls reportContent back, and a
 * successful report removes the row. Every bind also hands the outer scroll view a bottom-reached
 * listener.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeJobsViewpagerAdapter;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeRecommendedJobsAdapter;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeUserlistingAdapter;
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

public class HomeNewsSearchAdapter extends RecyclerView.Adapter implements ReportListener {

    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Codes 1
     * and 3 both build a Newsviewholder from the same layout, and -1 marks a type with no match.
     */
    private static final int VIEWTYPE_1 = 1;
    private static final int VIEWTYPE_2 = 2;
    private static final int VIEWTYPE_3 = 3;
    private static final int VIEWTYPE_4 = 4;
    private static final int NOVIEW = -1;
    /**
     * Index of the row whose like or bookmark request is pending. The shared callbacks read it
     * when the reply arrives, and each tap overwrites it, so a reply always acts on the row tapped
     * last.
     */
    private int mPosition = -1;
    /**
     * Like count of the tapped row as read at tap time. The likes reply adds or subtracts one from
     * this string, not from the row's current value.
     */
    private String str_total_likes;
    /**
     * Position of the row whose details screen was opened last, or -1 until a news image or title
     * is tapped. Because it is static and public, it is shared by every instance and can be read
     * from other classes.
     */
    public static int mData_pos = -1;
    /**
     * Held by reference, not copied. updateHomedata clears and refills this same object, so the
     * list passed to the constructor changes along with it.
     */
    public List<Datum> alistHome;
    ItemListener listener;
    /**
     * Each bind of a user or job row replaces these with a new adapter, so they only point at the
     * one created last.
     */
    private HomeUserlistingAdapter homeUserlistingAdapter;
    private HomeJobsViewpagerAdapter homeJobsViewpagerAdapter;
    private HomeRecommendedJobsAdapter homeRecommendedJobsAdapter;

    /**
     * The outer scroll view, used only to learn when its bottom is reached; despite the name it is
     * not a RecyclerView.
     */
    private TouchDetectableScrollView recyclerView;


    public HomeNewsSearchAdapter(Context context, List<Datum> alistHome, ItemListener listener, TouchDetectableScrollView recyclerView) {
        this.context = context;
        this.alistHome = alistHome;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means each row layout's root layout_ attributes are not
        // applied against the list. The default branch is reached only by a code other than the
        // five that getItemViewType returns.
        switch (viewType) {
            case VIEWTYPE_1:
                View viewNews = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_image_home, null);
                return new Newsviewholder(viewNews);
            case VIEWTYPE_2:
                View viewUser = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_user_home_listing, null);
                return new Userviewholder(viewUser);
            case VIEWTYPE_3:
                View viewNewsBlog = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_image_home, null);
                return new Newsviewholder(viewNewsBlog);
            case VIEWTYPE_4:
                View viewRecommendedJobs = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_jobs_recommended_home_listing, null);
                return new RecommendedJobsviewholder(viewRecommendedJobs);
            // Rows of an unrecognised type still need a holder; they get the item_gone layout and
            // bind nothing.
            case NOVIEW:
                View viewNo = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_gone, null);
                return new Noviewholder(viewNo);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Datum model = alistHome.get(position);

        // Matching here is case-sensitive, while getItemViewType ignores case. A type such as
        // "News" therefore gets the news holder, but no case binds it. A null type throws
        // NullPointerException in this switch. The casts hold because getItemViewType maps each of
        // these four strings to the matching holder.
        switch (model.getType()) {
            case "news":
                bindNewsDataHolder((Newsviewholder) holder, model, position);
                break;
            case "blog":
                bindNewsDataHolder((Newsviewholder) holder, model, position);
                break;
            case "job":
                bindRecommendedHolder((RecommendedJobsviewholder) holder, model, position);
                break;
            case "user":
                bindUserDataHolder((Userviewholder) holder, model, position);
                break;
        }

        // Set on every bind, with a listener that carries this row's bind-time position and model.
        // Scroll-up and scroll-down events are ignored, and nothing is reported while listener is
        // null.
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
        return (alistHome != null && (alistHome.size() > 0)) ? alistHome.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type strings are compared ignoring case: for example, "BLOG" yields 3 and "event" yields
        // -1. A row whose type is null throws NullPointerException on the first comparison.
        if (alistHome.get(position).getType().equalsIgnoreCase("news")) {
            return VIEWTYPE_1;
        } else if (alistHome.get(position).getType().equalsIgnoreCase("user")) {
            return VIEWTYPE_2;
        } else if (alistHome.get(position).getType().equalsIgnoreCase("blog")) {
            return VIEWTYPE_3;
        } else if (alistHome.get(position).getType().equalsIgnoreCase("job")) {
            return VIEWTYPE_4;
        } else {
            return NOVIEW;
        }

    }

    /**
     * Replaces the contents in place and redraws every row with notifyDataSetChanged. home must be
     * a different list from alistHome, because the same list would be cleared before the copy and
     * end up empty.
     */
    public void updateHomedata(List<Datum> home) {
        if (alistHome != null) {
            alistHome.clear();
        }
        alistHome.addAll(home);
        notifyDataSetChanged();
    }

    /**
     * A server flag of 0 means the like was removed; any other value means it was added. The count
     * moves by one from the tap-time value, e.g. "12" with flag 1 becomes "13". A non-numeric
     * count makes Integer.parseInt throw NumberFormatException. An HTTP error (no body) changes
     * nothing.
     */
    Callback<LikesResponse> likesResponseCallback = new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            if (response.body() == null) return;
            Datum data = alistHome.get(mPosition);
            if (response.body().getFlag() == 0) {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) - 1);
                data.setTotallikes(str_total_likes);
            } else {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) + 1);
                data.setTotallikes(str_total_likes);
            }

            // The server flag becomes the like status, and bindNewsDataHolder shows the active
            // icon for any non-zero value.
            data.setLikestatus(response.body().getFlag());

            alistHome.set(mPosition, data);
            // Rebinding the row draws the new count and icon. The toast then shows the server's
            // message, or the text "null" if the message is null.
            notifyItemChanged(mPosition);

            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Network failures are ignored, leaving the count and icon as they were.
        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };

    /**
     * Follows the same flow as the likes callback, but for bookmark status. The reply's flag is a
     * string parsed to an int, so a non-numeric flag throws NumberFormatException; a flag of 0
     * later shows the inactive bookmark icon. A reply with no body, or a failed call, leaves the
     * row unchanged.
     */
    Callback<HomeResponse> bookmarksResponseCallback = new Callback<HomeResponse>() {
        @Override
        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
            if (response.body() == null) return;
            Datum data = alistHome.get(mPosition);
            data.setBookmarkstatus(Integer.parseInt(response.body().getFlag()));
            alistHome.set(mPosition, data);
            notifyItemChanged(mPosition);
            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<HomeResponse> call, Throwable t) {

        }
    };

    /**
     * Fills a news or blog card and wires its taps. Every listener captures model and position
     * from this bind, so it acts on this row until the row is rebound.
     */
    public void bindNewsDataHolder(final Newsviewholder holder, final Datum model, final int position) {
        holder.txt_name.setText(model.getAuthorname());
        // The designation line reads "designation at company", for example "Teacher at City
        // School"; a null company prints as "null". Both the designation and the location lines
        // are hidden when empty.
        if (!TextUtils.isEmpty(model.getUserdesignation())) {
            holder.txt_designation.setVisibility(View.VISIBLE);
            holder.txt_designation.setText(model.getUserdesignation() + " at " + model.getUsercompany());
        } else {
            holder.txt_designation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.getUserlocation())) {
            holder.txt_location.setVisibility(View.VISIBLE);
            holder.txt_location.setText(model.getUserlocation());
        } else {
            holder.txt_location.setVisibility(View.GONE);
        }

        // The news image is hidden for rows without one. Otherwise Glide shows the placeholder
        // while loading and again on error.
        if (TextUtils.isEmpty(model.getImages())) {
            holder.img_news.setVisibility(View.GONE);
        } else {
            holder.img_news.setVisibility(View.VISIBLE);
            // News Image load
            Glide.with(context)
                    .load(model.getImages())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_news)
                            .error(R.drawable.placeholder_news))
                    .into(holder.img_news);
        }

        // User image load
        Glide.with(context)
                .load(model.getUserimage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_user_img)
                        .error(R.drawable.placeholder_user_img))
                .into(holder.img_profile_home);


        holder.txt_title_home.setText(model.getTitle());
        holder.txt_desc_home.setText(model.getShortdescription());
        // Shows text such as "12 Likes"; the likes reply later moves this count by one.
        holder.txt_likes.setText(model.getTotallikes() + " Likes");

        // Any non-zero status counts as set; only 0 selects the inactive bookmark or like icon.
        if (model.getBookmarkstatus() == 0) {
            holder.img_favorite.setImageResource(R.drawable.ic_bookmark_inactive);
        } else {
            holder.img_favorite.setImageResource(R.drawable.ic_bookmark_active);
        }

        if (model.getLikestatus() == 0) {
            holder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_inactive, 0, 0, 0);
        } else {
            holder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_active, 0, 0, 0);
        }

        // The image and the title open the same details screen, passing the whole model and its
        // id. Both record the position in the static mData_pos first.
        holder.img_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData_pos = position;
                Intent iNewsDetails = new Intent(context, NewsDetailsActivity.class);
                iNewsDetails.putExtra(AppConstants.BT_TYPE, model);
                iNewsDetails.putExtra("id", model.getId());
                context.startActivity(iNewsDetails);
            }
        });

        holder.txt_title_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData_pos = position;
                Intent iNewsDetails = new Intent(context, NewsDetailsActivity.class);
                iNewsDetails.putExtra(AppConstants.BT_TYPE, model);
                iNewsDetails.putExtra("id", model.getId());
                context.startActivity(iNewsDetails);
            }
        });

        // Stores this row and its current count for the shared likesResponseCallback, which has no
        // other way to tell which row the reply is for.
        holder.txt_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                str_total_likes = model.getTotallikes();
                RetrofitHelper.getInstance().callLikes(likesResponseCallback, Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());

            }
        });

        // Shares the title followed by a space and the share URL, with the title also passed as a
        // separate argument.
        holder.txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareNews(context, model.getTitle() + " " + model.getShareurl(), model.getTitle());
            }
        });

        // As with likes, mPosition tells bookmarksResponseCallback which row to update.
        holder.img_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                RetrofitHelper.getInstance().callBookmarks(bookmarksResponseCallback, Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());

            }
        });


        // Choosing the report item opens the dialog, which later calls reportContent on this
        // adapter with this row's model.
        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popup = new PopupMenu(context, holder.img_menu);
                popup.inflate(R.menu.menu_report_abuse);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.report:
                                // The report reply looks its row up by model (see
                                // reportAbuseCallback), not by mPosition.
                                DialogHelper.reportContentDialog(context, HomeNewsSearchAdapter.this, model);
                                break;
                        }

                        return false;
                    }
                });
                popup.show();
            }
        });


    }

    /**
     * Builds a fresh horizontal layout manager and HomeUserlistingAdapter on every bind, so a
     * recycled holder shows this row's users rather than the ones it showed before.
     */
    public void bindUserDataHolder(Userviewholder holder, final Datum model, final int position) {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        homeUserlistingAdapter = new HomeUserlistingAdapter(context, model.getUser());
        holder.rv_user_list_home.setLayoutManager(mlayoutManager);
        holder.rv_user_list_home.setAdapter(homeUserlistingAdapter);


        holder.txtSeeAllUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context must be an AppCompatActivity, or this cast throws
                // ClassCastException. The network screen replaces whatever is in content_frame and
                // is added to the back stack, so Back returns to the previous content.
                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                NetworkFragment myFragment = new NetworkFragment();
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, myFragment).addToBackStack(null).commit();
            }
        });

    }

    /**
     * Shows the row's jobs in a vertical list, again with a new adapter for each bind.
     */
    public void bindRecommendedHolder(RecommendedJobsviewholder holder, final Datum model, final int position) {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context);
        homeRecommendedJobsAdapter = new HomeRecommendedJobsAdapter(context, model.getJob());
        holder.recyclerview_recommended.setLayoutManager(mlayoutManager);
        holder.recyclerview_recommended.setAdapter(homeRecommendedJobsAdapter);
    }

    /**
     * A "200" reply removes the reported row, looked up when the reply arrives, so a tap
     * on another row while the report dialog is open does not move it. Click listeners capture
     * their row position when bound, so notifyItemRangeChanged rebinds the rows after it and
     * refreshes those positions.
     */
    Callback<LikesResponse> reportAbuseCallback(final Datum model) {
        return new Callback<LikesResponse>() {
            @Override
            public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
                if (response.body() == null) return;
                // This is a local variable, so the mPosition field used by the like and bookmark
                // replies is left alone. A result of -1 means the row is already gone, for example
                // after an earlier report or a data refresh.
                int mPosition = alistHome.indexOf(model);
                if (mPosition < 0) return;
                if ("200".equals(response.body().getResponseCode())) {
                    alistHome.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    // After the removal, this index holds the row that followed, so that row is
                    // redrawn too.
                    notifyItemChanged(mPosition);
                    notifyItemRangeChanged(mPosition, alistHome.size());
                }
            }

            @Override
            public void onFailure(Call<LikesResponse> call, Throwable t) {

            }
        };
    }

    /**
     * Called by the report dialog. Each call builds a callback tied to this model, so several
     * pending reports each remove their own row. The device token defaults to an empty string when
     * none is stored.
     */
    @Override
    public void reportContent(Datum model) {
        RetrofitHelper.getInstance().callReportAbusiveContent(reportAbuseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId(), AppConstants.DEVICE_ID, Prefs.getString(context,AppConstants.DEVICE_TOKEN,""), AppConstants.DEVICE_TYPE);
    }


    /**
     * Static, unlike the other holders, so it keeps no reference to the adapter. ButterKnife.bind
     * fills the fields below from the row view.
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
     * Has the same single RecyclerView field as RecommendedJobsviewholder. As an inner class, each
     * instance keeps a reference to its adapter.
     */
    public class Jobsviewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_recommended)
        RecyclerView recyclerview_recommended;
        public Jobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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

    public class RecommendedJobsviewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_recommended)
        RecyclerView recyclerview_recommended;

        public RecommendedJobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the item_gone row for unknown types. It binds no views, and no case in
     * onBindViewHolder touches it.
     */
    public class Noviewholder extends RecyclerView.ViewHolder {
        public Noviewholder(View itemView) {
            super(itemView);
        }
    }

}
