/*
 * Handles a row tap in ShixiangDialog: it moves the adapter's check to the tapped row when that
 * row differs. Then, if a listener is set, it passes the dialog's current yi/ji mode and the
 * tapped item's title.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.tools.zeri.adapter.ShixiangAdapter;
import oms.mmc.fortunetelling.tools.zeri.model.YiJiItem;

/**
 * @description Item的点击监听
 */
final class ShixiangItemClickListener implements AdapterView.OnItemClickListener {

    final ShixiangDialog dialog;

    ShixiangItemClickListener(ShixiangDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != dialog.adapter.selectedPosition){
            ShixiangAdapter adapter = dialog.adapter;
            // 只接受有效范围内的位置
            if (position >= 0 && position < adapter.items.size()) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
            dialog.adapter.notifyDataSetChanged();
        }

        // Runs even when the tapped row was already selected, so repeated taps report again.
        if (dialog.listener != null){
            YiJiItem item = (YiJiItem)parent.getItemAtPosition(position);
            String title = item.title;
            dialog.listener.onSelected(dialog.isYi , title);
        }
    }
}
