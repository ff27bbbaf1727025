/*
 * Handles a tap on the save button wired up by LoadPoemTask. With no user service it does nothing,
 * and when the user is not logged in it starts login and shows a toast. Otherwise it builds a
 * SaveQianDialogListener holding the tapped button and the current user info. It then shows a
 * confirmation dialog whose message includes the user's score and whose two buttons both go to
 * that listener.
 */
package oms.mmc.lingqian.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.lingji.plug.R;

/**
 * 监听器，点击签文页面的保存签文按钮，执行相应流程。
 */
final class SaveQianClickListener implements View.OnClickListener {
    final LoadPoemTask owner;

    SaveQianClickListener(LoadPoemTask task) {
        owner = task;
    }

    @Override
    public final void onClick(final View v) {
        final TextView button = (TextView) v;
        // A null userService ends the click with no feedback.
        if (owner.fragment.userService == null)
            return;
        if (owner.fragment.userService.isLogin() == false) { // 如果没有登录，就弹出登录窗口
            owner.fragment.userService.startLogin(owner.fragment.getActivity());
            Toast.makeText(owner.fragment.statsHelper
                    .activity, owner.fragment.statsHelper
                    .activity.getString(
                            R.string.lingji_login_my_lingji_now),
                    Toast.LENGTH_SHORT).show();
        } else {
            final SaveQianDialogListener listener = new SaveQianDialogListener(
                    owner.fragment);
            // Stored so the later steps can disable, relabel and re-enable this same button.
            listener.button = button;
            listener.userInfo = listener.fragment.userService
                    .getUserInfo();

            final AlertDialog dialog = new AlertDialog.Builder(
                    listener.fragment.getActivity()).create();
            // The score is turned into a string with + "" to fill the placeholder of
            // lingqian_save_qian_prompt.
            dialog.setMessage(String
                    .format(
                            listener.fragment
                                    .getString(R.string.lingqian_save_qian_prompt),
                            listener.userInfo.getSocre()
                                    + ""));
            // One listener serves both buttons and tells them apart by its which argument.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    listener.fragment
                            .getString(R.string.lingji_ok),
                    listener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    listener.fragment
                            .getString(R.string.lingji_cancel),
                    listener);
            dialog.show();
        }
    }
}
