/*
 * Supplies the rows of a home feed of Datum posts to a RecyclerView, showing news and blog entries
 * as cards. Tapping a card opens the author's profile or the post details, or shares the post; the
 * like, bookmark and report actions go out through RetrofitHelper. getItemViewType maps each
 * item's type string to a row kind, onCreateViewHolder inflates that kind's layout, and
 * onBindViewHolder fills news and blog rows through bindNewsDataHolder. Replies return through
 * per-post callbacks that find the post's current row with indexOf, edit the shared alistHome list
 * in place and notify the adapter. Later pages are appended by updateNetworkFeeddata, and the
 * scroll view's bottom-reached event reports the last item to the listener.
 */
package com.lorberex.beyondteaching.fragment.network_feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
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

/**
 * Implements ReportListener so that the report dialog can hand the chosen post back to
 * reportContent.
 */
public class NetworkFeedAdapter extends RecyclerView.Adapter implements ReportListener {
    /**
     * Applies to the tapped post's row, using that post's count. Flag 0 means the like was
     * removed, so the count goes down; any other flag adds one.
     * For example, "12" with flag 1 becomes "13". The count must be a decimal integer string or
     * parseInt throws.
     */
    Callback<LikesResponse> likesResponseCallback(final Datum datum) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // An HTTP error has no body: nothing changes.
            if (response.body() == null) return;
            // The tapped post's row now; a row gone meanwhile takes no reply.
            int mPosition = alistHome.indexOf(datum);
            if (mPosition < 0) return;
            // indexOf uses Datum's equals; without an override it matches only the same object, so
            // this holds only while the list still contains the instance that was tapped.
            Datum item = alistHome.get(mPosition);
            String str_total_likes = item.getTotallikes();
            if (response.body().getFlag() == 0) {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) - 1);
                item.setTotallikes(str_total_likes);
            } else {
                str_total_likes = String.valueOf(Integer.parseInt(str_total_likes) + 1);
                item.setTotallikes(str_total_likes);
            }
            // bindNewsDataHolder picks the like icon from this flag, so the icon and the count
            // change together when the row rebinds below.
            item.setLikestatus(response.body().getFlag());
            // set writes back the same object that was just edited; notifyItemChanged then rebinds
            // only this row.
            alistHome.set(mPosition, item);

            notifyItemChanged(mPosition);
            // The empty-string prefix makes a null message show as the text "null" instead of
            // throwing.
            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        // A network failure leaves the row unchanged and shows nothing.
        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }
    /**
     * Builds the reply handler for a bookmark tap on datum. The flag arrives as a string and is
     * parsed into the new bookmark status: "0" shows the inactive icon after the rebind, and any
     * other number shows the active one. A non-numeric flag makes parseInt throw.
     */
    Callback<HomeResponse> bookmarksResponseCallback(final Datum datum) {
        return new Callback<HomeResponse>() {
        @Override
        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
            if (response.body() == null) return;
            // The row is located the same way as in the like handler, and the reply is dropped if
            // the post is no longer in the list.
            int mPosition = alistHome.indexOf(datum);
            if (mPosition < 0) return;
            Datum item = alistHome.get(mPosition);
            item.setBookmarkstatus(Integer.parseInt(response.body().getFlag()));
            alistHome.set(mPosition, item);

            notifyItemChanged(mPosition);
            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<HomeResponse> call, Throwable t) {

        }
        };
    }
    /**
     * Removes the reported item from the feed once the server accepted the report.
     */
    Callback<LikesResponse> reportAbuseCallback(final Datum datum) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // The row is looked up before the body is checked, so a reply for a row that is
            // already gone is ignored whatever it contains.
            int mPosition = alistHome.indexOf(datum);
            if (mPosition < 0) return;

            // Only the response code "200" in the body removes the row; any other code, or a
            // missing body, keeps it.
            if (response.body() != null && "200".equals(response.body().getResponseCode())) {
                alistHome.remove(mPosition);
                notifyItemRemoved(mPosition);
                notifyItemChanged(mPosition);
                // Rows after the removed one move up by one. Rebinding them refreshes the position
                // captured by their click listeners in bindNewsDataHolder.
                notifyItemRangeChanged(mPosition, alistHome.size());
            }
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }
    /**
     * Receives the bottom-reached event with the last item; it may be null, which onBottomReached
     * checks.
     */
    ItemListener listener;
    /**
     * The caller's list itself backs every row. The reply callbacks and updateNetworkFeeddata edit
     * it in place, and getItemCount treats null as empty.
     */
    public List<Datum> alistHome;
    private Context context;
    /**
     * getItemViewType returns 1 for news, 3 for blog and NOVIEW (-1) for any other type;
     * onCreateViewHolder also accepts 2 and 4.
     */
    private static final int VIEWTYPE_1 = 1;
    private static final int VIEWTYPE_2 = 2;
    private static final int VIEWTYPE_3 = 3;
    private static final int VIEWTYPE_4 = 4;
    private static final int NOVIEW = -1;

    /**
     * Static, so every adapter instance shares it. It is set to the row position whenever a post's
     * image or title is tapped to open the details screen, and holds -1 until then.
     */
    public static int mData_pos = -1;
    /**
     * The scroll view whose bottom-reached event drives paging; onBindViewHolder replaces its
     * listener.
     */
    private TouchDetectableScrollView recyclerView;

    public NetworkFeedAdapter(Context context, List<Datum> alistHome_new, ItemListener listener, TouchDetectableScrollView recyclerView) {
        this.context = context;
        // The list reference is kept as passed, so later changes made through either reference
        // show in the feed.
        this.alistHome = alistHome_new;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // NOVIEW rows inflate item_gone and get an empty holder, so a post of an unknown type
        // still takes a position but is never filled.
        if (viewType == NOVIEW) {
            View mView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_gone, null);
            return new NetworkFeedAdapter.Noviewholder(mView);
        } else {
            switch (viewType) {
                case VIEWTYPE_1: {
                    View mView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_news_image_home, null);
                    return new NetworkFeedAdapter.Newsviewholder(mView);
                }
                case VIEWTYPE_2: {
                    View mView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_user_home_listing, null);
                    return new NetworkFeedAdapter.Userviewholder(mView);
                }
                // Blog rows use the same layout and holder as news rows, because
                // bindNewsDataHolder fills both.
                case VIEWTYPE_3: {
                    View mView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.item_news_image_home, null);
                    return new NetworkFeedAdapter.Newsviewholder(mView);
                }
                case VIEWTYPE_4: {
                    View mView = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.items_jobs_recommended_home_listing, null);
                    return new NetworkFeedAdapter.RecommendedJobsviewholder(mView);
                }
                default: {
                    return null;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final Datum model = alistHome.get(position);

        String datatype = model.getType();
        // Only the exact strings "news" and "blog" are filled here; other types leave the holder
        // as it was inflated.
        switch (datatype) {
            case "news": {
                bindNewsDataHolder((Newsviewholder) viewHolder, model, position);
                break;
            }
            case "blog": {
                bindNewsDataHolder((NetworkFeedAdapter.Newsviewholder) viewHolder, model, position);
                break;
            }
        }

        // Each bind replaces the scroll view's single listener. onBottomReached reports the
        // position and model of the last row.
        recyclerView.setMyScrollChangeListener(new TouchDetectableScrollView.OnMyScrollChangeListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottomReached() {

                // The empty check prevents get(-1) when the list has no items.
                if (listener != null && !alistHome.isEmpty()) {
                    listener.scrollLastItem(alistHome.size() - 1, alistHome.get(alistHome.size() - 1));
                }

            }
        });


    }


    @Override
    public int getItemCount() throws NullPointerException {
        // A null list counts as zero rows.
        return alistHome != null && alistHome.size() > 0 ? alistHome.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The comparison ignores case; a null type string throws NullPointerException here.
        if (alistHome.get(position).getType().equalsIgnoreCase("news")) {
            return VIEWTYPE_1;
        } else if (alistHome.get(position).getType().equalsIgnoreCase("blog")) {
            return VIEWTYPE_3;
        } else
            return NOVIEW;
    }

    public void updateNetworkFeeddata(List<Datum> list) {
        // Appends a page to the existing list and redraws all rows; when the list is null, the
        // page is dropped.
        if (alistHome != null) {
            alistHome.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Fills one news or blog card from model and installs its click listeners. Each listener
     * captures the model and position of this bind, so a later rebind replaces them.
     */
    public void bindNewsDataHolder(final Newsviewholder viewholder, final Datum model, final int position) {
        /**
         * Common Code for News & Blogs
         */
        viewholder.txt_name.setText(model.getAuthorname());
        // The designation line reads "<designation> at <company>", for example "Teacher at
        // Greenfield School". It is hidden when the designation is empty, even if a company is
        // set.
        if (!TextUtils.isEmpty(model.getUserdesignation())) {
            viewholder.txt_designation.setVisibility(View.VISIBLE);
            viewholder.txt_designation.setText(model.getUserdesignation() + " at " + model.getUsercompany());
        } else
            viewholder.txt_designation.setVisibility(View.GONE);

        // The location is shown only when it is non-empty; otherwise it is removed from the layout
        // with GONE.
        if (!TextUtils.isEmpty(model.getUserlocation())) {
            viewholder.txt_location.setVisibility(View.VISIBLE);
            viewholder.txt_location.setText(model.getUserlocation());
        } else
            viewholder.txt_location.setVisibility(View.GONE);

        // An empty or null image address hides the picture. Otherwise Glide loads it and shows
        // placeholder_news while loading and on error.
        if (TextUtils.isEmpty(model.getImages())) {
            viewholder.img_news.setVisibility(View.GONE);
        } else {
            viewholder.img_news.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.getImages()).apply(new RequestOptions().placeholder(R.drawable.placeholder_news)
                    .error(R.drawable.placeholder_news)).into(viewholder.img_news);
        }

        // The author's picture always goes through Glide and falls back to placeholder_user_img on
        // failure.
        Glide.with(context).load(model.getUserimage()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img)
                .error(R.drawable.placeholder_user_img)).into(viewholder.img_profile_home);

        // Tapping the picture or the name opens the author's profile with the same extras: the
        // user id, the follow status, type "user" and an empty network_feed value.
        viewholder.img_profile_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", model.getUserid());
                intent.putExtra("status", model.getFollowstatus());
                intent.putExtra(AppConstants.TYPE, "user");
                intent.putExtra("network_feed", "");
                context.startActivity(intent);

            }
        });

        viewholder.txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", model.getUserid());
                intent.putExtra("status", model.getFollowstatus());
                intent.putExtra(AppConstants.TYPE, "user");
                intent.putExtra("network_feed", "");
                context.startActivity(intent);

            }
        });

        viewholder.txt_title_home.setText(model.getTitle());
        viewholder.txt_desc_home.setText(model.getShortdescription());
        // The count text is the stored string followed by " Likes", for example "13 Likes" after
        // likesResponseCallback raises "12".
        viewholder.txt_likes.setText(model.getTotallikes() + " Likes");

        // Bookmark status 0 shows the inactive icon; any other value shows the active one.
        if (model.getBookmarkstatus() == 0) {
            viewholder.img_favorite.setImageResource(R.drawable.ic_bookmark_inactive);
        } else {
            viewholder.img_favorite.setImageResource(R.drawable.ic_bookmark_active);
        }


        // Like status 0 puts the inactive icon left of the count; any other value shows the active
        // icon.
        if (model.getLikestatus() == 0) {
            viewholder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_inactive, 0, 0, 0);
        } else {
            viewholder.txt_likes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_active, 0, 0, 0);
        }

        viewholder.img_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped row in the static mData_pos before opening the details
                // screen. The model goes along as the BT_TYPE extra, which requires Datum to be
                // Serializable or Parcelable.
                mData_pos = position;
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra(AppConstants.BT_TYPE, model);
                context.startActivity(intent);
            }
        });

        // A tap on the title does the same as a tap on the image.
        viewholder.txt_title_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData_pos = position;
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra(AppConstants.BT_TYPE, model);
                intent.putExtra("id", model.getId());

                context.startActivity(intent);
            }
        });


        // The user id comes from the stored USERINFO. Nothing changes locally when the request is
        // sent; the count and icon update only when the reply arrives.
        viewholder.txt_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // likesResponseCallback adjusts this post's row and count from the response flag.
                RetrofitHelper.getInstance().callLikes(likesResponseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
            }
        });

        viewholder.txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title followed by the share URL, separated by a space, and the title
                // again as the second argument.
                Utils.shareNews(context, model.getTitle() + " " + model.getShareurl(), model.getTitle());

            }
        });

        // As with the like tap, the icon changes only through bookmarksResponseCallback once the
        // server answers.
        viewholder.img_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RetrofitHelper.getInstance().callBookmarks(bookmarksResponseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());


            }
        });

        // Opens the report menu anchored to this button. Choosing report gives the dialog this
        // adapter as its ReportListener, along with the model.
        viewholder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(context, viewholder.img_menu);
                popup.inflate(R.menu.menu_report_abuse);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        int id = item.getItemId();
                        if (id == R.id.report) {
                            DialogHelper.reportContentDialog(context, NetworkFeedAdapter.this, model);

                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });

                popup.show();

            }
        });

    }


    /**
     * Holder for the recommended-jobs layout; its nested list is bound by id when the holder is
     * built.
     */
    public class RecommendedJobsviewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_recommended)
        RecyclerView recyclerview_recommended;

        public RecommendedJobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the user-listing layout, with its nested user list and its "see all" text bound
     * by id.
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

    /**
     * Static, unlike the other holders, so it keeps no reference to an adapter instance. One class
     * serves both news and blog rows.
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
        @BindView(R.id.txt_name)
        CustomTextView txt_name;
        @BindView(R.id.txt_designation)
        CustomTextView txt_designation;
        @BindView(R.id.txt_location)
        CustomTextView txt_location;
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
     * Holds the item_gone view, with no fields, for posts of any type other than news or blog.
     */
    public class Noviewholder extends RecyclerView.ViewHolder {
        public Noviewholder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called back by the report dialog. The reported row is removed only when the server
     * accepts. The device token falls back to an empty string when unset.
     */
    @Override
    public void reportContent(Datum model) {
        // The callback is built around the model, so indexOf finds the row again when the reply
        // arrives, even if rows have moved since the menu opened.
        RetrofitHelper.getInstance().callReportAbusiveContent(reportAbuseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(),
                model.getId(), AppConstants.DEVICE_ID, Prefs.getString(context, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);

    }


}
