/*
 * Push message action that BaseApplication installs: openUrl shows the URL in WebActivity with the
 * app name string as its title, and openLibrary does nothing.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.content.Context;

import com.velviria.core.action.messagehandle.DefaultMessageAction;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity;
import oms.mmc.lingji.plug.R;

public final class PushMessageHandler extends DefaultMessageAction {
    @Override
    public final void openUrl(Context context, String url) {
        int eightcharacters_app_name = R.string.eightcharacters_app_name;
        // The title string is read through the application object's resources, not the passed
        // context.
        WebActivity.start(context, url, BaseLingJiApplication.getApp().getResources().getString(eightcharacters_app_name));
    }

    @Override
    public final void openLibrary() {
    }
}
