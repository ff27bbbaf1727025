/*
 * Cancel handler for the empty-wish confirmation dialog opened by MakeWishClickListener. It only
 * dismisses that dialog, so no request is sent and the user can go back and type a wish.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class MakeWishEmptyCancelListener
                implements View.OnClickListener
        {
    final MakeWishClickListener clickListener;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;

    MakeWishEmptyCancelListener(MakeWishClickListener clickListener, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog)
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
