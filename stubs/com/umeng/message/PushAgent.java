/*
 * Stand-in for Umeng Push's agent. Umeng's push service can't be reached here: register() gives the device a
 * token of its own (kept in preferences) and deliver()/click() hand a message JSON to the app's handlers the way
 * the service would.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    public String resourcePackageName;
    public String messageChannel;
    public boolean debugMode;
    public int notificationPlaySound;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setMessageChannel(String channel) {
        messageChannel = channel;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** Counts app starts, as Umeng's agent reports a start for its statistics. */
    public void onAppStart() {
        prefs.edit().putInt("app_start_count", prefs.getInt("app_start_count", 0) + 1).apply();
    }

    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", true);
    }

    public void enable() {
        prefs.edit().putBoolean("enabled", true).apply();
    }

    public void disable() {
        prefs.edit().putBoolean("enabled", false).apply();
    }

    public TagManager getTagManager() {
        return new TagManager(context);
    }

    /** A message arrives from the push service. */
    public void deliver(JSONObject message) {
        if (isEnabled()) {
            messageHandler.handleMessage(context, new UMessage(message));
        }
    }

    /** The user taps the message's notification. */
    public void click(JSONObject message) {
        clickHandler.handleMessage(context, new UMessage(message));
    }
}
