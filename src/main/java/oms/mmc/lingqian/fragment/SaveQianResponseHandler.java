/*
 * Handles the saveUserTags reply, cast to ApiResult. Only code 1 with the message "ok" counts as
 * success: the button gets the saved label, a success toast shows and ServerApi.handleScore is
 * sent with a SaveQianRefreshHandler. Every other reply re-enables the button, restores its save
 * label and shows a failure toast whose prefix depends on the code.
 */
package oms.mmc.lingqian.fragment;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.StringUtils;

/**
 * 处理保存签文的服务器应答，保存成功后刷新灵圆。
 */
final class SaveQianResponseHandler implements ResultCallback {
    final SaveQianDialogListener dialogListener;

    SaveQianResponseHandler(SaveQianDialogListener listener) {
        dialogListener = listener;
    }

    @Override
    public final void onResult(final Object data) {
        // 通知保存签文完毕
        final ApiResult result = (ApiResult) data;
        String prompt = "";
        // Default label; the failure path uses it to restore the original save text.
        int id = R.string.lingqian_save_qian;
        // Code 1 with any message other than "ok" falls through to the failure path with an empty
        // prefix, so that toast holds only the failure text.
        if (result.getCode() == 1) {
            if (StringUtils.isEmpty(result.getMessage()) == false
                    && "ok".equals(result.getMessage())) {
                // 保存成功，刷新灵圆
                id = R.string.lingqian_saved_qian;
                prompt = dialogListener.fragment.statsHelper.activity.getString(R.string.lingqian_save_qian_success);
                ServerApi
                        .handleScore(
                                dialogListener.fragment.userService.getToken(),
                                dialogListener.fragment.userService
                                        .getNickname(),
                                "6",
                                new SaveQianRefreshHandler(this));
                Toast.makeText(dialogListener.fragment.statsHelper.activity,
                        prompt, Toast.LENGTH_SHORT).show();
                dialogListener.button.setText(id);
                // Returning here leaves the button unclickable after a successful save.
                return;
            }
        } else {
            if (result.getCode() == -41) {
                // 灵圆不足
                prompt = dialogListener.fragment.statsHelper.activity.getString(R.string.lingji_score_shortage)+"，";
                // For -41 the user data is also refreshed, in addition to the shortage prefix.
                ResultFragment.refreshUserIfLogin(dialogListener.fragment);
                
            } else {
                prompt = dialogListener.fragment.statsHelper.activity.getString(R.string.lingqian_network_error)+"，";
            }
        }
        // Example: code -41 yields the shortage text, then "，", then the failure text.
        prompt += dialogListener.fragment.statsHelper.activity.getString(R.string.lingqian_save_qian_fail);
        dialogListener.button.setClickable(true);
        Toast.makeText(dialogListener.fragment.statsHelper.activity,
                prompt, Toast.LENGTH_SHORT).show();
        dialogListener.button.setText(id);
    }
}
