/*
 * Binds each user's name, optional designation and location, and photo into a row. A row tap
 * starts UserProfileActivity with the user's id, the type "user" and an empty "network" extra. The
 * connect button calls RetrofitHelper.callFollowUser with the signed-in user's id from Prefs and
 * the row user's id. It passes a callback from followResponseCallback, which edits alistUser, the
 * list this adapter counts and binds from, and then notifies RecyclerView.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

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
import com.lorberex.beyondteaching.model.home.User;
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
 * Lists users. A row tap opens that user's profile. Connect sends a follow request, and that user's
 * row is removed when the server answers it.
 */
public class HomeUserlistingAdapter extends RecyclerView.Adapter<HomeUserlistingAdapter.Userviewholder> {

    /**
     * Shared by reference with the caller. Removals made by the follow callback also shrink the
     * caller's list.
     */
    private List<User> alistUser;
    private Context context;
    /**
     * One callback per connect tap, for the tapped user, so overlapping requests each remove their
     * own row.
     */
    Callback<LikesResponse> followResponseCallback(final User user) {
        return new Callback<LikesResponse>() {
            @Override
            public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {

                // Retrofit calls onResponse for any HTTP reply; an HTTP error has no body and
                // keeps the row.
                if (response.body() == null) return;
                // Searched again here instead of reusing the bound position, because rows may move
                // while the request is pending. For example, with [A, B, C], a connect on C
                // followed by B's removal leaves C at index 1. indexOf matches using User.equals.
                int mPosition = alistUser.indexOf(user);
                // -1 means the user is already gone, for example after two connect taps that both
                // got answers. The later answer then changes nothing.
                if (mPosition < 0) return;
                // mPosition is an int, so this removes by index, not by object.
                alistUser.remove(mPosition);
                notifyItemRemoved(mPosition);
                notifyItemChanged(mPosition);
                // Rows after the removed one move up one index and are rebound.
                notifyItemRangeChanged(mPosition,alistUser.size());


            }

            // A network failure leaves the row in place, and nothing is shown to the user.
            @Override
            public void onFailure(Call<LikesResponse> call, Throwable t) {

            }
        };
    }

    public HomeUserlistingAdapter(Context context, List<User> alistUser) {
        this.context = context;
        this.alistUser = alistUser;
    }

    @NonNull
    @Override
    public Userviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null parent means the root layout's layout_* attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_home, null);
        Userviewholder holder = new Userviewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Userviewholder userviewholder, int position) {
        User user = alistUser.get(position);

        userviewholder.txt_username.setText(user.getUser_name());
        // Visibility is set in both branches because holders are recycled: a view hidden for one
        // user must reappear for the next. Designation D and company C give "D at C".
        if (!TextUtils.isEmpty(user.getUserdesignation())) {
            userviewholder.txt_user_designation.setVisibility(View.VISIBLE);
            userviewholder.txt_user_designation.setText(user.getUserdesignation() + " at " + user.getUsercompany());
        } else {
            userviewholder.txt_user_designation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(user.getUserlocation())) {
            userviewholder.txt_user_location.setVisibility(View.VISIBLE);
            userviewholder.txt_user_location.setText(user.getUserlocation());
        } else {
            userviewholder.txt_user_location.setVisibility(View.GONE);
        }

        // placeholder_user_img shows while loading and if the load fails. A new load replaces any
        // earlier request on this recycled ImageView.
        Glide.with(context)
                .load(user.getUser_photo())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_user_img)
                        .error(R.drawable.placeholder_user_img))
                .into(userviewholder.img_user);


        userviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id",user.getId());
                intent.putExtra(AppConstants.TYPE,"user");
                // Always an empty string in this screen.
                intent.putExtra("network","");
                context.startActivity(intent);
            }
        });

        userviewholder.btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefs is read at tap time, and each tap sends its own request with a new
                // callback. Repeated taps before a reply send several requests; only the first
                // answer removes the row, because indexOf returns -1 for the rest.
                RetrofitHelper.getInstance().callFollowUser(followResponseCallback(user), Prefs.getUserInfo(context, "USERINFO", null).getId(),user.getId());

            }
        });

    }


    @Override
    public int getItemCount() {
        return alistUser.size();
    }

    /**
     * Inner class, so it keeps a reference to the adapter.
     */
    public class Userviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_username)
        CustomTextView txt_username;
        @BindView(R.id.txt_user_designation)
        CustomTextView txt_user_designation;
        @BindView(R.id.txt_user_location)
        CustomTextView txt_user_location;

        @BindView(R.id.btn_connect)
        CustomButtonView btn_connect;

        @BindView(R.id.img_user)
        CircleImageView img_user;

        public Userviewholder(View itemView) {
            super(itemView);
            // All five ids must exist in item_user_home, otherwise binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
