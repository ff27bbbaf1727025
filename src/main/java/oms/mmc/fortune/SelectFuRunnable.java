/*
 * Applies a fu selection to the activity. It sets the next button and hint text from needRefresh
 * and expired. Position -1 clears the selection, and any other position selects that entry of
 * lingFu.list. The view is refreshed at the end in both cases.
 */
package oms.mmc.fortune;

import oms.mmc.fu.module.bean.LingFu;

final class SelectFuRunnable implements Runnable {

    final FyLingFuActivity activity;
    final int position;

    SelectFuRunnable(FyLingFuActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        FyLingFuActivity host = activity;
        if (host.needRefresh) {
            host.layout.showNextButton();
        } else {
            host.layout.hideNextButton();
        }

        if (host.expired) {
            host.layout.showHintText();
        } else {
            host.layout.hideHintText();
        }

        // A position of -1 means no selection. paidFu is cleared, the mask state shows whether an
        // earlier pendingIndex exists, and the next button and hint are hidden, overriding the
        // flags set above.
        if (-1 == position) {
            host.paidFu = null;
            host.layout.setMaskState(-1 != host.pendingIndex, true);
            host.layout.hideNextButton();
            host.layout.hideHintText();
        } else {
            FyLingFuActivity act = host;
            // pendingIndex is updated first so the lookup below uses it. The position must be a
            // valid index into lingFu.list.
            act.pendingIndex = position;
            act.layout.setMaskState(false, false);

            LingFu fu = host.lingFu.list.get(act.pendingIndex);
            host.paidFu = fu;
            // 页面的符带上选中这张的 fuId（化符按它删订单）
            host.lingFu.fuId = fu.fuId;

            new StringBuilder("当前灵符信息：请符：").append(fu.isQingfu()).append("\n开光：").append(fu.isKaiguang())
                    .append("\n加持：").append(fu.isJiachi()).append("\n加持次数：").append(fu.jiachiNumber)
                    .append("\n第一次加持时间").append(fu.firstJiachiTime);
        }
        host.refreshView();
    }
}
