package oms.mmc.pay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import oms.mmc.R;

/**
 * 支付页的对话框：加载中、重试、支付未完成的确认、权限说明
 */
public class LoadingDialogHelper {

    private final Activity activity;
    private Dialog shownDialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ProgressDialog showLoading(int messageRes) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public void dismissDialog(ProgressDialog dialog) {
        dismiss(dialog);
    }

    /** 订单信息取不到时：重试或离开 */
    public void showRetry(DialogInterface.OnClickListener retryListener) {
        show(new AlertDialog.Builder(activity)
                .setTitle(R.string.com_velviria_pay_tips)
                .setMessage(R.string.com_velviria_pay_cannot_connect_message)
                .setPositiveButton(R.string.com_velviria_pay_confirm, retryListener)
                .setNegativeButton(R.string.com_velviria_pay_cancel, null)
                .setCancelable(false)
                .create());
    }

    /** 支付没有完成：提示重新选择支付方式 */
    public void showConfirm() {
        show(new AlertDialog.Builder(activity)
                .setTitle(R.string.com_velviria_pay_tips)
                .setMessage(R.string.com_velviria_pay_act_pay_confirm_fail_try)
                .setPositiveButton(R.string.com_velviria_pay_confirm, null)
                .create());
    }

    /** 没有读取手机状态的权限时的说明 */
    public void showPermission() {
        show(new AlertDialog.Builder(activity)
                .setTitle(R.string.com_velviria_pay_tips)
                .setMessage(R.string.com_velviria_pay_persmission_read_phone_state)
                .setPositiveButton(R.string.com_velviria_pay_confirm, null)
                .create());
    }

    public void hideDialog() {
        if (shownDialog != null && shownDialog.isShowing()) {
            shownDialog.dismiss();
        }
        shownDialog = null;
    }

    private void show(Dialog dialog) {
        hideDialog();
        shownDialog = dialog;
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
