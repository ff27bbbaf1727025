/*
 * Handles the server's reply to posting a feeling from WriteFeelingDialog, branching on the reply
 * code rather than the status. Nothing happens if the dialog is no longer showing.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.DebugConfig;

/**
 * Closes the dialog and awards points after a feeling is posted; a failed post keeps the dialog
 * open for another try.
 */
final class WriteFeelingCallback implements ResultCallback {
    final WriteFeelingDialog dialog;

    WriteFeelingCallback(WriteFeelingDialog writeFeelingDialog) {
        this.dialog = writeFeelingDialog;
    }

    @Override
    public final void onResult(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        DebugConfig.log("=====write feeling====" + apiResult.toString());
        // Both branches require the dialog to be showing, so a reply that comes after the user
        // closed it is dropped.
        if (this.dialog.isShowing() && apiResult.getCode() == 1) {
            this.dialog.dismiss();
            Toast.makeText(this.dialog.context, R.string.lingji_write_content_success, Toast.LENGTH_SHORT).show();
            WriteFeelingDialog writeFeelingDialog = this.dialog;
            // The score request reuses the dialog's stored user id and password and is sent after
            // the dialog closes. Its reply goes to AddScoreCallback with the same dialog.
            ServerApi.handleScore(writeFeelingDialog.userId, writeFeelingDialog.password, "5", new AddScoreCallback(writeFeelingDialog));
        } else if (this.dialog.isShowing()) {
            // Hides the progress bar and re-enables submit, so the same text can be sent again.
            this.dialog.findViewById(R.id.progressBar1).setVisibility(View.GONE);
            this.dialog.submitButton.setEnabled(true);
            Toast.makeText(this.dialog.context, R.string.lingji_write_content_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
