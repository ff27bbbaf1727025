/*
 * Forwards a sync status as what 2 to the activity's handler. On status 1, MainHandler reloads the
 * user's gods and starts the check of today's offerings.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat2Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat2Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 2;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
