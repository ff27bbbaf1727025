/*
 * Acts on the notification window's action button. Action type "102" starts MainActivity with the
 * type and target, and "110" opens the target through SchemeRouter. After either one, or any other
 * type, the window finishes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;

final class WindowNotifyActionListener implements View.OnClickListener {

    WindowNotifyActionListener(WindowNotifyActivity context) {
        activity = context;
    }

    @Override
    public final void onClick(View view) {

        String actionType = activity.notifyInfo.action;
        String target = activity.notifyInfo.actionContent;
        SchemeRouter router = new SchemeRouter();
        if ("102".equals(actionType)) {
            MainActivity.startAction(activity, actionType, target);
        }
        if ("110".equals(actionType)) {
            router.openComponent(activity, target);
        }
        activity.finish();
    }

    final WindowNotifyActivity activity;
}
