/*
 * Opens a dialog listing paid month records and wires its rows to LiuYueMonthItemClickListener.
 * The same list instance goes to the dialog's adapter and to the item listener, so a row's
 * position picks the matching PayRecord.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.view.View;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.PayRecord;
import oms.mmc.fortunetelling.independent.ziwei.view.PaidRecordAdapter;
import oms.mmc.fortunetelling.independent.ziwei.view.PaidRecordDialog;

final class LiuYueMonthClickListener implements View.OnClickListener {
    final LiuYueFragment fragment;
    private List<PayRecord> months;

    public LiuYueMonthClickListener(LiuYueFragment fragment, List<PayRecord> l) {
        this.fragment = fragment;
        this.months = l;
    }

    @Override
    public final void onClick(View v) {
        // Clears the selected paid month before a new pick is made.
        this.fragment.paidLunarMonth = -1;

        PaidRecordDialog dialog = new PaidRecordDialog(this.fragment.getActivity());

        List<PayRecord> l = this.months;
        PaidRecordAdapter adapter = dialog.adapter;
        // The adapter keeps this very list, so notifyDataSetChanged is needed for it to show the
        // new items.
        adapter.items = l;
        adapter.notifyDataSetChanged();

        LiuYueMonthItemClickListener itemListener = new LiuYueMonthItemClickListener(this.fragment, dialog, this.months);
        dialog.listView.setOnItemClickListener(itemListener);

        dialog.show();
    }
}
