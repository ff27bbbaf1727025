/*
 * Swaps ShixiangDialog between its yi and ji lists when the radio selection changes, updating
 * isYi, reloading items from AlmanacUtil and refilling the adapter.
 */
package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.widget.RadioGroup;

import oms.mmc.fortunetelling.tools.zeri.util.AlmanacUtil;

/**
 * @description 单选的监听
 */
final class YiJiCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ShixiangDialog dialog;

    YiJiCheckedListener(ShixiangDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons' are ignored, leaving mode and list unchanged.
        if (checkedId == dialog.yiButton.getId()) {
            dialog.isYi = true;
            dialog.items = AlmanacUtil.getYiJiList(dialog.context , dialog.isYi);
            dialog.adapter.replaceItems(dialog.items);
        }
        else if (checkedId == dialog.jiButton.getId()) {
            dialog.isYi = false;
            dialog.items = AlmanacUtil.getYiJiList(dialog.context , dialog.isYi);
            dialog.adapter.replaceItems(dialog.items);
        }
    }
}
