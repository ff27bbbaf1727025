/*
 * Handles the save confirmation dialog. The negative button cancels the dialog. On the positive
 * button, if the stored score is above zero, it disables and relabels the button and sends
 * ServerApi.saveUserTags with the page title and qianIndex as a string, handing the reply to
 * SaveQianResponseHandler. A zero or negative score only shows a shortage toast.
 */
package oms.mmc.lingqian.fragment;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.lingji.plug.R;

/**
 * 监听器，保存最近点击的按钮，可以区别后续的回调事件。
 */
final class SaveQianDialogListener implements DialogInterface.OnClickListener {
    final ResultFragment fragment;

    SaveQianDialogListener(ResultFragment owner) {
        fragment = owner;
    }

    /**
     * Set by SaveQianClickListener before the dialog is shown; SaveQianResponseHandler later
     * relabels it and may re-enable it.
     */
    public TextView button;

    /**
     * Snapshot taken when the dialog was built, so the score check uses that value rather than a
     * fresh one.
     */
    UserInfo userInfo;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.cancel();
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            if (userInfo.getSocre() > 0) {
                // 可以保存
                button.setClickable(false);
                button.setText(R.string.lingqian_saving_qian);
                // 账号服务: getToken 为用户 id, getNickname 为密码签名 (getUserId 为头像路径)
                ServerApi
                        .saveUserTags(fragment.userService.getToken(), fragment.userService
                                .getNickname(), fragment.getPageTitle(),
                                fragment.qianIndex
                                        + "", new SaveQianResponseHandler(this));
                dialog.cancel();
            } else {
                // 灵圆不够
                Toast.makeText(fragment.statsHelper.activity,
                        R.string.lingji_score_shortage, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
