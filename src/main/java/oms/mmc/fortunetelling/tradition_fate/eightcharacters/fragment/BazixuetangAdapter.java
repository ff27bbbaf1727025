/*
 * Shows BookItem entries for BazixuetangBazixuetangFragment by name. bindView puts one item's name
 * field into the single text view of the row layout handed to the ViewHolderAdapter base.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.lingji.plug.R;

final class BazixuetangAdapter extends ViewHolderAdapter {

    final BazixuetangBazixuetangFragment fragment;

    BazixuetangAdapter(BazixuetangBazixuetangFragment fragmentBazixuetangBazixuetang, Context context, List list, int resLayoutId) {
        super(context, list, resLayoutId);
        this.fragment = fragmentBazixuetangBazixuetang;
    }

    @Override
    public final void bindView(ViewHolder viewHolder, Object obj) {
        // Reads name, where BazixuetangJinjiezixunAdapter reads title for the same view id, and
        // needs BookItem elements for the cast.
        viewHolder.setText(R.id.bookName_textView_bazi_xuetang_item, ((BookItem) obj).name);
    }
}
