/*
 * Starts the login activity from the drawer menu fragment and then dismisses the fragment's login
 * dialog, so one click both opens the login screen and closes the prompt.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.login.activity.LoginActivity;

final class LoginDialogClickListener implements View.OnClickListener {
    final DrawMenuFragment fragment;

    LoginDialogClickListener(DrawMenuFragment drawMenuFragment) {
        this.fragment = drawMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        this.fragment.startActivity(intent);
        this.fragment.loginDialog.dismiss();
    }
}
