/*
 * Feeds the navigation drawer list. Position 0 is a header built from the stored USERINFO profile,
 * and each later position shows one label and one icon from the two parallel arrays given to the
 * constructor. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout
 * and tags the holder, and onBindViewHolder reads that tag to choose between menu binding and
 * profile binding. Clicks go back through OnDrawerItemSelectListener: menu rows report their label
 * and the header photo reports -1.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.storage.Prefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Viewholder> {
    /**
     * Menu labels. The row at adapter position p shows item[p - 1], because position 0 is the
     * header.
     */
    String[] item;
    /**
     * Icons are matched to labels by index. The array needs at least item.length entries, or
     * binding the last rows throws ArrayIndexOutOfBoundsException.
     */
    int[] imgRes;
    Context context;
    private OnDrawerItemSelectListener onDrawerItemSelectListener;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;

    public DrawerAdapter(Context context, int[] imgRes, String[] requestTypeItem, OnDrawerItemSelectListener onDrawerItemSelectListener) {
        this.context = context;
        item = requestTypeItem;
        this.imgRes = imgRes;
        this.onDrawerItemSelectListener = onDrawerItemSelectListener;
    }


    @Override
    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_drawer_row, viewGroup, false);
            Viewholder mViewholder = new Viewholder(itemView, viewType);
            return mViewholder;
        } else if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_header, viewGroup, false);
            Viewholder mViewholder = new Viewholder(itemView, viewType);
            return mViewholder;
        }
        // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so the shown code does not reach
        // this line.
        return null;
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int position) {

        // Holderid mirrors the view type recorded in the Viewholder constructor: 1 for menu rows,
        // 0 for the header.
        if (viewholder.Holderid == 1) {
            viewholder.rowText.setText(item[position - 1]);
            viewholder.rowIcon.setImageResource(imgRes[position - 1]);

            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is reported, not the position, so listeners tell rows apart by
                    // text. With items {A, B, C}, tapping position 2 sends "B".
                    onDrawerItemSelectListener.drawerListItemClick(item[position - 1]);
                }
            });
        } else {
            // Every header bind reads USERINFO from Prefs again, so it must be stored. The
            // placeholder image is shown while loading and also when loading fails.
            Glide.with(context).load(Prefs.getUserInfo(context,"USERINFO",null).getUser_photo()).apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img)).into(viewholder.headerImg);
            viewholder.headerTxt.setText(Prefs.getUserInfo(context,"USERINFO",null).getUser_name());
            // Occupation is set only when a designation exists, and it reads "designation at
            // company". An empty designation leaves the view with its layout text.
            if (!TextUtils.isEmpty( Prefs.getUserInfo(context,"USERINFO",null).getUserdesignation()))
            viewholder.txtHeaderOccupation.setText(Prefs.getUserInfo(context,"USERINFO",null).getUserdesignation()+ " at "+Prefs.getUserInfo(context,"USERINFO",null).getUsercompany());
            if (!TextUtils.isEmpty( Prefs.getUserInfo(context,"USERINFO",null).getUserlocation()))
            viewholder.txtHeaderLocation.setText(Prefs.getUserInfo(context,"USERINFO",null).getUserlocation());

            viewholder.headerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 stands for the header photo here; menu rows report through
                    // drawerListItemClick instead.
                    onDrawerItemSelectListener.drawerItemClick(-1);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three labels give a count of 4, covering positions 0 to
        // 3.
        return item.length + 1;
    }

    public static class Viewholder extends RecyclerView.ViewHolder {
        CustomTextView rowText, headerTxt, txtHeaderOccupation, txtHeaderLocation;
        ImageView rowIcon;
        LinearLayout ll_username;
        /**
         * Set once per holder in the constructor and read in onBindViewHolder to pick the binding.
         */
        int Holderid;
        CircleImageView headerImg;

        public Viewholder(View itemView, int ViewType) {
            super(itemView);
            // Only the views of the inflated layout are looked up; the other kind's fields stay
            // null in this holder.
            if (ViewType == TYPE_ITEM) {
                rowText = (CustomTextView) itemView.findViewById(R.id.rowText);
                rowIcon = (ImageView) itemView.findViewById(R.id.rowIcon);
                Holderid = 1;
            } else {
                headerTxt = (CustomTextView) itemView.findViewById(R.id.txtHeaderName);
                txtHeaderOccupation = (CustomTextView) itemView.findViewById(R.id.txtHeaderOccupation);
                txtHeaderLocation = (CustomTextView) itemView.findViewById(R.id.txtHeaderLocation);
                headerImg = (CircleImageView) itemView.findViewById(R.id.headerImg);
                ll_username = (LinearLayout) itemView.findViewById(R.id.ll_username);
                Holderid = 0;
            }

        }
    }

    /**
     * Callbacks the drawer host implements to handle taps on menu rows and on the header.
     */
    public interface OnDrawerItemSelectListener {
        void drawerListItemClick(String menuItem);

        void drawerItemClick(int pos);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
