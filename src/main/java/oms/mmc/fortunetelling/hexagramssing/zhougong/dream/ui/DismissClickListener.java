/*
 * Click listener that only dismisses the dialog it was built with, whichever view was clicked.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final AlertDialog dialog;
   final MessageAdapter adapter;

   DismissClickListener(MessageAdapter adapter, AlertDialog dialog) {
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
