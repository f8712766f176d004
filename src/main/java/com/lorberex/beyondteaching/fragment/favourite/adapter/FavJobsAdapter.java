/*
 * Shows favourite jobs in a RecyclerView, one row per Datum, and opens the job detail screen when
 * a row is tapped. onCreateViewHolder inflates a row, and its holder looks up the child views.
 * onBindViewHolder fills the row from the list entry and, on the last row, notifies the
 * ItemListener so the caller can load more. updateJobsdata appends to the same list and redraws
 * everything. The tapped position is kept in the static pos_fav_jobs, shared by every instance.
 */
package com.lorberex.beyondteaching.fragment.favourite.adapter;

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
import com.lorberex.beyondteaching.fragment.home.adapter.HomeRecommendedJobsAdapter;
import com.lorberex.beyondteaching.fragment.job.adapter.UserlistingAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FavJobsAdapter   extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Holds the position of the last tapped row, and stays -1 until a row is tapped. Because it is
     * static, one value is shared across all instances.
     */
    public static int pos_fav_jobs=-1;
    /**
     * The adapter keeps the caller's list reference rather than a copy, so the caller's later
     * changes appear after the next notify call.
     */
    public List<Datum> alist_jobs;
    ItemListener itemListener;
    private Context context;
    private UserlistingAdapter userlistingAdapter;

    public FavJobsAdapter(Context context, List<Datum> datum, ItemListener itemListener)
    {
        this.context = context;
        this.alist_jobs = datum;
        this.itemListener = itemListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_jobs_recommended_home, null);
        return new Jobsviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos)
    {
        Datum data=  alist_jobs.get(pos);
            bindJobsHolder((Jobsviewholder) holder, data, pos);

        // Binding the last position, e.g. pos 9 of a 10-item list, signals the listener, which may
        // fetch the next page. A null listener skips this.
        if (pos == alist_jobs.size() - 1) {
            if (itemListener != null) {
                itemListener.scrollLastItem(pos,data);
            }
        }



    }

    @Override
    public int getItemCount()
    {
        // Reads the list directly, so the list passed to the constructor must not be null.
        return alist_jobs.size();
    }


    public void updateJobsdata(List<Datum> alist)
    {
        // New items are appended only if a list already exists. When alist_jobs is null, the call
        // does nothing.
        if (alist_jobs != null)
        {


            alist_jobs.addAll(alist);
            // Redraws every row, not just the appended ones.
            notifyDataSetChanged();

        }
    }


    /**
     * Fills the row's title, company name, address and image. position and jobsdata are final so
     * the click handler can capture them.
     */
    public void bindJobsHolder(Jobsviewholder holder, final Datum jobsdata, final int position)
    {
        holder.txt_recommended_title.setText(jobsdata.getJobtitle());
        holder.txt_recommended_desc.setText(jobsdata.getCompanyname());


        holder.txt_recommended_loc.setText(jobsdata.getJobaddress());

        // Glide loads the image asynchronously and shows the experience icon both while loading
        // and if the load fails.
        Glide.with(context).load(jobsdata.getImage())
                .apply(new RequestOptions().
                        placeholder(R.drawable.ic_experience)
                        .error(R.drawable.ic_experience)
                )
                .into(holder.img_recommended_item);

        // A new listener is set on every bind, replacing the previous one, so a recycled row opens
        // the job it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Records the tapped row and clears the shared isRecommendedJob flag before the
                // detail activity is started.
                pos_fav_jobs=position;
                HomeRecommendedJobsAdapter.isRecommendedJob = false;
                Intent intent_detail_job =new Intent(context, DetailJobActivity.class);
                // The whole Datum is sent as an extra under "job_detail", which requires it to be
                // Serializable or Parcelable. Its job id is also sent separately under "id".
                intent_detail_job.putExtra("job_detail",jobsdata);
                intent_detail_job.putExtra("id",jobsdata.getJobid());
                context.startActivity(intent_detail_job);

            }
        });
    }

    /**
     * This is an inner, non-static holder. ButterKnife.bind fills its annotated fields from
     * itemView.
     */
    public class Jobsviewholder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txt_recommended_title)
        CustomTextView txt_recommended_title;

        @BindView(R.id.txt_recommended_desc)
        CustomTextView txt_recommended_desc;

        @BindView(R.id.img_recommended_item)
        ImageView img_recommended_item;

        @BindView(R.id.txt_recommended_time)
        CustomTextView txt_recommended_time;

        @BindView(R.id.txt_recommended_loc)
        CustomTextView txt_recommended_loc;

        public Jobsviewholder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Called from onBindViewHolder with the last position and its item when the end of the list is
     * bound.
     */
    public interface ItemListener
    {
        public void scrollLastItem(int position, Datum jobitem);

    }

}
