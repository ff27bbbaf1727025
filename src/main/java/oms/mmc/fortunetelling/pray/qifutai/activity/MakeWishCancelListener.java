/*
 * Dismisses a MakeWishActivity dialog when its cancel button is pressed. It neither finishes the
 * activity nor sets a result, so the typed wish stays in the field.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class MakeWishCancelListener
                implements View.OnClickListener
        {
    final MakeWishActivity activity;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;

    MakeWishCancelListener(MakeWishActivity activity, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog)
    {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
      dialog.dismiss();
    }
  }
