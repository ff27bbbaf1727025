/*
 * Starts LoginActivity from the settings screen, then dismisses the settings dialog so the dialog
 * is gone when the user returns.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.login.activity.LoginActivity;

final class SettingLoginClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLoginClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.dialog.dismiss();
    }
}
