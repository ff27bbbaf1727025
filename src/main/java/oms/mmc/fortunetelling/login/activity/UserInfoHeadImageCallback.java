/*
 * Shows a loaded head image in the user info screen's icon view and falls back to the default head
 * drawable when the bitmap is null; nothing happens once the activity is finishing.
 */
package oms.mmc.fortunetelling.login.activity;

import android.graphics.Bitmap;

import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;

final class UserInfoHeadImageCallback implements ResultCallback {
  final UserInfoActivity activity;

  UserInfoHeadImageCallback(UserInfoActivity userInfoActivity) {
    this.activity = userInfoActivity;
  }

  @Override
  public final void onResult(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    if (!this.activity.isFinishing()) {
      if (bitmap != null) {
        this.activity.iconView.setImageBitmap(bitmap);
      } else {
        this.activity.iconView.setImageResource(R.drawable.lingji_default_head);
      }
    }
  }
}
