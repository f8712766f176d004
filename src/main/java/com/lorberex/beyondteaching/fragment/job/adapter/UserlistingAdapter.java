/*
 * Backs a RecyclerView with the list passed to the constructor, keeping a reference to that list
 * rather than a copy. Each row shows the user's name, an optional "designation at company" line,
 * an optional location and a Glide-loaded photo. Row taps open UserProfileActivity for that user.
 * Connect taps go through RetrofitHelper with a callback from followResponseCallback, and that
 * callback removes rows from this same list, so the caller sees the removals too.
 */
package com.lorberex.beyondteaching.fragment.job.adapter;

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
import com.lorberex.beyondteaching.fragment.job.model.User;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists users, one row each. Tapping a row opens that user's profile. Tapping connect sends a
 * follow request and drops that user's row once the server confirms it.
 */
public class UserlistingAdapter extends RecyclerView.Adapter<UserlistingAdapter.Userviewholder> {

    private Context context;
    /**
     * Read by getItemCount and onBindViewHolder and shrunk by the follow callback; all three work
     * on this one list.
     */
    private List<User> alistUser;


    public UserlistingAdapter(Context context, List<User> alistUser) {
        this.context = context;
        this.alistUser = alistUser;
    }

    @NonNull
    @Override
    public Userviewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_home, null);
        return new Userviewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Userviewholder userviewholder, final int i) {

        // The listeners below capture this User, not the position i, so a later tap still acts on
        // the right user after earlier rows have been removed and this row has shifted.
        final User user = alistUser.get(i);

        userviewholder.txt_username.setText(user.getUserName());

        // For example, designation "Teacher" and company "Springfield High" produce "Teacher at
        // Springfield High"; only the designation is tested for emptiness.
        if (!TextUtils.isEmpty(user.getUserdesignation())) {
            userviewholder.txt_user_designation.setVisibility(View.VISIBLE);
            userviewholder.txt_user_designation.setText(user.getUserdesignation() + " at " + user.getUsercompany());
        } else {
            // Visibility is set in both branches because holders are recycled and may still show
            // the previous row's state; GONE also collapses the space the line would take.
            userviewholder.txt_user_designation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getUserlocation())) {
            userviewholder.txt_user_location.setVisibility(View.VISIBLE);
            userviewholder.txt_user_location.setText(user.getUserlocation());
        } else {
            userviewholder.txt_user_location.setVisibility(View.GONE);
        }

        // The same placeholder image is shown while the photo loads and when loading fails, for
        // example when there is no photo URL.
        Glide.with(context).load(user.getUserPhoto()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(userviewholder.img_user);

        userviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives this user's id together with fixed values for
                // status, type and network.
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", user.getId());
                intent.putExtra("status", 1);
                intent.putExtra(AppConstants.TYPE, "user");
                intent.putExtra("network", "");
                context.startActivity(intent);
            }
        });

        userviewholder.btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is given the user, so it knows which row to remove.
                RetrofitHelper.getInstance().callFollowUser(followResponseCallback(user), Prefs.getUserInfo(context, "USERINFO", null).getId(), user.getId());
            }
        });
    }

    /**
     * One per tap. A "200" reply removes the tapped user's row, wherever it is by then; any other
     * reply or a failure leaves the list unchanged.
     */
    Callback<LikesResponse> followResponseCallback(final User user) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // The position is looked up when the reply arrives, not at tap time, because other
            // rows may have been removed in between. Two taps on one user that both get "200" show
            // this: the first reply removes the row, and the second finds -1 and returns.
            int mPosition = alistUser.indexOf(user);
            if (mPosition < 0) return;
            // The body is null for non-2xx HTTP replies, so this check comes before the response
            // code is read.
            if (response.body() == null || !"200".equals(response.body().getResponseCode())) return;
            alistUser.remove(mPosition);
            notifyItemRemoved(mPosition);
            // After the removal, this index holds the row that moved up into the freed slot, so
            // that row is refreshed.
            notifyItemChanged(mPosition);
            // Rebind the rows after it at their new positions.
            notifyItemRangeChanged(mPosition, alistUser.size());
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }


    @Override
    public int getItemCount() {
        // The count falls by one for each confirmed follow, because rows are removed from this
        // shared list.
        return alistUser.size();
    }

    /**
     * Non-static inner class whose five fields are filled by the generated binding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class Userviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_user_designation)
        CustomTextView txt_user_designation;
        @BindView(R.id.txt_user_location)
        CustomTextView txt_user_location;
        @BindView(R.id.txt_username)
        CustomTextView txt_username;
        @BindView(R.id.btn_connect)
        CustomButtonView btn_connect;
        @BindView(R.id.img_user)
        CircleImageView img_user;

        public Userviewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
