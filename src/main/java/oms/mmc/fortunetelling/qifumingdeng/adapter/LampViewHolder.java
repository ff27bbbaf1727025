/*
 * Holds the name text, thumbnail and hot-badge views of one lamp item. They are found once by id
 * from the item layout, so LampAdapter can fill them on each bind without searching the view tree
 * again.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public final class LampViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView nameView;
    public ImageView hotView;

    public LampViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.qingdeng_item_name);
        this.thumbView = (ImageView) itemView.findViewById(R.id.qingdeng_item_small_image);
        this.hotView = (ImageView) itemView.findViewById(R.id.qingdeng_item_hot);
    }
}
