/*
 * Runnable that, whenever it runs, starts third-party authorization on the given login view using
 * the fragment's current activity.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import oms.mmc.fortunetelling.login.activity.ThirdPartyLogin;

final class LoginRunnable implements Runnable {
    final YiqiwenFragment fragment;
    final ThirdPartyLogin loginView;

    LoginRunnable(YiqiwenFragment fragment, ThirdPartyLogin loginView) {
        this.fragment = fragment;
        this.loginView = loginView;
    }

    @Override
    public final void run() {
        loginView.authorize(fragment.getActivity());
    }
}
