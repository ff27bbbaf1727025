/*
 * Handler for the completed-wish screen. On message 1 it applies the line count that
 * WishCompletedLayoutTask stored; other message codes are ignored.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Handler;
import android.os.Message;

final class WishCompletedHandler extends Handler {
    final WishCompletedActivity activity;

    WishCompletedHandler(WishCompletedActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // lineCount is read here, after the layout task sets it and then sends message 1.
                WishCompletedActivity.applyLineCount(activity, activity.lineCount);
                return;
            default:
                return;
        }
    }
}
