/*
 * Shows a list of Education entries in a RecyclerView, one item_profile_data row per entry.
 * onCreateViewHolder inflates a row and lets ButterKnife bind its views, onBindViewHolder fills
 * them from the entry at that position, and getItemCount reports the list size. The adapter keeps
 * the caller's list object rather than a copy, and updateitem appends to that same list, so the
 * caller and the adapter see the same entries.
 */
package com.lorberex.beyondteaching.fragment.user_profile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.profile.Education;

import java.util.List;

public class UserEducationAdapter extends RecyclerView.Adapter<UserEducationAdapter.Viewholder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it directly.
     */
    private List<Education> alistEducation;

    public UserEducationAdapter(Context context, List<Education> alistEducation) {
        this.context=context;
        this.alistEducation=alistEducation;
    }

    @Override
    public UserEducationAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and false leaves attaching the
        // row to the RecyclerView itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_profile_data, parent, false);
        return new UserEducationAdapter.Viewholder(view,viewType);
    }

    @Override
    public void onBindViewHolder(UserEducationAdapter.Viewholder holder, int position) {
        Education mEducation = alistEducation.get(position);
        // The row layout has a menu icon, but education rows hide it on each bind.
        holder.img_menu.setVisibility(View.GONE);
        holder.txt_profile_title.setText(mEducation.getCollegename());
        holder.txt_profile_desc.setText(mEducation.getDescription());
        // The year range is shown without any empty check; for example, years 2012 and 2016 give
        // "2012 to 2016".
        holder.txt_time_desc.setText(mEducation.getFromyear() + " to " + mEducation.getToyear());
        holder.img_profile_item.setImageResource(R.drawable.ic_education);
    }

    @Override
    public int getItemCount() {
        return alistEducation.size();
    }

    /**
     * Appends rather than replaces, and duplicates are kept: 2 entries plus 3 new ones give 5
     * rows. notifyDataSetChanged redraws all rows, not just the new ones.
     */
    public void updateitem(List<Education> atoReturn) {
        alistEducation.addAll(atoReturn);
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
            // UserEducationAdapter$Viewholder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
