/*
 * Forwards a sync status as what 7 to the activity's handler. On status 1, MainHandler sends the
 * mingdeng wish-change broadcast.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat7Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat7Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 7;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
