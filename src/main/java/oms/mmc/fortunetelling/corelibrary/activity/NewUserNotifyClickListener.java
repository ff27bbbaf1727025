/*
 * Handles a tap on the new-user notice by reading the message's action code and content and
 * routing on that code. The notice is closed whatever the code was.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;

final class NewUserNotifyClickListener implements View.OnClickListener {

    final NewUserNotifyActivity activity;

    NewUserNotifyClickListener(NewUserNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String flag = activity.message.action;
        String scheme = activity.message.actionContent;
        SchemeRouter schemeRouter = new SchemeRouter();

        // Code "102" opens MainActivity with the code and content, and "110" hands the content to
        // SchemeRouter. Any other code only closes the notice.
        if ("102".equals(flag)) {
            MainActivity.startAction(activity, flag, scheme);
        }
        if ("110".equals(flag)) {
            schemeRouter.openComponent(activity, scheme);
        }
        activity.finish();
    }
}
