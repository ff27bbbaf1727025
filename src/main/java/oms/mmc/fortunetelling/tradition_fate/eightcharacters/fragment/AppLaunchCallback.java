/*
 * Launches another app by package name when one is chosen. It asks the package manager for that
 * app's launcher intent and starts it through the fragment, or calls ChannelUtils.openMarket with
 * the same name when there is none.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback.AppSelectCallback;
import oms.mmc.util.ChannelUtils;

final class AppLaunchCallback implements AppSelectCallback {
    final BaseFragment fragment;
    final Context context;

    AppLaunchCallback(BaseFragment baseFragment, Context context) {
        this.fragment = baseFragment;
        this.context = context;
    }

    @Override
    public final void launchPackage(String launchIntent) {
        // Null or empty names fall through and nothing happens.
        if (!TextUtils.isEmpty(launchIntent)) {
            // A null result means the package is not installed or has no launcher activity, which
            // selects the fallback.
            Intent launchIntent2 = context.getPackageManager().getLaunchIntentForPackage(launchIntent);
            if (launchIntent2 != null) {
                fragment.startActivity(launchIntent2);
            } else {
                ChannelUtils.openMarket(context, launchIntent);
            }
        }
    }
}
