/*
 * Handles taps on Umeng notifications. For a custom action whose extras hold a non-empty action,
 * it logs the extras. It then dispatches the action and its content through a launch-enabled
 * MessageDispatcher using the PushManager singleton's handler. The launchApp, openActivity and
 * openUrl overrides only call the superclass.
 */
package com.velviria.push.core.umeng.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.log.Logger;
import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.push.core.PushManager;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * Dispatches the custom action of a clicked notification.
 */
public final class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public final void dealWithCustomAction(Context context, UMessage uMessage) {
        // The superclass handling runs first, whether or not anything is dispatched below.
        super.dealWithCustomAction(context, uMessage);
        Map<String, String> extras = uMessage.extra;
        if (extras == null) {
            return;
        }

        // A message without extras is ignored above.
        String action = extras.get("action");
        // An empty or missing action dispatches nothing.
        if (!TextUtils.isEmpty(action)) {
            Logger.debug("action:" + action);
            String actionContent = extras.get("actioncontent");
            Logger.debug("actionContent:" + actionContent);
            // The big image URL is only logged here and plays no part in the dispatch.
            String bigImgUrl = extras.get("bigimgurl");
            Logger.debug("bigimgurl:" + bigImgUrl);
            MessageDispatcher messageDispatcher = new MessageDispatcher();
            messageDispatcher.setLaunchEnabled(true);
            messageDispatcher.actionHandler = PushManager.getInstance().messageHandler;
            messageDispatcher.dispatch(context, action, actionContent);
        }
    }

    @Override
    public final void launchApp(Context context, UMessage uMessage) {
        super.launchApp(context, uMessage);
    }

    @Override
    public final void openActivity(Context context, UMessage uMessage) {
        super.openActivity(context, uMessage);
    }

    @Override
    public final void openUrl(Context context, UMessage uMessage) {
        super.openUrl(context, uMessage);
    }

}
