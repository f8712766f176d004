/*
 * Shows a list of users as rows with name, optional job line, optional location, photo and an add
 * button, and lets each row open that user's profile or send a follow request. The list given to
 * the constructor is shared with the caller: rows read from it, the follow callback writes the
 * server's flag back into it, and updateUserdata appends to it. Binding the last row hands its
 * position and user to the listener so the caller can supply the next page.
 */
package com.lorberex.beyondteaching.fragment.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserViewedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Public and shared with the caller, so any change to it must be followed by a notify call to
     * keep the rows in step.
     */
    public List<Data> alist_users;

    /**
     * May be null, in which case the last-row check skips the load-more call.
     */
    ItemListener mItemListener;

    private TouchDetectableScrollView recyclerView;

    public UserViewedAdapter(Context context, List<Data> alist_users, ItemListener itemListener, TouchDetectableScrollView scrollView) {
        this.context = context;
        this.alist_users = alist_users;
        this.mItemListener = itemListener;
        this.recyclerView = scrollView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same layout and holder.
        View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_viewed, null);
        return new UserViewedAdapter.Userviewholder(view1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        final Data user = alist_users.get(position);
        UserViewedAdapter.Userviewholder viewholder = (UserViewedAdapter.Userviewholder) vh;

        viewholder.txt_name.setText(user.getUser_name());

        // The job line shows only for a non-empty designation, for example designation "Teacher"
        // and company "X" give "Teacher at X"; location below follows the same show-or-hide rule.
        if (!TextUtils.isEmpty(user.getUserdesignation())) {
            viewholder.txt_occupation.setVisibility(View.VISIBLE);
            viewholder.txt_occupation.setText(user.getUserdesignation() + " at " + user.getUsercompany());
        } else {
            viewholder.txt_occupation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(user.getUserlocation())) {
            viewholder.txt_loc.setVisibility(View.VISIBLE);
            viewholder.txt_loc.setText(user.getUserlocation());
        } else {
            viewholder.txt_loc.setVisibility(View.GONE);
        }

        // The same placeholder drawable shows while loading and also replaces an image that fails
        // to load.
        Glide.with(context).load(user.getUser_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img)
                .error(R.drawable.placeholder_user_img)).into(viewholder.img_profile);

        // Photo and name open the profile screen with identical extras: the user's id, their
        // status, type "user" and an empty network value.
        viewholder.img_profile.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("user_id", user.getId());
            intent.putExtra("status", user.getStatus());
            intent.putExtra(AppConstants.TYPE, "user");
            intent.putExtra("network", "");
            context.startActivity(intent);
        });

        viewholder.txt_name.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("user_id", user.getId());
            intent.putExtra("status", user.getStatus());
            intent.putExtra(AppConstants.TYPE, "user");
            intent.putExtra("network", "");
            context.startActivity(intent);
        });

        // A status of 0 shows the add button; any other value uses INVISIBLE, so the button still
        // takes its space and the row layout does not shift.
        if (user.getStatus() == 0) {
            viewholder.btn_add.setVisibility(View.VISIBLE);
        } else {
            viewholder.btn_add.setVisibility(View.INVISIBLE);
        }
        // Each tap gets its own callback for this row's user, which finds the row when the
        // response arrives.
        viewholder.btn_add.setOnClickListener(view -> {
            // Passes the stored signed-in user's id first and the row user's id second.
            RetrofitHelper.getInstance().callFollowUser(
                    followResponseCallback(user), Prefs.getUserInfo(context, "USERINFO", null).getId(),
                    user.getId());
        });

        // Fires on every bind of the last position, so scrolling that row out and back in calls
        // the listener again for the same page.
        if (position == (alist_users.size() - 1)) {
            if (mItemListener != null) {
                //call load more listener
                mItemListener.scrollLastItem(position, user);
            }
        }
    }

    @Override
    public int getItemCount() {
        return alist_users.size();
    }

    /**
     * Writes the server's flag into the tapped user's row and rebinds it, which hides the button
     * once the flag is non-zero. On failure or an error status nothing changes and the button
     * stays visible.
     */
    Callback<LikesResponse> followResponseCallback(final Data user) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // A reply without a body is ignored.
            if (response.body() == null) return;
            // The row is looked up again by the user object instead of reusing the position from
            // tap time, because rows may have been added while the call ran; indexOf compares with
            // equals, and -1 means the user is no longer listed.
            int mPosition = alist_users.indexOf(user);
            if (mPosition < 0) return;
            Data data = alist_users.get(mPosition);

            data.setStatus(response.body().getFlag());
            // set() puts back the same object, so the list itself is unchanged; notifyItemChanged
            // is what rebinds the row and applies the new status to the button.
            alist_users.set(mPosition, data);
            notifyItemChanged(mPosition);
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }

    /**
     * Appends a page to the shared list and redraws all rows; does nothing when the list is null.
     */
    public void updateUserdata(List<Data> followers) {
        if (alist_users != null) {
            alist_users.addAll(followers);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the last row's position and user each time that row is bound.
     */
    public interface ItemListener {
        void scrollLastItem(int position, Data modelUser);
    }

    public class Userviewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_add)
        CustomButtonView btn_add;

        @BindView(R.id.txt_name)
        CustomTextView txt_name;

        @BindView(R.id.txt_occupation)
        CustomTextView txt_occupation;

        @BindView(R.id.txt_loc)
        CustomTextView txt_loc;

        @BindView(R.id.view_line)
        View view_line;

        @BindView(R.id.img_profile)
        CircleImageView img_profile;

        /**
         * Binding fills the annotated fields from this row view by id.
         */
        public Userviewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
