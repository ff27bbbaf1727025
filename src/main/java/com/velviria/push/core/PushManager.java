/*
 * Process-wide singleton holding the message action handler and the message sender shared by the
 * push code. The push handlers read messageHandler when they dispatch, and initPush and enablePush
 * each wrap the current sender in a new PushDispatcher. Both fields are public, so a replacement
 * set before those calls is the one they use.
 */
package com.velviria.push.core;

import android.content.Context;

import com.velviria.core.action.messagehandle.DefaultMessageAction;
import com.velviria.core.action.messagehandle.MessageAction;
import com.velviria.push.core.registration.DefaultMessageSender;
import com.velviria.push.core.registration.MessageSender;
import com.velviria.push.core.registration.PushDispatcher;

/**
 * 推送管理类
 */
public final class PushManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PushManager instance;
    // 锁
    private static final int[] lock = {};
    // 消息Handler
    public MessageAction messageHandler = new DefaultMessageAction();
    public MessageSender sender = new DefaultMessageSender();

    private PushManager() {
    }

    /**
     * 单例
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Rechecked under the lock so that two threads which both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }

        return instance;
    }

    /**
     * @param context
     */
    public static void initPush(Context context) {
        MessageSender sender1 = getInstance().sender;
        new PushDispatcher(sender1).init(context, null);
    }


    /**
     * @param context
     */
    public static void enablePush(Context context) {
        MessageSender sender1 = getInstance().sender;
        new PushDispatcher(sender1).switchPush(context,false);
    }
}
