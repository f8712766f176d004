/*
 * Shows jobs in RecyclerView rows. onCreateViewHolder inflates a row and ButterKnife fills its
 * view fields. onBindViewHolder copies the title, company, address and image of the Job at that
 * position into the row. A row tap opens DetailJobActivity for that job and sets a static flag
 * that every instance of the adapter shares.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.home.Job;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeRecommendedJobsAdapter extends RecyclerView.Adapter<HomeRecommendedJobsAdapter.RecommendedJobsviewholder> {

    /**
     * The caller's list is kept by reference. Changes the caller makes show on screen only after
     * this adapter is notified.
     */
    private List<Job> alistJobs;
    /**
     * Static, so a tap in any instance sets it for the whole class. This code only ever sets it to
     * true and never resets it.
     */
    public static boolean isRecommendedJob;
    private Context context;

    public HomeRecommendedJobsAdapter(Context context, List<Job> alistJobs) {
        this.context = context;
        this.alistJobs = alistJobs;
    }

    @NonNull
    @Override
    public HomeRecommendedJobsAdapter.RecommendedJobsviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater ignores the layout_* attributes on the row
        // layout's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_jobs_recommended_home, null);
        RecommendedJobsviewholder holder = new RecommendedJobsviewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedJobsviewholder holder, int position) {
        // RecyclerView supplies positions from 0 to getItemCount() - 1.
        Job job = alistJobs.get(position);

        holder.txt_recommended_title.setText(job.getJobtitle());
        // The description view shows the company name. The time view is bound, but no code here
        // gives it a value.
        holder.txt_recommended_desc.setText(job.getCompanyname());
        holder.txt_recommended_loc.setText(job.getJobaddress());


        // A new listener on each bind captures this position's job, so a recycled holder opens the
        // job it now shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRecommendedJob = true;
                Intent intent = new Intent(context, DetailJobActivity.class);
                // The whole Job goes under "job_detail" and its id also goes separately under
                // "id".
                intent.putExtra("job_detail", job);
                intent.putExtra("id",job.getJobid());
                context.startActivity(intent);
            }
        });
        // Glide shows ic_experience while the image loads and also when the load fails. A new load
        // into the same ImageView replaces the previous request, so a recycled row does not get a
        // stale image.
        Glide.with(context)
                .load(job.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_experience)
                        .error(R.drawable.ic_experience))
                .into(holder.img_recommended_item);


    }


    @Override
    public int getItemCount() {
        // Follows the current list size, so an empty list shows no rows.
        return alistJobs.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class RecommendedJobsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_recommended_title)
        CustomTextView txt_recommended_title;
        @BindView(R.id.txt_recommended_desc)
        CustomTextView txt_recommended_desc;
        @BindView(R.id.txt_recommended_time)
        CustomTextView txt_recommended_time;
        @BindView(R.id.txt_recommended_loc)
        CustomTextView txt_recommended_loc;
        @BindView(R.id.img_recommended_item)
        ImageView img_recommended_item;

        public RecommendedJobsviewholder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from itemView. Each id must exist in the row layout,
            // otherwise binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
