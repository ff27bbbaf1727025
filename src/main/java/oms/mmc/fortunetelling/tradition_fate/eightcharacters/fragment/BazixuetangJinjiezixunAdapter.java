/*
 * Lists BookItem entries for BazixuetangJinjiezixunFragment. Each item's title goes into the row's
 * book-name text view, and the context, data list and row layout go to the ViewHolderAdapter base.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.lingji.plug.R;

final class BazixuetangJinjiezixunAdapter extends ViewHolderAdapter {

    final BazixuetangJinjiezixunFragment fragment;

    BazixuetangJinjiezixunAdapter(BazixuetangJinjiezixunFragment fragmentBazixuetangJinjiezixun, Context context, List list, int resLayoutId) {
        super(context, list, resLayoutId);
        this.fragment = fragmentBazixuetangJinjiezixun;
    }

    @Override
    public final void bindView(ViewHolder viewHolder, Object obj) {
        BookItem bookItem = (BookItem) obj;
        // Reads title rather than name, so items for this list need title set; the view id is the
        // one BazixuetangAdapter also writes to.
        viewHolder.setText(R.id.bookName_textView_bazi_xuetang_item, bookItem.title);
    }
}
