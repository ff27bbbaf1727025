/*
 * Click handler that starts PrizeActivity from the given MainActivity, then dismisses the given
 * CustomDialog, so one tap both opens the prize screen and closes the dialog.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class PrizeDialogClickListener implements View.OnClickListener {
  PrizeDialogClickListener(MainActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, PrizeActivity.class);
    activity.startActivity(intent);
    dialog.dismiss();
  }

  final MainActivity activity;
  final CustomDialog dialog;
}
