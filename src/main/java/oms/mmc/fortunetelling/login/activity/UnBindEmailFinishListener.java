/*
 * On click, finishes the unbind-email screen, asks LingJiUserManager to refresh and broadcasts
 * lingji_userdata_change so other receivers can reload user data.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 关闭当前的页面并刷新userManager
 */
final class UnBindEmailFinishListener implements View.OnClickListener {
  final UnBindEmailActivity activity;

  UnBindEmailFinishListener(UnBindEmailActivity unBindEmailActivity) {
    this.activity = unBindEmailActivity;
  }

  @Override
  public final void onClick(View view) {
    // finish() only schedules the close, so the refresh and broadcast below still run.
    this.activity.finish();
    LingJiUserManager.getInstance().refresh();
    BroadcastHelper.sendBroadcast(this.activity, "lingji_userdata_change");
  }
}
