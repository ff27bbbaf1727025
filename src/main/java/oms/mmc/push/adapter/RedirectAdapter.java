/*
 * Adapter that SystemUpdateService runs for a notification tap. onStart passes the intent and
 * start id to the service's own onStart, then onInit starts the intent stored in the enter_intent
 * extra and calls finish so the service can stop. Subclasses override onInit to add work around
 * the redirect.
 */
package oms.mmc.push.adapter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import oms.mmc.push.SystemUpdateService;
import oms.mmc.push.TrendsAdapter;

public class RedirectAdapter extends TrendsAdapter<SystemUpdateService> {


    public static void setPostIntent(Context context, Intent target) {
        target.putExtra("class_name", RedirectAdapter.class.getName());
        TrendsAdapter.setPostIntent(context, target);
    }

    @Override
    public void onStart() {
        // Reads the intent and startId that the service stored before calling onStart.
        Intent intent = getIntent();
        getTrendsComponent().superOnStart(intent, (Integer) getData("startId"));
        onInit();
    }

    /**
     * 初始化
     */
    protected void onInit() {
        // 直接重定向
        redirect();
        getTrendsComponent().finish();
    }

    /**
     * 重定向
     */
    protected void redirect() {
        startToComponent(getEnterIntent());
    }

    protected Intent getEnterIntent() {
        return getIntent().getParcelableExtra("enter_intent");
    }

    protected Intent getIntent() {
        return getData("intent");
    }

    /**
     * A component class that loads here and extends Service is started as a service; a missing
     * component, a class that will not load, or any non-Service class falls through to
     * startActivity.
     */
    private void startToComponent(Intent intent) {
        if (intent.getComponent() != null) {
            String className = intent.getComponent().getClassName();
            if (className != null) {
                try {
                    Class<?> clz = Class.forName(className);
                    if (Service.class.isAssignableFrom(clz)) {
                        getTrendsComponent().startService(intent);
                        return;
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The launch comes from a Service context, which has no task of its own, so a new task is
        // required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getTrendsComponent().startActivity(intent);
    }
}
