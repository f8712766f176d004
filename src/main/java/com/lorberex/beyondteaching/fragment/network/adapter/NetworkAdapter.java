/*
 * Shows users as rows with a name, an optional designation and location, a follow button, a photo
 * and a delete button, and turns taps into network requests or profile screens. onBindViewHolder
 * fills a row from the model at its position and attaches the click handlers. The follow and
 * delete callbacks find the tapped model again with indexOf on the shared list, then remove its
 * row or update its status. Reaching the bottom of the scroll view hands the last model to the
 * ItemListener. updateUserList appends a page to the list or replaces its contents.
 */
package com.lorberex.beyondteaching.fragment.network.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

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
import com.lorberex.beyondteaching.utility.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list the adapter draws from. It is changed in place by updateUserList and by the request
     * callbacks, and getItemCount returns its size.
     */
    public List<Data> alistData;
    private ItemListener listener;
    /**
     * Static, so it is shared by every NetworkAdapter instance. A row's click handlers write it
     * before opening that user's profile, and the bus subscribers read it to find the row again.
     */
    public static int mPosition;
    /**
     * Scroll view whose change listener is registered again on every row bind.
     */
    TouchDetectableScrollView recyclerView;

    public NetworkAdapter(Context context, List<Data> alistData,ItemListener listener,TouchDetectableScrollView recyclerView) {
        this.context = context;
        this.alistData = alistData;
        this.listener=listener;
        this.recyclerView=recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        View itemlayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_people, parent, false);
        return new UserViewholder(itemlayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        try {
            final Data model = alistData.get(position);

            // The cast holds because onCreateViewHolder only creates UserViewholder.
            UserViewholder suggestedUserViewholder = (UserViewholder) holder;

            suggestedUserViewholder.suggested_username.setText(model.getUser_name());

            // A designation is shown together with the company, e.g. "Teacher" and "School" give
            // "Teacher at School". With no designation the view is GONE, so it takes no space.
            if (!TextUtils.isEmpty(model.getUserdesignation())) {
                suggestedUserViewholder.suggested_user_designation.setVisibility(View.VISIBLE);
                suggestedUserViewholder.suggested_user_designation.setText(model.getUserdesignation() + " at " + model.getUsercompany());
            } else suggestedUserViewholder.suggested_user_designation.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getUserlocation())) {
                suggestedUserViewholder.suggested_user_location.setVisibility(View.VISIBLE);
                suggestedUserViewholder.suggested_user_location.setText(model.getUserlocation());
            } else suggestedUserViewholder.suggested_user_location.setVisibility(View.GONE);

            // Status 0 makes the button read Follow, and any other value makes it read UnFollow.
            if (model.getStatus()==0)
                suggestedUserViewholder.follow_suggested_usr.setText("Follow");
            else
                suggestedUserViewholder.follow_suggested_usr.setText("UnFollow");

            // Glide shows the placeholder while loading and also when loading fails. A null photo
            // skips the load entirely.
            if (model.getUser_photo() != null)
                Glide.with(context).load(model.getUser_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(suggestedUserViewholder.suggested_user_img);

            suggestedUserViewholder.follow_suggested_usr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback gets this row's model and finds its row again at reply time.
                    RetrofitHelper.getInstance().callFollowUser(followResponseCallback(model), Prefs.getUserInfo(context, "USERINFO", null).getId(), model.getId());
                }
            });


            // Sends the current user's id, this row's user id and the device token, id and type.
            // The row is removed only when the reply code is "200".
            suggestedUserViewholder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RetrofitHelper.getInstance().
                            callCancelUser(cancelUserCallback(model),Prefs.getUserInfo(context, "USERINFO", null).getId(),
                                    model.getId(), Prefs.getString(context, AppConstants.DEVICE_TOKEN,""), AppConstants.DEVICE_ID,AppConstants.DEVICE_TYPE);
                }
            });

            suggestedUserViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the position the row was bound at in the shared static before the
                    // profile opens. The whole model goes along as the "network" extra.
                    mPosition=position;
                    Intent userProfileIntent = new Intent(context, UserProfileActivity.class);
                    userProfileIntent.putExtra("user_id", model.getId());
                    userProfileIntent.putExtra("status", model.getStatus());
                    userProfileIntent.putExtra(AppConstants.TYPE,"network");
                    userProfileIntent.putExtra("network",model);
                    context.startActivity(userProfileIntent);
                }
            });

            suggestedUserViewholder.suggested_user_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does the same as the row click, so tapping the photo opens the same profile.
                    mPosition=position;
                    Intent userProfileIntent = new Intent(context, UserProfileActivity.class);
                    userProfileIntent.putExtra("user_id", model.getId());
                    userProfileIntent.putExtra("status", model.getStatus());
                    userProfileIntent.putExtra(AppConstants.TYPE,"network");
                    userProfileIntent.putExtra("network",model);
                    context.startActivity(userProfileIntent);

                }
            });

            // Only onBottomReached acts, and the scroll-up and scroll-down events are ignored.
            recyclerView.setMyScrollChangeListener(new TouchDetectableScrollView.OnMyScrollChangeListener() {

                @Override
                public void onScrollUp() {

                }

                @Override
                public void onScrollDown() {

                }

                @Override
                public void onBottomReached() {
                    // When the scroll view reaches the bottom, the last row's model goes to the
                    // listener as the cursor of the next page.
                    if (listener!=null && !alistData.isEmpty())
                    {

                             listener.scrollToPosition(alistData.get(alistData.size() - 1));

                    }
                }
            });

        } catch (NullPointerException ne) {

        }
    }

    @Override
    public int getItemCount() {
        return alistData.size();
    }

    /**
     * Captures the tapped model rather than its position, because rows can shift between the
     * request and the reply. Flag 1 removes the row. Any other flag becomes the model's new status
     * and redraws the row, e.g. flag 0 turns the button back to Follow.
     */
    Callback<LikesResponse> followResponseCallback(final Data user) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // An HTTP error has no body: nothing changes.
            if (response.body() == null) return;
            // The tapped user's row now; a row gone meanwhile (a new search) takes no reply.
            int mPosition = alistData.indexOf(user);
            if (mPosition < 0) return;

            final Data model=alistData.get(mPosition);
            if (response.body().getFlag()==1)
            {

                if(alistData.size() >=0) {
                    // After the removal, notifyItemRangeChanged rebinds the rows from that index
                    // to the end. Their click handlers then capture the shifted positions.
                    alistData.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    notifyItemChanged(mPosition);
                    notifyItemRangeChanged(mPosition, alistData.size());
                }
                // True when exactly one row remains. For example, removing one of three rows
                // leaves two and nothing happens, while removing one of two leaves one and starts
                // the delayed call.
                if (alistData.size()-1==0)
                {


                    android.os.Handler handler=new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener!=null)
                            {
                                // After 2000 ms the removed model is passed to the listener with
                                // create_at set to "0".
                                model.setCreate_at("0");
                                listener.scrollToPosition(model);
                            }
                        }
                    },2000);

                }

            }
            else
            {

                // The model is the same object the list already holds, so the status change is
                // seen by the list's next bind of that row.
                model.setStatus(response.body().getFlag());
                alistData.set(mPosition,model);
                notifyItemChanged(mPosition);
            }

        }

        // A failed request changes nothing, and the row keeps its button text.
        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }

    /**
     * Finds the tapped user's row the same way the follow callback does, by searching the list for
     * the model captured at tap time. A null body throws inside the try and is caught, so the list
     * stays as it is.
     */
    Callback<LikesResponse> cancelUserCallback(final Data user) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            int mPosition = alistData.indexOf(user);
            if (mPosition < 0) return;
            try {
                switch (response.body().getResponseCode()) {

                    case "200":

                        // The removed row's model is kept for the delayed listener call below,
                        // which works as in the follow callback.
                        final Data model=alistData.get(mPosition);
                        alistData.remove(mPosition);
                        notifyItemRemoved(mPosition);
                        notifyItemChanged(mPosition);
                        notifyItemRangeChanged(mPosition, alistData.size());
                        if (alistData.size()-1==0)
                        {


                            android.os.Handler handler=new android.os.Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener!=null)
                                    {
                                        model.setCreate_at("0");
                                        listener.scrollToPosition(model);
                                    }
                                }
                            },2000);

                        }

                        break;

                    // The server's message goes to Utils.errorToken.
                    case "403":

                        Utils.errorToken(context, response.body().getMessage());
                        break;

                    // Code "402" and any unlisted code leave the list unchanged.
                    case "402":


                        break;
                }
            } catch (NullPointerException n) {

            }
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }
    /**
     * Implemented by the host. It receives a model either at the bottom of the scroll or after a
     * removal that leaves one row.
     */
    public interface ItemListener {

        void scrollToPosition(Data item);

    }
    /**
     * With isScrolled true the new page is added after the existing rows, e.g. 10 rows plus a page
     * of 10 give 20. With false the contents are replaced. Both change the same list object, so
     * later indexOf lookups in the callbacks search the new contents. notifyDataSetChanged redraws
     * every row.
     */
    public void updateUserList(List<Data> list, boolean isScrolled) {

        if (isScrolled) {
            this.alistData.addAll(list);
            notifyDataSetChanged();
        } else {
            this.alistData.clear();
            this.alistData.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * The fields are not private, so the generated binding class can assign them.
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
        @BindView(R.id.imgDelete)
        ImageButton imgDelete;

        public UserViewholder(@NonNull final View itemView) {
            super(itemView);
            // Fills the fields above from itemView. This must run before any bind reads them.
            ButterKnife.bind(this, itemView);

        }
    }
}
