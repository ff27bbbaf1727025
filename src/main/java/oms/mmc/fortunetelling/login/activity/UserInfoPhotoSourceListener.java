/*
 * Handles a choice from the photo source list and then closes its dialog. Item 1 opens the gallery
 * picker with request code 2. Any other position creates an image file, stores its Uri in the
 * activity's photoUri and starts the camera with request code 1, writing to that file.
 */
package oms.mmc.fortunetelling.login.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

final class UserInfoPhotoSourceListener implements AdapterView.OnItemClickListener {
  final UserInfoActivity activity;
  final AlertDialog dialog;

  UserInfoPhotoSourceListener(UserInfoActivity userInfoActivity, AlertDialog alertDialog) {
    this.activity = userInfoActivity;
    this.dialog = alertDialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    if (i == 1) {
      Intent intent = new Intent(Intent.ACTION_PICK, null);
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
      this.activity.startActivityForResult(intent, 2);
    } else {
      this.activity.photoUri = Uri.fromFile(UserInfoActivity.createImageFile());
      Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // "output" is the key that MediaStore.EXTRA_OUTPUT names; it tells the camera app where to
      // save the picture.
      intent2.putExtra("output", this.activity.photoUri);
      this.activity.startActivityForResult(intent2, 1);
    }
    this.dialog.cancel();
  }
}
