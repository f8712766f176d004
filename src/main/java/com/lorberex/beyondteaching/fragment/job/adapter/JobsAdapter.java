/*
 * Shows a mixed list of Datum items in a RecyclerView, where each item's type string picks a job
 * card or a row holding a horizontal list of users. getItemViewType maps "job" to 1 and "user" to
 * 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it through
 * bindJobsHolder or bindUserDataHolder. The list is held by reference and grows through
 * updateJobsdata. Binding the last position calls back the ItemListener. Taps open the job detail
 * screen, or switch the HomeActivity to the network fragment.
 */
package com.lorberex.beyondteaching.fragment.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeRecommendedJobsAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class JobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private final static int VIEWTYPE_1 = 1;
    private final static int VIEWTYPE_2 = 2;
    private Context context;
    /**
     * Holds only the adapter made for the most recently bound user row, because each bind replaces
     * it.
     */
    private UserlistingAdapter userlistingAdapter;
    /**
     * Public and stored as given, so outside changes to this list and calls to updateJobsdata both
     * change what is shown. It must not be null for getItemCount or binding.
     */
    public List<Datum> alist_jobs;
    /**
     * May be null; binding then just skips the last-item callback.
     */
    ItemListener itemListener;

    public JobsAdapter(Context context, List<Datum> alist_jobs, ItemListener itemListener) {
        this.context = context;
        this.alist_jobs = alist_jobs;
        this.itemListener = itemListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {

            case VIEWTYPE_1:
                // Inflated without a parent, so the root's layout_ attributes in the XML are
                // dropped and the list supplies its own layout params.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_jobs_recommended_home, null);
                viewHolder = new Jobsviewholder(view);
                break;

            case VIEWTYPE_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_home_listing, null);
                viewHolder = new Userviewholder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read from the item, not from the holder. getType must therefore return
        // non-null here and in getItemViewType.
        final Datum job = alist_jobs.get(position);


        // Matching here ignores case, as getItemViewType does, so the holder cast matches the
        // layout it chose for this same type. A type that matches neither case binds nothing.
        switch (job.getType().toLowerCase()) {
            case "job":
                bindJobsHolder((Jobsviewholder) holder, job, position);
                break;

            case "user":
                bindUserDataHolder((Userviewholder) holder, job, position);
                break;
        }

        // Fires every time the last row is bound, not only once. With 10 items, binding position 9
        // calls scrollLastItem(9, item) on first display, and again after scrolling back or after
        // notifyDataSetChanged.
        if (position == (alist_jobs.size() - 1)) {
            if (itemListener != null) {
                itemListener.scrollLastItem(position, job);
            }
        }

    }

    @Override
    public int getItemCount() {
        return alist_jobs.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Case is ignored, so "JOB" and "Job" both give 1. Any other type gives -1.
        if (alist_jobs.get(position).getType().equalsIgnoreCase("job")) {
            return VIEWTYPE_1;
        } else if (alist_jobs.get(position).getType().equalsIgnoreCase("user")) {
            return VIEWTYPE_2;
        }
        return -1;
    }

    /**
     * Job card views, assigned by ButterKnife.bind through the matching binding class. The fields
     * are package-private so that class can set them.
     */
    public class Jobsviewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_recommended_title)
        CustomTextView txt_recommended_title;
        @BindView(R.id.img_recommended_item)
        ImageView img_recommended_item;
        @BindView(R.id.txt_recommended_desc)
        CustomTextView txt_recommended_desc;
        @BindView(R.id.txt_recommended_time)
        CustomTextView txt_recommended_time;
        @BindView(R.id.txt_recommended_loc)
        CustomTextView txt_recommended_loc;


        public Jobsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row with a nested RecyclerView of users and a see-all link.
     */
    public class Userviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_user_list_home)
        RecyclerView rv_user_list_home;
        @BindView(R.id.txtSeeAllUsers)
        CustomTextView txtSeeAllUsers;

        public Userviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Appends rather than replaces, then redraws every row. With 10 items and 5 new ones, the list
     * becomes 15 and the last-item callback next fires at position 14. If the list is null the
     * call does nothing and the data is dropped.
     */
    public void updateJobsdata(List<Datum> data) {
        if (alist_jobs != null) {
            alist_jobs.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void bindJobsHolder(Jobsviewholder jobsviewholder, Datum job, int position) {

        jobsviewholder.txt_recommended_title.setText(job.getJobtitle());
        jobsviewholder.txt_recommended_desc.setText(job.getCompanyname());
        jobsviewholder.txt_recommended_loc.setText(job.getJobaddress());
        // createAt must be a decimal string of epoch milliseconds, or parseLong throws
        // NumberFormatException and the bind fails. Resolution is minutes: an item created 300000
        // ms before now reads like "5 minutes ago" in English.
        jobsviewholder.txt_recommended_time.setText(DateUtils.getRelativeTimeSpanString(Long.parseLong(job.getCreateAt()), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // The same drawable shows while the image loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_experience);
        requestOptions.error(R.drawable.ic_experience);
        Glide.with(context)
                .load(job.getImage())
                .apply(requestOptions)
                .into(jobsviewholder.img_recommended_item);


        // Set on every bind, so a recycled holder's listener is replaced and always refers to the
        // item bound last.
        jobsviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This static flag on HomeRecommendedJobsAdapter is set to false for every job
                // opened from this list, before the detail screen starts.
                HomeRecommendedJobsAdapter.isRecommendedJob = false;
                Intent intent = new Intent(context, DetailJobActivity.class);
                // Sends the whole item and, separately, its id. Datum must be a type that an
                // Intent extra accepts.
                intent.putExtra("job_detail", job);
                intent.putExtra("id", job.getJobid());
                context.startActivity(intent);

            }
        });

    }


    public void bindUserDataHolder(Userviewholder userviewholder, Datum data, int position) {
        // A new horizontal manager and user adapter are built on each bind. They replace whatever
        // the recycled nested list showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        userlistingAdapter = new UserlistingAdapter(context, data.getUser());
        userviewholder.rv_user_list_home.setLayoutManager(layoutManager);
        userviewholder.rv_user_list_home.setAdapter(userlistingAdapter);


        userviewholder.txtSeeAllUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be a HomeActivity, or the tap throws
                // ClassCastException. The tab selection is updated before the fragment is opened.
                HomeActivity context = (HomeActivity) JobsAdapter.this.context;
                NetworkFragment fragment = new NetworkFragment();
                context.tabSelectedFragment("NetworkFragment");
                context.openFragment(fragment);


            }
        });

        // An empty listener: the row is clickable, but a tap does nothing.
        userviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Tells the host the position and item of the final row when it is bound. The host can respond
     * by appending more items with updateJobsdata.
     */
    public interface ItemListener {

        void scrollLastItem(int position, Datum job);

    }
}
