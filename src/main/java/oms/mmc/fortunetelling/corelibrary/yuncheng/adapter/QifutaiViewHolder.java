/*
 * Holds the Qifutai card's views, found once by id when the holder is created so every bind reuses
 * them.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 祈福提
 *
 */

final class QifutaiViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    /**
     * daxianImage takes either a bundled drawable or a loaded URL, and daxianName always shows
     * text wrapped in 【】.
     */
    public ImageView daxianImage;
    public TextView daxianName;
    public TextView qifuDay;
    public TextView work;
    public TextView detailText;

    public QifutaiViewHolder(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.lingji_yuncheng_qifutai_title);
        daxianImage = (ImageView) v.findViewById(R.id.lingji_yuncheng_daxian_image);
        daxianName = (TextView) v.findViewById(R.id.lingji_yuncheng_daxian_name);
        qifuDay = (TextView) v.findViewById(R.id.lingji_yuncheng_daxian_qifuday);
        work = (TextView) v.findViewById(R.id.lingji_yuncheng_daxian_work);
        // This id is the same one GuanyinViewHolder looks up. Each holder searches only its own
        // inflated row, so the shared id never picks up another card's view.
        detailText = (TextView) v.findViewById(R.id.lingji_yuncheng_detail_text);
    }
}
