/*
 * Binds each lunar month cell in LiuyueDialog's grid, reading the dialog's payMonths and
 * selectedMonth at bind time so that a data-set refresh redraws the highlights.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MonthItem;
import oms.mmc.lingji.plug.R;

final class MonthAdapter extends ViewHolderAdapter {
    final LiuyueDialog dialog;

    MonthAdapter(LiuyueDialog liuyueDialog, Context context, List dataList, int layoutResId) {
        super(context, dataList, layoutResId);
        this.dialog = liuyueDialog;
    }

    @Override // oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.ViewHolderAdapter
    public final void bindView(ViewHolder holder, Object data) {
        MonthItem item = (MonthItem) data;
        LinearLayout dia_month_ll = (LinearLayout) holder.findView(R.id.liuyue_dialog_item_ll);
        // Backgrounds are applied in rising priority: unpaid by default, paid when the position is
        // listed in payMonths, and selected last so that it wins over paid.
        dia_month_ll.setBackgroundResource(R.drawable.eightcharacters_liuyue_nopay_yue);
        if (this.dialog.payMonths != null && !this.dialog.payMonths.isEmpty()) {
            for (int i = 0; i < this.dialog.payMonths.size(); i++) {
                if (holder.position == this.dialog.payMonths.get(i).intValue()) {
                    dia_month_ll.setBackgroundResource(R.drawable.eightcharacters_liuyue_pay_yue);
                }
            }
        }
        // The position is compared with the dialog's zero-based month index; with selectedMonth 4
        // and payMonths [4, 5], cell 4 shows selected and cell 5 shows paid.
        if (holder.position == this.dialog.selectedMonth) {
            dia_month_ll.setBackgroundResource(R.drawable.eightcharacters_liuyue_select_yue);
        }
        ((TextView) holder.findView(R.id.liuyue_dialog_item_nongligongli)).setText(item.monthName + "\n" + item.dateRange);
    }
}
