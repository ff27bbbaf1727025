/*
 * Fills each list row from an InfoItem, writing its title and content into the row's two text
 * views; creating and recycling rows is left to ViewHolderAdapter, which gets the context, list
 * and int as passed in.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.lingji.plug.R;

final class DayunAdapter extends ViewHolderAdapter {
    final ShiNianDayunActivity activity;

    DayunAdapter(ShiNianDayunActivity shinianyunshiactivity, Context context, List l, int i) {
        super(context, l, i);
        activity = shinianyunshiactivity;
    }

    public final void bindView(ViewHolder viewholder, Object obj) {
        // The cast throws ClassCastException if the list holds anything other than InfoItem.
        InfoItem infoitem = (InfoItem) obj;
        viewholder.setText(R.id.item_title_text, infoitem.title);
        viewholder.setText(R.id.item_content_text, infoitem.content);
    }
}
