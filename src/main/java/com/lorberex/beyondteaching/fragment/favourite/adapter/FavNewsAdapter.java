/*
 * Shows favourite news items in a RecyclerView and opens the news details screen when a row is
 * tapped. Each row is inflated from item_favorite_news, its holder looks up the views, and
 * onBindViewHolder fills them from the Datum at that position. updateFavorite replaces the whole
 * list and redraws it. A null or empty list gives zero rows.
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
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.bumptech.glide.Glide;

import java.util.List;

public class FavNewsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Datum> alistHome;


    public FavNewsAdapter(Context context, List<Datum> alistHome) {
        this.context = context;
        this.alistHome = alistHome;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_news, null);
        return new Newsviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        Datum newsData = alistHome.get(pos);
        bindNewsDataHolder((Newsviewholder) holder, newsData, pos);
    }

    @Override
    public int getItemCount() throws NullPointerException {
        // A null list yields 0 instead of failing, so the adapter can be created before data
        // arrives. An empty list also gives 0.
        return alistHome != null && alistHome.size() > 0 ? alistHome.size() : 0;

    }

    public void updateFavorite(List<Datum> alistHome) {
        // Replaces the list reference instead of appending, then redraws every row.
        this.alistHome = alistHome;
        notifyDataSetChanged();

    }

    public void bindNewsDataHolder(final Newsviewholder holder, final Datum model, final int pos) {

        // Glide loads the image asynchronously into the row. Unlike the jobs list, no placeholder
        // or error image is set.
        Glide.with(context).load(model.getImages()).into(holder.img_news);

        holder.txt_news_title.setText(model.getTitle());
        holder.txt_news_desc.setText(model.getShortdescription());


        // The listener is reset on each bind so a recycled row opens the item it now shows. The
        // Datum goes as an extra under AppConstants.BT_TYPE and its id under "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, NewsDetailsActivity.class);
                in.putExtra(AppConstants.BT_TYPE, model);
                in.putExtra("id", model.getId());
                context.startActivity(in);
            }
        });
    }


    /**
     * This is a static nested holder, so it keeps no reference to the adapter. ButterKnife.bind
     * fills its annotated fields from itemView.
     */
    public static class Newsviewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_news)
        ImageView img_news;

        @BindView(R.id.txt_news_title)
        CustomTextView txt_news_title;

        @BindView(R.id.txt_news_desc)
        CustomTextView txt_news_desc;

        public Newsviewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface ItemListener {
        public void scrollLastItem(int position, Datum jobitem);

    }


}
