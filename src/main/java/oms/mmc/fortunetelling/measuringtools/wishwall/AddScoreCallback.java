/*
 * Handles the server reply to an add-score request made for a WriteFeelingDialog. When the result
 * code is 1 it shows a short toast through the dialog's context, and it does nothing for any other
 * code.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;

final class AddScoreCallback implements ResultCallback {
    final WriteFeelingDialog dialog;

    AddScoreCallback(WriteFeelingDialog writeFeelingDialog) {
        this.dialog = writeFeelingDialog;
    }

    @Override
    public final void onResult(Object obj) {
        if (((ApiResult) obj).getCode() == 1) {
            Toast.makeText(this.dialog.context, R.string.lingji_add_scroce_write, Toast.LENGTH_SHORT).show();
        }
    }
}
