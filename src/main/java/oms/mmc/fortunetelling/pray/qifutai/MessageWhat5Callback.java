/*
 * Wraps a sync status in a Message with what 5 and the status in arg1, and sends it through the
 * activity's handler so it is handled on that handler's thread.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat5Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat5Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 5;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
