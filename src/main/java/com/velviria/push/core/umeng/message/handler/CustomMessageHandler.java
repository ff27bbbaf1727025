/*
 * Extends the Umeng handler for incoming pushes. A custom message whose extras carry an action is
 * dispatched at once when no big image URL is given. Otherwise it becomes a notification whose tap
 * starts NotifyManagerIntentService with the action and its content, and the rest is left to a
 * NotifyBuildTask run on a new thread. Both paths take their action handler from the PushManager
 * singleton. getNotification broadcasts each message's action, content, title and text under a
 * fixed intent action before letting the superclass build the notification.
 */
package com.velviria.push.core.umeng.message.handler;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.push.core.PushManager;
import com.velviria.push.core.notify.NotifyBuildTask;
import com.velviria.push.core.notify.NotifyData;
import com.velviria.push.core.notify.NotifyManagerIntentService;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 收到友盟消息时的自定义处理
 */
public final class CustomMessageHandler extends UmengMessageHandler {

    /**
     * 默认的收到回来的自定义的消息处理
     *
     * @param context 上下文对象
     * @param uMessage 友盟的消息对象
     */
    @Override
    public final void dealWithCustomMessage(final Context context, final UMessage uMessage) {
        // Messages without extras are handled by this superclass call only.
        super.dealWithCustomMessage(context, uMessage);

        Map<String, String> extras = uMessage.extra;

        // A null extras map, or a missing or empty action, ends handling here.
        String action = extras != null ? extras.get("action") : null;
        if (!TextUtils.isEmpty(action)) {
            Logger.debug("action:" + action);
            String actionContent = extras.get("actioncontent");
            Logger.debug("actionContent:" + actionContent);
            String bigImgUrl = extras.get("bigimgurl");
            Logger.debug("bigimgurl:" + bigImgUrl);

            // A null, empty or whitespace-only URL takes this path: the action is dispatched
            // directly with launch disabled, and no notification is built.
            if (TextUtils.isEmpty(bigImgUrl) || TextUtils.isEmpty(bigImgUrl.trim())) {
                MessageDispatcher messageDispatcher = new MessageDispatcher();
                messageDispatcher.setLaunchEnabled(false);
                messageDispatcher.actionHandler = PushManager.getInstance().messageHandler;
                messageDispatcher.dispatch(context, action, actionContent);

                return;
            }

            // The icons come from the superclass lookups. The builder, and the text, action and
            // image fields used below, are read from NotifyData.
            NotifyData notifyData = new NotifyData(context, uMessage, getLargeIcon(context, uMessage), getSmallIconId(context, uMessage));

            notifyData.builder.setContentTitle(notifyData.titleText);
            notifyData.builder.setContentText(notifyData.contentText);
            notifyData.builder.setTicker(notifyData.titleText);
            notifyData.builder.setLargeIcon(notifyData.bitmap);
            notifyData.builder.setSmallIcon(notifyData.flag);

            notifyData.builder.setAutoCancel(true);
            notifyData.builder.setPriority(Notification.PRIORITY_MAX);

            // Setting both flags gives DEFAULT_LIGHTS | DEFAULT_VIBRATE, and setting neither gives
            // 0. Sound is never among the defaults set here.
            int play_lights = notifyData.message.play_lights ? Notification.DEFAULT_LIGHTS : 0;
            int play_vibrate = notifyData.message.play_vibrate ? Notification.DEFAULT_VIBRATE : 0;
            play_vibrate = play_vibrate | play_lights;
            notifyData.builder.setDefaults(play_vibrate);

            // Unlike the direct path, this dispatcher has launch enabled and is handed to the
            // build task.
            MessageDispatcher messageDispatcher = new MessageDispatcher();
            messageDispatcher.actionHandler = PushManager.getInstance().messageHandler;
            messageDispatcher.setLaunchEnabled(true);
            // The tap target carries the action and its content as extras for the service.
            Intent intentService = new Intent(notifyData.context, NotifyManagerIntentService.class);
            intentService.putExtra("action", notifyData.action);
            intentService.putExtra("actioncontent", notifyData.actionContent);
            // A distinct request code per notification keeps each pending intent's extras
            // separate from those of other notifications.
            notifyData.builder.setContentIntent(PendingIntent.getService(notifyData.context, (int) System.currentTimeMillis(), intentService, PendingIntent.FLAG_UPDATE_CURRENT));

            Logger.log("message", notifyData.message.getRaw().toString());

            // Tests the URL held by NotifyData rather than the extra checked above. The builder
            // configured here reaches the task through notifyData.
            if(!TextUtils.isEmpty(notifyData.bigImageUrl) && !TextUtils.isEmpty(notifyData.bigImageUrl.trim()))
                new Thread(new NotifyBuildTask(notifyData, messageDispatcher)).start();
        }
    }

    @Override
    public final Notification getNotification(Context context, UMessage uMessage) {
        Intent intent = new Intent();
        intent.setAction("com.velviria.umpush.msg.coming");
        Map<String, String> extras = uMessage.extra;
        // The action fields are copied only for a non-empty extras map, while the title and text
        // are always added.
        if (extras != null && extras.size() > 0) {
            String _action = extras.get("action");
            String _actioncontent = extras.get("actioncontent");
            intent.putExtra("action", _action);
            intent.putExtra("actioncontent", _actioncontent);
        }
        intent.putExtra("titletext", uMessage.title);
        intent.putExtra("contentext", uMessage.text);
        // Sent for every message that reaches this method, before the superclass builds the
        // notification.
        context.sendBroadcast(intent);
        return super.getNotification(context, uMessage);
    }
}
