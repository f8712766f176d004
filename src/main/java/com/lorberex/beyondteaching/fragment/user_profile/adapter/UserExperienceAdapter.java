/*
 * Shows a list of Experience entries in a RecyclerView using the same item_profile_data row as the
 * education list. onCreateViewHolder inflates a row and binds its views, and onBindViewHolder
 * fills the title with the company name and shows or hides the description and time lines
 * depending on which fields are set. The adapter keeps the caller's list object, and updateitem
 * appends to it before asking the view to redraw.
 */
package com.lorberex.beyondteaching.fragment.user_profile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.profile.Experience;

import java.util.List;

public class UserExperienceAdapter extends RecyclerView.Adapter<UserExperienceAdapter.Viewholder> {

    private Context context;
    /**
     * Held by reference and must be non-null, since getItemCount calls size on it.
     */
    private List<Experience> alistExperience;

    public UserExperienceAdapter(Context context, List<Experience> alistExperience) {
        this.context=context;
        this.alistExperience=alistExperience;
    }

    @Override
    public UserExperienceAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_profile_data, parent, false);
        return new UserExperienceAdapter.Viewholder(view,viewType);
    }

    @Override
    public void onBindViewHolder(UserExperienceAdapter.Viewholder holder, int position) {
        Experience experience =  alistExperience.get(position);
        // Experience rows never show the menu icon.
        holder.img_menu.setVisibility(View.GONE);
        holder.txt_profile_title.setText(experience.getCompanyname());
        // With a designation, the description reads like "Teacher at Northside School";
        // without one it is hidden.
        if(!TextUtils.isEmpty(experience.getDesignation())) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one takes the hidden
            // branch. When shown, the company name appears in both the title and the description.
            holder.txt_profile_desc.setText(experience.getDesignation()+" at "+experience.getCompanyname());
            // Visibility is set back to VISIBLE on each bind because rows are recycled, and a
            // holder hidden for an earlier entry would otherwise stay hidden.
            holder.txt_profile_desc.setVisibility(View.VISIBLE);
        }else{
            holder.txt_profile_desc.setVisibility(View.GONE);
        }
        // The time line is shown only when the start year is non-empty, for example "2015 to
        // 2019". Otherwise it is hidden.
        if(!TextUtils.isEmpty(experience.getFromyear())) {
            // Only the start year is checked, so an empty end year still shows, for example "2015
            // to ".
            holder.txt_time_desc.setText(experience.getFromyear() + " to " + experience.getToyear());
            holder.txt_time_desc.setVisibility(View.VISIBLE);
        }else{
            holder.txt_time_desc.setVisibility(View.GONE);
        }
        // The same experience icon is set on each row, replacing whatever a recycled row held
        // before.
        holder.img_profile_item.setImageResource(R.drawable.ic_experience);
    }

    @Override
    public int getItemCount() {
        return alistExperience.size();
    }

    // Method to update the item list
    public void updateitem(List<Experience> atoReturn) {
        // New entries go after the existing ones, with no check for duplicates;
        // notifyDataSetChanged redraws every row.
        alistExperience.addAll(atoReturn);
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

        public Viewholder(View itemView, int viewType) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // UserExperienceAdapter$Viewholder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
