/*
 * Records the permission outcome on the year detail activity: a grant marks its data valid, and a
 * denial marks it invalid and finishes the activity.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.permissionshelper.PermissionResultListener;

final class YearPermissionListener implements PermissionResultListener {
  final LiuNianDetailActivityYear activity;

  YearPermissionListener(LiuNianDetailActivityYear activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.dataValid = true;
  }

  @Override
  public void onDenied(String[] permissions) {
    // Runs once per denied permission; an empty array changes nothing and the activity stays open.
    for (int i = 0 ; i < permissions.length ; i ++) {
      activity.dataValid = false;
      activity.finish();
    }
  }
}
