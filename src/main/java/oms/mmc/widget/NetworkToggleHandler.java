/*
 * Receives delayed messages from the network dialog: code 1 shows an opened-network toast and
 * dismisses the dialog, and other codes are ignored.
 */
package oms.mmc.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 接收网络消息的handler
 *
 */
final class NetworkToggleHandler extends Handler {
    final NetworkToggleDialog dialog;

    NetworkToggleHandler(NetworkToggleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Code 1 is posted 6000 ms after a toggle or 1500 ms after a confirmed mobile connection.
        switch (msg.what) {
            case 1:
                Toast.makeText(dialog.activity, oms.mmc.R.string.oms_mmc_netword_open_text, Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
