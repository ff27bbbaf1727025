/*
 * Confirms sending a wish with no text from the empty-wish dialog. It closes the dialog, shows the
 * activity's loading dialog, then sends the add request with the activity's user and god ids as
 * strings, the stored text and "0", and hands the reply to MakeWishCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;

        final class MakeWishEmptyConfirmListener
                implements View.OnClickListener
        {
    final MakeWishClickListener clickListener;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;
    final String wishText;

    MakeWishEmptyConfirmListener(MakeWishClickListener clickListener, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog, String wishText)
    {
      this.clickListener = clickListener;
      this.dialog = dialog;
      this.wishText = wishText;
    }

    @Override
	public final void onClick(View v)
    {
      dialog.dismiss();
        clickListener.activity.loadingDialog.dialog.show();

      ApiRequests.requestAddGodAd(clickListener.activity.userId+"", clickListener.activity.godId +"", wishText, "0", new MakeWishCallback(clickListener.activity));
    }
  }
