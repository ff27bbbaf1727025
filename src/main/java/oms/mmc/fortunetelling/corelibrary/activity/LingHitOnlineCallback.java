package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import com.velviria.mmconline.data.restore.RestoreCallback;

import oms.mmc.fortunetelling.corelibrary.R;

final class LingHitOnlineCallback implements RestoreCallback {

    final LingHitOnLineMeaActivity activity;

    LingHitOnlineCallback(LingHitOnLineMeaActivity activity) {
        this.activity = activity;
    }

    /**
     * The progress dialog is dismissed before the toast whatever the result; a failure shows the
     * order retry message.
     */
    @Override
    public final void onResult(boolean success) {
        activity.progressDialog.dialog.dismiss();
        final String successString = activity.getString(R.string.lingji_online_recover);
        final String message = success ? successString
                : activity.getString(com.velviria.mmconline.R.string.oms_mmc_order_retry_message);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
