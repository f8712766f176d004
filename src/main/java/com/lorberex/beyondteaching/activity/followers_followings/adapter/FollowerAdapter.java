/*
 * Renders follower or following rows in a grid and handles follow and unfollow taps on them. The
 * row list is the activity's own list, so the rows appended through updateUserList are the pages
 * the activity loads. Binding the final row calls FollowListener.scrollLastItem so the activity
 * can fetch more. A follow-button tap calls callFollowUser, and the reply either rewrites the
 * tapped user's status or removes that row, depending on the type. Tapping a row or its photo
 * opens either the signed-in user's own profile tab or the tapped user's profile screen.
 */
package com.lorberex.beyondteaching.activity.followers_followings.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity passes itself; it is used for Glide, Prefs lookups, resources and starting
     * activities from row taps.
     */
    private Context context;
    private List<Data> alistData;
    private String type;
    private ProfileModelResponse profileModelResponse;
    private int temp;

    /**
     * Holds, as text, the number of rows left after the latest unfollow.
     */
    private String str_following;
    /**
     * May be null; the last-row check tests for that before calling it.
     */
    FollowListener listener;

    public FollowerAdapter(Context context, List<Data> alistData, FollowerAdapter.FollowListener listener, String type, ProfileModelResponse profileModelResponse) {
        this.context = context;
        this.alistData = alistData;
        this.listener = listener;
        this.type = type;
        this.profileModelResponse = profileModelResponse;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_follow_people; viewType is not consulted, so there is a single
        // holder kind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_people, parent, false);
        return new UserViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A NullPointerException while binding is caught and ignored, which leaves that row only
        // partly filled.
        try {
            // model is captured by the click listeners as it was at bind time.
            final Data model = alistData.get(position);
            final UserViewholder userViewholder = (UserViewholder) holder;
            // The delete button in this layout is always hidden in these lists.
            userViewholder.imgDelete.setVisibility(View.GONE);
            userViewholder.suggested_username.setText(model.getUser_name());
            if (!TextUtils.isEmpty(model.getUserdesignation())) {
                userViewholder.suggested_user_designation.setVisibility(View.VISIBLE);
                // For example, designation "Teacher" and company "School" show "Teacher at
                // School"; the company is appended even when it is empty.
                userViewholder.suggested_user_designation.setText(model.getUserdesignation() + " at " + model.getUsercompany());
            } else {
                userViewholder.suggested_user_designation.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.getUserlocation())) {
                userViewholder.suggested_user_location.setVisibility(View.VISIBLE);
                userViewholder.suggested_user_location.setText(model.getUserlocation());
            } else {
                userViewholder.suggested_user_location.setVisibility(View.GONE);
            }
            // Status 0 means not following, and any other value shows UnFollow;
            // followResponseCallback rewrites this value from the server's flag.
            if (model.getStatus() == 0) {
                userViewholder.follow_suggested_usr.setText("Follow");
            } else {
                userViewholder.follow_suggested_usr.setText("UnFollow");
            }
            // With no photo URL no load is started; while a load is pending or after it fails, the
            // placeholder image is shown.
            if (model.getUser_photo() != null) {
                Glide.with(context).load(model.getUser_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(userViewholder.suggested_user_img);
            }
            // The last row triggers paging: with 10 rows, binding position 9 passes row 9's model,
            // whose create time the activity sends as the next cursor. Each time that row is bound
            // again, it asks again.
            if (position == alistData.size() - 1) {
                if (listener != null) {
                    listener.scrollLastItem(position, model);
                }
            }
            userViewholder.follow_suggested_usr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.checkNetworkStatus(context)) {
                        // type is the activity's "Type" extra. "Followers" uses the follow
                        // callback; "Followings" goes to the unfollow callback, which removes
                        // the row. Both go through callFollowUser.
                        if (type.equalsIgnoreCase("Followers")) {
                            RetrofitHelper.getInstance().callFollowUser(followResponseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
                        } else {
                            RetrofitHelper.getInstance().callFollowUser(unfollowResponseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
                        }
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(context, userViewholder.rl_follow_people, context.getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                    }
                }
            });

            userViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The signed-in user's id is turned into a string so it can be compared with
                    // the row's id ignoring case.
                    String userId = String.valueOf(Prefs.getUserInfo(context, "USERINFO", null).getId());

                    // Tapping one's own row opens the home screen's profile tab instead of the
                    // other-user profile screen.
                    if (userId.equalsIgnoreCase(model.getId())) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra(AppConstants.TYPE, "profile");
                        context.startActivity(intent);
                    } else {
                        // The profile screen receives the row's id, its follow status and the
                        // whole row model under "network".
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        intent.putExtra("user_id", model.getId());
                        intent.putExtra("status", model.getStatus());
                        intent.putExtra(AppConstants.TYPE, "network");
                        intent.putExtra("network", model);
                        context.startActivity(intent);
                    }
                }
            });
            // The photo repeats the row-tap handling, so tapping the image opens the same screen
            // as tapping the row.
            userViewholder.suggested_user_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userId = String.valueOf(Prefs.getUserInfo(context, "USERINFO", null).getId());

                    if (userId.equalsIgnoreCase(model.getId())) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra(AppConstants.TYPE, "profile");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        intent.putExtra("user_id", model.getId());
                        intent.putExtra("status", model.getStatus());
                        intent.putExtra(AppConstants.TYPE, "network");
                        intent.putExtra("network", model);
                        context.startActivity(intent);
                    }
                }
            });
        } catch (NullPointerException e) {
        }
    }

    /**
     * On a "200" reply, removes the tapped user's row, looked up at reply time. With 5 rows and
     * the user at 2, it removes index 2, then re-notifies from 2 over 4 rows so later rows rebind
     * with their new positions.
     */
    Callback<LikesResponse> unfollowResponseCallback(final Data model) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // Only a "200" reply removes a row; a missing body or any other code leaves the list
            // untouched.
            if (response.body() == null || !"200".equals(response.body().getResponseCode())) return;
            // The position is found at reply time because earlier removals may have shifted the
            // row; -1 means the row is already gone, for example when a second tap's reply
            // arrives.
            int mPosition = alistData.indexOf(model);
            if (mPosition < 0) return;
            alistData.remove(mPosition);
            str_following = String.valueOf(alistData.size());
            notifyItemRemoved(mPosition);
            notifyItemChanged(mPosition);
            notifyItemRangeChanged(mPosition, FollowerAdapter.this.alistData.size());
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {
        }
        };
    }

    /**
     * Stores the returned flag as the tapped user's status; the label follows on rebind. A reply
     * without a body changes nothing.
     */
    Callback<LikesResponse> followResponseCallback(final Data model) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // No response code is checked here: any reply with a body applies its flag.
            if (response.body() == null) return;
            int mPosition = alistData.indexOf(model);
            if (mPosition < 0) return;
            // The same object is updated in place and stored back at the same index, and then only
            // that row rebinds so its button label changes.
            Data data = alistData.get(mPosition);
            data.setStatus(response.body().getFlag());
            alistData.set(mPosition, data);
            notifyItemChanged(mPosition);
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {
        }
        };
    }

    @Override
    public int getItemCount() {
        return alistData.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills its fields in the constructor, and
     * onBindViewHolder reads them directly.
     */
    protected class UserViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggested_username)
        CustomTextView suggested_username;

        @BindView(R.id.suggested_user_designation)
        CustomTextView suggested_user_designation;

        @BindView(R.id.suggested_user_location)
        CustomTextView suggested_user_location;

        @BindView(R.id.btn_follow_suggested_usr)
        CustomButtonView follow_suggested_usr;

        @BindView(R.id.suggested_user_img)
        CircleImageView suggested_user_img;

        @BindView(R.id.pb_suggested_user)
        ProgressBar pb_suggested_user;

        @BindView(R.id.rl_follow_people)
        RelativeLayout rl_follow_people;

        @BindView(R.id.imgDelete)
        ImageButton imgDelete;


        public UserViewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends one page and redraws every row. An empty page does nothing, and a null page throws,
     * which the activity's onResponse catches.
     */
    public void updateUserList(List<Data> data) {
        if (data.size() != 0) {
            alistData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the activity, which gets the last row's position and model so it can load the
     * next page.
     */
    public interface FollowListener {
        void scrollLastItem(int position, Data data);
    }
}
