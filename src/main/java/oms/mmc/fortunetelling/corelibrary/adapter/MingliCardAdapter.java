/*
 * RecyclerView adapter for category cards with an optional header. When headerView is set, it
 * takes row 0 with view type 0 and every item row shifts down by one. The first three data objects
 * of each MingliCardItem fill one big and two small images. Each filled image gets click and
 * long-click listeners that report to listener with the item index.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity.MingliCardItem;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity.MingliCardItem.MingliCardObject;

public final class MingliCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Receives image taps with the item index, header excluded; it must be set before any image is
     * tapped, since the click listeners dereference it.
     */
    public OnItemActionListener listener;
    /**
     * Read on every count, view-type and bind call; while it is non-null, all item rows shift by
     * one.
     */
    public View headerView;
    public List<MingliCardItem> items;

    public MingliCardAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * New listeners carry the item index, so all images of one card report the same position.
     */
    private void setItemListeners(View view, int position) {
        view.setOnClickListener(new ItemClickListener(this, view, position));
        view.setOnLongClickListener(new ItemLongClickListener(this, view, position));
    }

    @Override
    public final int getItemCount() {
        // With a header, 3 items give a count of 4.
        return this.headerView == null ? this.items.size() : this.items.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is only produced for the header row, see getItemViewType().
        if (this.headerView != null && viewType == 0) {
            // The header view itself is wrapped, so CardViewHolder leaves its title and image
            // fields null.
            return new CardViewHolder(this, this.headerView);
        }
        return new CardViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.lingji_mingli_cesuan_xinre, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        if (getItemViewType(i) != 0) {
            // Uses the holder's adapter position, not the argument, and then removes the header
            // offset; with a header, row 2 maps to items index 1.
            int position = holder.getAdapterPosition();
            // the header takes the first row
            if (this.headerView != null) {
                position--;
            }
            MingliCardItem item = (MingliCardItem) this.items.get(position);
            if (holder instanceof CardViewHolder) {
                // A null item leaves the recycled row's previous title, images and listeners in
                // place.
                if (item != null) {
                    holder.titleView.setText(item.getCategoryname());
                    // Up to three icons are shown; images beyond the third are ignored, and slots
                    // without data are cleared of image and listeners.
                    if (item.getData().size() > 0) {
                        ImageLoaderHolder.getInstance().displayThumbnail(((MingliCardObject) item.getData().get(0)).getIconUrl(), holder.bigImageView, R.drawable.ljms_loading_logo);
                        setItemListeners(holder.bigImageView, position);
                    } else {
                        holder.bigImageView.setImageDrawable(null);
                        holder.bigImageView.setOnClickListener(null);
                        holder.bigImageView.setOnLongClickListener(null);
                    }
                    if (item.getData().size() > 1) {
                        ImageLoaderHolder.getInstance().displayThumbnail(((MingliCardObject) item.getData().get(1)).getIconUrl(), holder.smallImageView1, R.drawable.lingji_news_default_pic);
                        setItemListeners(holder.smallImageView1, position);
                    } else {
                        holder.smallImageView1.setImageDrawable(null);
                        holder.smallImageView1.setOnClickListener(null);
                        holder.smallImageView1.setOnLongClickListener(null);
                    }
                    if (item.getData().size() > 2) {
                        ImageLoaderHolder.getInstance().displayThumbnail(((MingliCardObject) item.getData().get(2)).getIconUrl(), holder.smallImageView2, R.drawable.lingji_news_default_pic);
                        setItemListeners(holder.smallImageView2, position);
                    } else {
                        holder.smallImageView2.setImageDrawable(null);
                        holder.smallImageView2.setOnClickListener(null);
                        holder.smallImageView2.setOnLongClickListener(null);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns 0 only for row 0 when a header exists; every other row, and every row without a
        // header, is type 1.
        return (this.headerView == null || i != 0) ? 1 : 0;
    }
}
