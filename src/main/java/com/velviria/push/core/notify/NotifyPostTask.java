/*
 * Runs on the main thread after NotifyBuildTask has built the notification. It broadcasts the
 * message's action, content, title and text under a fixed intent action, then shows the
 * notification.
 */
package com.velviria.push.core.notify;

import android.app.Notification;
import android.content.Intent;

import java.util.Map;

final class NotifyPostTask implements Runnable {
    final NotifyBuildTask task;
    final Notification notification;

    NotifyPostTask(NotifyBuildTask task, Notification notification) {
        this.task = task;
        this.notification = notification;
    }

    @Override
    public void run() {
        final NotifyData data = task.data;

        Intent intent = new Intent();
        intent.setAction("com.velviria.umpush.msg.coming");

        Map<String, String> extra = data.message.extra;
        final String action = extra.get("action");
        final String actionContent = extra.get("actioncontent");
        intent.putExtra("action", action);
        intent.putExtra("actioncontent", actionContent);
        intent.putExtra("titletext", data.titleText);
        intent.putExtra("contentext", data.contentText);

        data.context.sendBroadcast(intent);

        // Because the id is fixed at 250, each new notification replaces the one still shown
        // instead of stacking beside it.
        data.notificationManager.notify(250, notification);
    }
}
