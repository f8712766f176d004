/*
 * Lists a user's work experience entries in a RecyclerView, and each row offers edit and delete
 * from a popup menu. Editing stores the row index in the static mPosition_exp and the entry id in
 * UserEducationAdapter.edit_record_id before starting EditProfileActivity. When an edited
 * Experience is posted on MainBus, the subscriber puts it back at that index. Deleting calls
 * RetrofitHelper and removes the row only after a reply with code "200". The adapter works on the
 * caller's list directly, and each instance stays subscribed to the bus until release() is called.
 */
package com.lorberex.beyondteaching.fragment.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.profile.EditProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.model.profile.Experience;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserExperienceAdapter extends RecyclerView.Adapter<UserExperienceAdapter.Viewholder> {

    private Context context;

    private List<Experience> alistExperience;
    /**
     * -1 until edit or delete is chosen on a row. Bus updates use this index; the delete callback
     * looks its entry up when the reply arrives.
     */
    public static int mPosition_exp = -1;

    /**
     * mainBusSubscriber is initialized as a field before this body runs, so the subscribe call
     * below receives a ready subscriber.
     */
    public UserExperienceAdapter(Context context, List<Experience> alistExperience) {

        this.context = context;
        this.alistExperience = alistExperience;

        // Each new instance adds a subscriber to the shared bus, until release(). Events arrive on
        // the main thread, where the list and notify calls must run.
        MainBus.getInstance()
                .getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the one the education adapter also inflates; attachToRoot is false
        // because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_data, parent, false);
        return new Viewholder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        // The listeners below keep this position and model from the time of binding; rows after a
        // deletion are rebound by the delete callback so their captured position is refreshed.
        final Experience model = alistExperience.get(position);

        holder.txt_profile_title.setText(model.getDesignation());
        // The company name and location are joined by a comma and a space, e.g. "Name, City".
        holder.txt_profile_desc.setText(model.getCompanyname() + ", " + model.getLocation());
        holder.txt_time_desc.setText(model.getFromyear() + " to " + model.getToyear());

        holder.img_profile_item.setImageResource(R.drawable.ic_experience);

        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Anchored to the tapped row's menu icon and built anew on every tap.
                PopupMenu popup = new PopupMenu(context, holder.img_menu);
                //inflating menu from xml resource
                popup.inflate(R.menu.menu_popup);

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                // The same flag reset the education adapter performs before
                                // opening the editor.
                                AppConstants.IS_PROFILE = false;
                                // The bus subscriber later writes the edited entry back at this
                                // index.
                                mPosition_exp = position;
                                // The experience id goes into UserEducationAdapter.edit_record_id,
                                // the one slot both adapters share for the entry being edited.
                                UserEducationAdapter.edit_record_id = model.getExpid();

                                Intent editProfileIntent = new Intent(context, EditProfileActivity.class);
                                editProfileIntent.putExtra(AppConstants.EDIT_VIEW_TYPE, "experience");
                                editProfileIntent.putExtra("update", model);
                                context.startActivity(editProfileIntent);
                                break;
                            case R.id.delete:
                                // Not read by the delete callback, which finds the entry's current
                                // index itself.
                                mPosition_exp = position;
                                deleteProfile(model);
                                break;
                        }
                        // false marks the menu item as not consumed; the edit or delete has
                        // already been started.
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return alistExperience.size();
    }

    /**
     * Adds to the end of the current list and redraws it all, so repeating entries that are
     * already shown makes them appear twice.
     */
    public void updateitem(List<Experience> alistCategoryDetails) {
        this.alistExperience.addAll(alistCategoryDetails);
        notifyDataSetChanged();
    }

    public static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_profile_item)
        ImageView img_profile_item;

        @BindView(R.id.img_menu)
        ImageView img_menu;

        @BindView(R.id.txt_profile_title)
        CustomTextView txt_profile_title;

        @BindView(R.id.txt_profile_desc)
        CustomTextView txt_profile_desc;

        @BindView(R.id.txt_time_desc)
        CustomTextView txt_time_desc;


        public Viewholder(View itemView, int type) {
            super(itemView);
            // Binds the five annotated fields through the Viewholder binding class, which throws
            // if any id is missing from the row.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The row stays in the list until callbackDeleteResponse gets a "200" response.
     */
    private void deleteProfile(Experience model) {
        // Sends the stored user's id, the device id, the device token (or an empty string), the
        // device type, the section name "experience" and the entry id.
        RetrofitHelper.getInstance().callExpEduDelete(callbackDeleteResponse(model),
                Prefs.getUserInfo(context, "USERINFO", null).getId(),
                AppConstants.DEVICE_ID,
                Prefs.getString(context, AppConstants.DEVICE_TOKEN, ""),
                AppConstants.DEVICE_TYPE,
                "experience",
                model.getExpid());

    }

    /**
     * Ends this adapter's bus subscription; its fragment calls it when its view is destroyed.
     */
    public void release() {
        // Once unsubscribed, this subscriber cannot rejoin the bus, so the adapter gets no further
        // edits.
        mainBusSubscriber.unsubscribe();
    }

    /**
     * Gets every object posted on MainBus, including events meant for the education list.
     */
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            boolean bus_experience = o instanceof Experience;

            // Only Experience events are applied. Example: editing row 0 and saving replaces index
            // 0 with the new object and redraws that row.
            if (bus_experience) {
                Experience model = (Experience) o;
                alistExperience.set(mPosition_exp, model);
                notifyItemChanged(mPosition_exp);
            }

        }
    };

    /**
     * Only a "200" reply removes the deleted entry's row, wherever it is when the reply arrives. A
     * failed call leaves the list unchanged.
     */
    Callback<LikesResponse> callbackDeleteResponse(final Experience model) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // The index is looked up again when the reply arrives, because rows may have moved;
            // this local variable hides the static field, and -1 means the entry is no longer
            // listed, so nothing happens.
            int mPosition_exp = alistExperience.indexOf(model);
            if (mPosition_exp < 0) return;
            if (response.body() != null && response.body().getResponseCode().equals("200")) {
                alistExperience.remove(mPosition_exp);

                // Example: deleting index 0 of two rows removes it, redraws the row now at index
                // 0, and calls notifyItemRangeChanged(0, 1) so the shifted row binds its menu to
                // its new position.
                notifyItemRemoved(mPosition_exp);
                notifyItemChanged(mPosition_exp);
                notifyItemRangeChanged(mPosition_exp, alistExperience.size());
            }

        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }


}
