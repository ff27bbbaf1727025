/*
 * Forwards a sync status as what 3 to the activity's handler. On status 1, MainHandler sets
 * godsReady and continues once gongPingReady is also set.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat3Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat3Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 3;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
