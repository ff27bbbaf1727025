/*
 * Broadcast receiver that reloads the fragment's web view. It does so only when LingJiUserManager
 * has user info, the web view exists and the fragment is hosted in a WebActivity. In any other
 * case the broadcast is ignored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class ReloadReceiver extends BroadcastReceiver {

    final LingHitFragment fragment;

    ReloadReceiver(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        if ((LingJiUserManager.getInstance().getUserInfo() != null) && (fragment.webView != null) && ((this.fragment
                .getActivity() instanceof WebActivity))) {
            fragment.webView.reload();
        }
    }

}
