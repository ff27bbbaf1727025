/*
 * Forwards a sync status as what 4 to the activity's handler. On status 1, MainHandler sets
 * gongPingReady and continues once godsReady is also set.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat4Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat4Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 4;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
