/*
 * Click listener that dismisses the CustomDialog passed to its constructor when the attached view
 * is tapped, leaving the hosting MainActivity open.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;

final class DialogDismissClickListener implements View.OnClickListener {
  DialogDismissClickListener(MainActivity activity, CustomDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
  }

  final MainActivity activity;
  final CustomDialog dialog;
}
