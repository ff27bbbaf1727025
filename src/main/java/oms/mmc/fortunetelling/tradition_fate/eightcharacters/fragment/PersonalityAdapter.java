/*
 * List adapter that fills each row from an InfoItem, writing its title and content into the row's
 * two text views, using the layout given as listcontentId.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.lingji.plug.R;

final class PersonalityAdapter extends ViewHolderAdapter {
    final XingGeBieRenYinXiangFragment fragment;
    PersonalityAdapter(XingGeBieRenYinXiangFragment fragment, Context context, List<InfoItem> datas, int listcontentId) {
       super(context, datas, listcontentId);
        this.fragment = fragment;
    }

    @Override
    public final void bindView(ViewHolder holder, Object itemObj) {
        // Each element of datas must be an InfoItem; anything else makes this cast throw
        // ClassCastException.
        InfoItem infoItem = (InfoItem) itemObj;
        holder.setText(R.id.item_title_text, infoItem.title);
        holder.setText(R.id.item_content_text, infoItem.content);
    }
}
