/*
 * Handles the result of a head image upload. While the activity is still open it dismisses the
 * loading dialog, then refreshes the user manager on code 1 or shows the modify-failed toast on
 * any other code.
 */
package oms.mmc.fortunetelling.login.activity;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;

final class UserInfoHeadUploadCallback implements ResultCallback {
  final UserInfoActivity activity;

  UserInfoHeadUploadCallback(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onResult(Object obj) {
    ApiResult apiResult = (ApiResult) obj;
    if (!this.activity.isFinishing()) {
      this.activity.loadingDialog.dialog.dismiss();
      if (apiResult.getCode() == 1) {
        this.activity.manager.refresh();
      } else {
        this.activity.showToast(R.string.lingji_user_modify_head_fail);
      }
    }
  }
}
