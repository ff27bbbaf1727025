/*
 * Closes the edit-wish confirmation dialog when its cancel button is pressed and sends nothing.
 * The text already copied into activity.wishText by the click listener keeps its value.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class EditWishCancelListener
                implements View.OnClickListener
        {
    final EditWishClickListener clickListener;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;

    EditWishCancelListener(EditWishClickListener clickListener, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog)
    {
      this.clickListener = clickListener;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
      dialog.dismiss();
    }
  }
