/*
 * Dialog listener bound to a request code: confirm passes that code to submitQianMing, while
 * cancel opens a second tips dialog whose buttons go to the activity's confirmListener. The
 * neutral button does nothing.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.DialogActionListener;

/**
 * 确定时继续处理；取消时再弹出签名提示
 */
final class FuConfirmListener implements DialogActionListener {
    final FyLingFuActivity activity;
    final int requestFyFu;

    FuConfirmListener(FyLingFuActivity fyLingFuActivity, int requestFyFu) {
        this.activity = fyLingFuActivity;
        this.requestFyFu = requestFyFu;
    }

    @Override
    public final void onCancel(View view) {
        this.activity.createDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_2, R.string.fy_base_ok, R.string.fy_base_wait, this.activity.confirmListener).show();
    }

    @Override
    public final void onConfirm(View view) {
        this.activity.submitQianMing(this.requestFyFu);
    }

    @Override
    public final void onNeutral(View view) {
    }
}
