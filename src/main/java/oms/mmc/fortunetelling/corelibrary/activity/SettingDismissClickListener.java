/*
 * Dismisses the settings dialog held by SettingActivity when clicked, with no other effect.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class SettingDismissClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
