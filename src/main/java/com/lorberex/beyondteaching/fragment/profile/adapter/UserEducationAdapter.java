/*
 * Shows a user's education entries as RecyclerView rows, each with a popup menu for editing or
 * deleting the entry. Edit records the row index in the static mPosition_edu and the entry id in
 * edit_record_id, then opens EditProfileActivity. The edited Education later arrives over the
 * shared MainBus, and the subscriber writes it into the list at that stored index. Delete sends a
 * request through RetrofitHelper, and its callback removes the row only on success. The list
 * passed to the constructor is used in place, not copied, so the caller and the adapter share it,
 * and release() must be called to end the bus subscription.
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
import com.lorberex.beyondteaching.model.profile.Education;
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

public class UserEducationAdapter extends RecyclerView.Adapter<UserEducationAdapter.Viewholder> {

    private Context context;

    private List<Education> alistEducation;
    /**
     * -1 until edit or delete is chosen on a row. Bus updates act on this index; the delete
     * callback looks its entry up when the reply arrives.
     */
    public static int mPosition_edu = -1;

    /**
     * Id of the entry last chosen for edit. It is static and public and is also written by
     * UserExperienceAdapter, so it holds whichever adapter's choice came last.
     */
    public static String edit_record_id;

    /**
     * mainBusSubscriber is a field initializer, which Java runs before this body, so it is already
     * set when it is subscribed below.
     */
    public UserEducationAdapter(Context context, List<Education> alistEducation) {

        this.context = context;
        this.alistEducation = alistEducation;

        // Each new instance adds its own subscriber to the shared bus, until release(). Events are
        // observed on the main thread, so the list changes and notify calls run there.
        MainBus.getInstance()
                .getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Both adapters use the
        // item_profile_data layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_data, parent, false);
        return new Viewholder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {

        // position and model are captured by the menu listeners below, so they describe the row as
        // it was at this bind. The delete callback's range refresh rebinds later rows so these
        // values are renewed.
        final Education model = alistEducation.get(position);

        holder.txt_profile_title.setText(model.getQualification());
        holder.txt_profile_desc.setText(model.getCollegename());
        // Example: from year 2012 and to year 2016 display as "2012 to 2016".
        holder.txt_time_desc.setText(model.getFromyear() + " to " + model.getToyear());

        holder.img_profile_item.setImageResource(R.drawable.ic_education);

        holder.img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new menu is built on each tap, anchored to the row's menu icon.
                PopupMenu popup = new PopupMenu(context, holder.img_menu);
                //inflating menu from xml resource
                popup.inflate(R.menu.menu_popup);

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit:
                                // Reset before the editor opens, as the experience adapter also
                                // does.
                                AppConstants.IS_PROFILE = false;
                                // Remembered so that the bus subscriber knows which row the edited
                                // entry replaces.
                                mPosition_edu = position;
                                edit_record_id = model.getEduid();
                                Intent editProfileIntent = new Intent(context, EditProfileActivity.class);
                                editProfileIntent.putExtra(AppConstants.EDIT_VIEW_TYPE, "education");
                                editProfileIntent.putExtra("update", model);
                                context.startActivity(editProfileIntent);

                                break;
                            case R.id.delete:
                                // The delete callback does not read this value; it finds the row
                                // with indexOf instead.
                                mPosition_edu = position;
                                deleteProfile(model);
                                break;
                        }
                        // Returning false reports the item as not consumed; the chosen action has
                        // already run either way.
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    @Override

    public int getItemCount() {
        return alistEducation.size();
    }

    /**
     * Appends rather than replaces, then redraws every row, so passing entries that are already
     * shown would list them twice.
     */
    public void updateitem(List<Education> alistCategoryDetails) {
        this.alistEducation.addAll(alistCategoryDetails);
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
            // Fills the five annotated fields through the Viewholder binding class, which throws
            // if the row lacks any of their ids.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The row is not removed here; it is removed only when callbackDeleteResponse receives a
     * "200" response.
     */
    private void deleteProfile(Education model) {
        // The request carries the stored user's id, the device id, the device token (an empty
        // string if none is saved), the device type, the section name "education" and the entry
        // id.
        RetrofitHelper.getInstance().callExpEduDelete(callbackDeleteResponse(model),
                Prefs.getUserInfo(context, "USERINFO", null).getId(),
                AppConstants.DEVICE_ID,
                Prefs.getString(context, AppConstants.DEVICE_TOKEN, ""),
                AppConstants.DEVICE_TYPE,
                "education",
                model.getEduid());

    }

    /**
     * Ends this adapter's bus subscription; its fragment calls it when its view is destroyed.
     */
    public void release() {
        // An RxJava Subscriber cannot be subscribed again once it has unsubscribed, so a released
        // adapter stays off the bus and a new adapter is needed to receive updates.
        mainBusSubscriber.unsubscribe();
    }

    /**
     * Receives every object posted on MainBus, not only education updates, so each adapter filters
     * events by type.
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
            boolean bus_education = o instanceof Education;
            boolean bus_experience = o instanceof Experience;

            // Only Education events change this list. Example: choosing edit on row 2 and saving
            // puts the new object at index 2 and redraws that row.
            if (bus_education) {
                Education model = (Education) o;
                alistEducation.set(mPosition_edu, model);
                notifyItemChanged(mPosition_edu);
            }

        }
    };

    /**
     * Removes the deleted entry's row, wherever it is when the reply arrives, only when the server
     * answers "200". onFailure leaves the list as it is.
     */
    Callback<LikesResponse> callbackDeleteResponse(final Education model) {
        return new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // This local variable hides the static field. The index is looked up now, using the
            // list's equals test, because rows may have moved since the request was sent; -1 means
            // the entry is gone and nothing happens.
            int mPosition_edu = alistEducation.indexOf(model);
            if (mPosition_edu < 0) return;
            if (response.body() != null && response.body().getResponseCode().equals("200")) {
                alistEducation.remove(mPosition_edu);

                // Example: with three rows and index 1 deleted, these calls announce the removal,
                // redraw the row that moved into index 1, and rebind from index 1 on with
                // notifyItemRangeChanged(1, 2), so each shifted row's menu captures its new
                // position.
                notifyItemRemoved(mPosition_edu);
                notifyItemChanged(mPosition_edu);
                notifyItemRangeChanged(mPosition_edu, alistEducation.size());
            }

        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
        };
    }


}
