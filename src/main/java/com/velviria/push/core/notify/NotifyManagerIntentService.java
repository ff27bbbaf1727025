/*
 * A started service that reads an action and its content from intent extras and dispatches them
 * through MessageDispatcher, with launching enabled and the handler held by PushManager. It then
 * stops itself at once.
 */
package com.velviria.push.core.notify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velviria.core.action.messagehandle.MessageDispatcher;
import com.velviria.push.core.PushManager;

public class NotifyManagerIntentService extends Service {

    public static final String TAG = NotifyManagerIntentService.class.getSimpleName();

    private String action;
    private String actionContent;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        action = intent.getStringExtra("action");
        actionContent = intent.getStringExtra("actioncontent");

        MessageDispatcher msgDispatcher = new MessageDispatcher();
        msgDispatcher.setLaunchEnabled(true);
        msgDispatcher.actionHandler = PushManager.getInstance().messageHandler;
        msgDispatcher.dispatch(this, action, actionContent);

        // Runs after dispatch returns, so the service does not stay alive between notifications.
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }
}
