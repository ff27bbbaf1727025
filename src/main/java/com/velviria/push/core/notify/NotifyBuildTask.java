/*
 * Builds a push notification off the UI thread and hands it back to the main thread to be posted.
 * run loads the big image from the URL held in NotifyData. When a bitmap comes back, it wraps the
 * builder in a big-picture style using the stored icon, title and text; otherwise the builder
 * stays as configured. The built Notification is then posted through the main-looper handler as a
 * NotifyPostTask, which shows it.
 */
package com.velviria.push.core.notify;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.velviria.core.action.image.BitmapLoader;
import com.velviria.core.action.messagehandle.MessageDispatcher;

public final class NotifyBuildTask implements Runnable {

    final NotifyData data;
    final MessageDispatcher messageHandler;

    public NotifyBuildTask(NotifyData data, MessageDispatcher messageHandler) {
        this.data = data;
        this.messageHandler = messageHandler;
    }

    @Override
    public void run() {
        Context context = data.context;
        // bigImageUrl must be non-null here, since trim is called on it directly.
        String bigImageUrl = data.bigImageUrl.trim();
        new BitmapLoader(context);
        Bitmap bigImageBitmap = BitmapLoader.loadBitmap(bigImageUrl);
        if (bigImageBitmap != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(bigImageBitmap);
            // sets the large icon and marks it as set
            style.bigLargeIcon(data.bitmap);
            style.setBigContentTitle(data.titleText);
            style.setSummaryText(data.contentText);
            data.builder.setStyle(style);
        }

        Notification notification = data.builder.build();
        data.handler.post(new NotifyPostTask(this, notification));
    }
}
