/*
 * Holds the four TextViews of an almanac row, looked up by id once when the holder is built, so
 * binding code can set their text without searching the view tree again.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

final class AlmanacViewHolder extends RecyclerView.ViewHolder {
    public TextView day1Text;
    public TextView dayText;
    public TextView yiText;
    public TextView jiText;

    public AlmanacViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the inflated layout lacks an id, and that only fails later,
        // when text is set on the field.
        day1Text = (TextView) itemView.findViewById(R.id.lingji_yuncheng_almanac_day1_text);
        dayText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_almanac_day_text);
        yiText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_almanac_yi_text);
        jiText = (TextView) itemView.findViewById(R.id.lingji_yuncheng_almanac_ji_text);
    }
}
