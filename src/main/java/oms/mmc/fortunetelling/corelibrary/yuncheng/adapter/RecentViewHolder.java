/*
 * Holds the views of the recently used card: a grid of entries, the card's container, an
 * expand-tip area with its text and arrow, and a manage text. The fields are package-private so
 * delegates in this package can read them directly, and each lookup happens once per inflated row.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.corelibrary.R;

final class RecentViewHolder extends RecyclerView.ViewHolder {
         GridViewForScrollView gridView;
         View recentlyUsedLayout;
         View expandTipLayout;
         TextView manageText;
         TextView expandText;
         ImageView expandArrow;

        public RecentViewHolder(View itemView) {
            super(itemView);
            // GridViewForScrollView is cast directly, so the view with this id must be that widget
            // or construction throws ClassCastException.
            gridView = (GridViewForScrollView) itemView.findViewById(R.id.grid_view_recent_main);
            recentlyUsedLayout = itemView.findViewById(R.id.lingji_recently_used);
            expandTipLayout = itemView.findViewById(R.id.lingji_expand_tip_layout);
            manageText = (TextView) itemView.findViewById(R.id.lingji_expand_manage);
            expandText = (TextView) itemView.findViewById(R.id.recent_expand_text);
            expandArrow = (ImageView) itemView.findViewById(R.id.recent_expand_arrow);
            manageText = (TextView) itemView.findViewById(R.id.lingji_expand_manage);
        }
    }
