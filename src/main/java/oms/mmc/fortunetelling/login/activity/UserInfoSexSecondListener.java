/*
 * Click handler for the other choice in a sex dialog. It checks the given radio button, sends a
 * profile update with sex "1" and the stored userid, password, name, work and love values, then
 * dismisses the dialog. UserInfoUpdateListener handles the reply.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.RadioButton;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.widget.MMCAlertDialog;

final class UserInfoSexSecondListener implements View.OnClickListener {
  final UserInfoActivity activity;
  final RadioButton button;
  final MMCAlertDialog dialog;

  UserInfoSexSecondListener(UserInfoActivity userInfoActivity, RadioButton radioButton,
      MMCAlertDialog mMCAlertDialog) {
    this.activity = userInfoActivity;
    this.button = radioButton;
    this.dialog = mMCAlertDialog;
  }

  @Override
  public final void onClick(View view) {
    this.button.setChecked(true);
    String value = this.activity.manager.getValue("userid");
    String value2 = this.activity.manager.getValue("password");
    String name = this.activity.userInfo.getName();
    String stringBuilder = new StringBuilder().append(this.activity.userInfo.getWork())
        .toString();
    String stringBuilder2 = new StringBuilder().append(this.activity.userInfo.getLove())
        .toString();
    // The birthday argument is an empty string here, whereas the birthday picker sends seconds
    // since the epoch.
    ApiRequests.requestUserProfile(value, value2, name, "1", stringBuilder, stringBuilder2, "",
        new UserInfoUpdateListener(this.activity));
    this.dialog.dismiss();
  }
}
