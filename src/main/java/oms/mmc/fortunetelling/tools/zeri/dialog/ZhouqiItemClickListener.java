/*
 * Handles a row tap in ZhouqiDialog: it moves the check to the tapped row when that row differs
 * and lies within the list. It then reports the adapter's selectedPosition to the listener if one
 * is set.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.tools.zeri.adapter.ZhouqiAdapter;

/**
 * @description Item的点击监听
 */
final class ZhouqiItemClickListener implements AdapterView.OnItemClickListener {

    final ZhouqiDialog dialog;

    ZhouqiItemClickListener(ZhouqiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != dialog.adapter.selectedPosition){
            ZhouqiAdapter adapter = dialog.adapter;
            // 只接受有效范围内的位置
            if (position >= 0 && position < adapter.items.size()) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
            dialog.adapter.notifyDataSetChanged();
        }

        if (dialog.listener != null){
            // Sends selectedPosition rather than position, so an out-of-range tap reports the
            // previous selection.
            dialog.listener.onSelected(dialog.adapter.selectedPosition);
        }
    }
}
