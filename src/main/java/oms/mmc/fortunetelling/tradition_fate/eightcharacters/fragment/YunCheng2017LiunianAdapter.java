/*
 * Fills rows for YunChengYuncheng2017LiunianFragment's list. The ViewHolderAdapter base holds the
 * context, data list and row layout; bindView writes one InfoItem's title and content into the
 * row's title and content text views.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.lingji.plug.R;

final class YunCheng2017LiunianAdapter extends ViewHolderAdapter {

    final YunChengYuncheng2017LiunianFragment fragment;

    YunCheng2017LiunianAdapter(YunChengYuncheng2017LiunianFragment fragmentYunchengYuncheng2017Liunian, Context context, List list, int resLayoutId) {
        super(context, list, resLayoutId);
        this.fragment = fragmentYunchengYuncheng2017Liunian;
    }

    @Override
    public final void bindView(ViewHolder viewHolder, Object obj) {
        // Each list element must be an InfoItem; another type throws here.
        InfoItem infoItem = (InfoItem) obj;
        viewHolder.setText(R.id.item_title_text, infoItem.title);
        viewHolder.setText(R.id.item_content_text, infoItem.content);
    }
}
