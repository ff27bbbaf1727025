/*
 * Holds everything needed to build and show one notification: the context, the incoming push
 * message, its icon bitmap and flag, and text fields read from the message extras. It also holds a
 * builder, a notification manager and a main-thread handler, which NotifyBuildTask and
 * NotifyPostTask share.
 */
package com.velviria.push.core.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public final class NotifyData {
    public Context context;
    public UMessage message;
    public Bitmap bitmap;
    public String titleText;
    public String contentText;
    public int flag;
    public String bigImageUrl;
    public String action;
    public String actionContent;
    public NotificationCompat.Builder builder;
    Handler handler;
    NotificationManager notificationManager;

    public NotifyData(Context context, UMessage message, Bitmap bitmap, int notifyFlag) {
        this.context = context;
        this.message = message;
        this.builder = new NotificationCompat.Builder(this.context);
        this.notificationManager =
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Bound to the main looper, so work that NotifyBuildTask posts from a background thread
        // runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.bitmap = bitmap;
        this.flag = notifyFlag;

        // The message's extra map must be non-null, and any missing key leaves the matching field
        // null. The key "contentext" is the same one NotifyPostTask writes into its broadcast.
        Map<String, String> extra = this.message.extra;
        this.action = extra.get("action");
        this.actionContent = extra.get("actioncontent");
        this.titleText = extra.get("titletext");
        this.contentText = extra.get("contentext");
        bigImageUrl = extra.get("bigimgurl");
    }
}
