/*
 * Submit button handler for the re-wish screen. It ignores taps while a request is pending, checks
 * the network, and rejects empty text. It then stores the text on the activity and opens a
 * confirmation dialog whose buttons go to ReWishConfirmListener and ReWishCancelListener.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.NetworkUtil;

final class ReWishSubmitListener implements View.OnClickListener {
    final ReWishActivity activity;

    ReWishSubmitListener(ReWishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // enabled stays false while a ReWishRequestCallback request is in flight.
        if (!activity.enabled) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
            return;
        }
        String content = activity.contentEdit.getText().toString();
        // Only the exact empty string is rejected; text made only of spaces passes.
        if ("".equals(content)) {
            activity.content = "";
            Toast.makeText(activity, R.string.qifu_xuyuan_tip2, Toast.LENGTH_LONG).show();
            return;
        }
        ReWishActivity reWishActivity = activity;
        reWishActivity.content = content;
        final CustomDialog dialog = new CustomDialog(reWishActivity);
        dialog.setContentView(R.layout.qifu_xuyuan_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.xuyuan_text);
        Button confirmBtn = (Button) dialog.findViewById(R.id.xuyuan_confirm_button);
        Button cancelBtn = (Button) dialog.findViewById(R.id.xuyuan_cancel_button);
        textView.setText(R.string.qifu_wish_text18);
        confirmBtn.setText(R.string.qifu_wish_text20);
        cancelBtn.setText(R.string.qifu_wish_text19);
        // The confirm listener receives the text read here, so edits made after the dialog opens
        // are not sent.
        confirmBtn.setOnClickListener(new ReWishConfirmListener(this, content, dialog));
        cancelBtn.setOnClickListener(new ReWishCancelListener(this, dialog));
        dialog.show();
    }
}
