/*
 * Caches the main image, title and sub-entry container of the daily row. On each bind DailyAdapter
 * clears and refills the container, while the image and title show the last parsed entry.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

final class DailyViewHolder extends RecyclerView.ViewHolder {
    ImageView iconImage;
    TextView titleText;
    LinearLayout container;

    public DailyViewHolder(View itemView) {
        super(itemView);
        iconImage = (ImageView) itemView.findViewById(R.id.head);
        titleText = (TextView) itemView.findViewById(R.id.title);
        container = (LinearLayout) itemView.findViewById(R.id.container);
    }
}
