/*
 * Forwards a sync status as what 6 to the activity's handler. On the first successful status,
 * MainHandler marks the data synced and requests the user's lamps.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat6Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat6Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 6;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
