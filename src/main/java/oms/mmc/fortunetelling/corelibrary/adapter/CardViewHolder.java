/*
 * ViewHolder for MingliCardAdapter rows. A card row looks up its title and three image views. The
 * adapter's header view skips that lookup, so for the header those fields stay null.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

final class CardViewHolder extends RecyclerView.ViewHolder {
    final MingliCardAdapter adapter;
    TextView titleView;
    ImageView bigImageView;
    ImageView smallImageView1;
    ImageView smallImageView2;

    public CardViewHolder(MingliCardAdapter mingliCardAdapter, View view) {
        super(view);
        this.adapter = mingliCardAdapter;
        // Identity comparison with the adapter's header view decides the row kind; binding code
        // must not touch the view fields of a header holder.
        if (view != mingliCardAdapter.headerView) {
            this.titleView = (TextView) view.findViewById(R.id.tv_zuixin_zuire_title);
            this.bigImageView = (ImageView) view.findViewById(R.id.iv_zui_xinre_big_img);
            this.smallImageView1 = (ImageView) view.findViewById(R.id.iv_zui_xinre_small_img);
            this.smallImageView2 = (ImageView) view.findViewById(R.id.iv_zui_xinre_small_img2);
        }
    }
}
