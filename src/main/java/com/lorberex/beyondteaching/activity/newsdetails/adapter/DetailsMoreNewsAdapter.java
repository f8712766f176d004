/*
 * Feeds a RecyclerView of related news items. Each row shows a Datum's image through Glide along
 * with its title. Tapping a row opens NewsDetailsActivity for that item and finishes the current
 * screen. The list given to the constructor is held directly and later refilled in place by
 * updateMoreNewsList.
 */
package com.lorberex.beyondteaching.activity.newsdetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DetailsMoreNewsAdapter extends RecyclerView.Adapter<DetailsMoreNewsAdapter.MoreNewsviewholder> {

    private Context context;
    private List<Datum> alistMoreNews;

    public DetailsMoreNewsAdapter(Context context, List<Datum> alistMoreNews) {
        this.context = context;
        this.alistMoreNews = alistMoreNews;
    }

    @NonNull
    @Override
    public MoreNewsviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are resolved.
        View view =  LayoutInflater.from(context).inflate(R.layout.item_more_related_blogs, parent, false);
        return new MoreNewsviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreNewsviewholder holder, int position) {
        final Datum model = alistMoreNews.get(position);
        // The same placeholder drawable is shown both while loading and when the load fails.
        Glide.with(context).load(model.getImages())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_news).error(R.drawable.placeholder_news))
                .into(holder.img_more_news);

        holder.txt_more_news.setText(model.getTitle());

        // model is final so the listener captures this row's Datum. The item is sent whole under
        // AppConstants.BT_TYPE and its id under "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra(AppConstants.BT_TYPE, model);
                intent.putExtra("id", model.getId());
                // context must be an AppCompatActivity, since it is cast and finished after the
                // new screen starts. The current details page is therefore replaced rather than
                // stacked.
                context.startActivity(intent);
                ((AppCompatActivity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return alistMoreNews.size();
    }

    /**
     * Clears and refills the adapter's own list, which is the same object the constructor
     * received. Passing that same list in would empty it before the copy.
     */
    public void updateMoreNewsList(List<Datum> moreList) {
        alistMoreNews.clear();
        alistMoreNews.addAll(moreList);
        notifyDataSetChanged();
    }

    public class MoreNewsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_more_news)
        ImageView img_more_news;

        @BindView(R.id.txt_more_news)
        TextView txt_more_news;

        public MoreNewsviewholder(View itemView) {
            super(itemView);
            // Fills img_more_news and txt_more_news from this row's view through the generated
            // binding.
            ButterKnife.bind(this,itemView);
        }
    }
}
