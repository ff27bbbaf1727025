/*
 * Click listener that closes the AppUpdateNotifyActivity it was built with by calling finish()
 * when the attached view is tapped.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class AppUpdateNotifyCloseListener implements View.OnClickListener {
  AppUpdateNotifyCloseListener(AppUpdateNotifyActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onClick(View v) {
    activity.finish();
  }

  final AppUpdateNotifyActivity activity;
}
