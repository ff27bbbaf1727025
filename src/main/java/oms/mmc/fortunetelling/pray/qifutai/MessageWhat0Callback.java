/*
 * Adapts a SyncListener status change into a Message with what 0 and the status in arg1, sent to
 * the activity's handler. MainHandler then refreshes the pages if both data versions exceed 1.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.os.Message;

import oms.mmc.fortunetelling.pray.qifutai.resources.SyncListener;

final class MessageWhat0Callback implements SyncListener {
    final MainActivity activity;

    MessageWhat0Callback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStatusChanged(int status) {
        Message message = new Message();
        message.what = 0;
        message.arg1 = status;
        this.activity.handler.sendMessage(message);
    }
}
