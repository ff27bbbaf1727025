package oms.mmc.fortune;

import oms.mmc.fu.module.order.DeleteOrderListener;

final class PayResultCallback implements DeleteOrderListener {
    final PayConfirmListener parentListener;

    PayResultCallback(PayConfirmListener parentListener) {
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
