/*
 * Forwards a sync status as a Message with what 1 and the status in arg1 to the activity's
 * handler. MainHandler then refreshes the pages when both data versions exceed 1.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat1Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat1Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
