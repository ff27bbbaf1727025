/*
 * Reloads the fragment's WebView when the registered broadcast arrives. It does so only if
 * LingJiUserManager has user info, the WebView exists and the fragment's activity is a
 * WebActivity; otherwise the broadcast is ignored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class UserChangeReceiver extends BroadcastReceiver {
    final YiqiwenFragment fragment;

    UserChangeReceiver(YiqiwenFragment yiqiwenFragment) {
        this.fragment = yiqiwenFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (userInfo != null && this.fragment.webView != null && (this.fragment.getActivity() instanceof WebActivity)) {
            this.fragment.webView.reload();
        }
    }
}
