/*
 * Receives the delete result for HuaFuConfirmListener: on success the activity handles it and the
 * manager reloads its list; on failure only the layout's suspended flag is set.
 */
package oms.mmc.fortune;

import oms.mmc.fu.module.order.DeleteOrderListener;

final class HuaFuDeleteCallback implements DeleteOrderListener {
    final HuaFuConfirmListener parentListener;

    HuaFuDeleteCallback(HuaFuConfirmListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onDeleteSuccess() {
        parentListener.activity.handleDeleteSuccess();
        parentListener.activity.fuManager.requestLingFu();
    }

    @Override
    public final void onDeleteFailure() {
        parentListener.activity.layout.suspended = true;
    }
}
