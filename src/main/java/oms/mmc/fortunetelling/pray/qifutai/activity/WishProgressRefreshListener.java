/*
 * Handler on the WishFinishDialog that calls the activity's openReWish and then dismisses the
 * dialog. Unlike the close handler, it does not finish WishProgressActivity.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;

        final class WishProgressRefreshListener
                implements View.OnClickListener
        {
    final WishProgressActivity activity;
    final WishFinishDialog dialog;

    WishProgressRefreshListener(WishProgressActivity activity, WishFinishDialog dialog)
    {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
	public final void onClick(View v)
    {
      activity.openReWish();
      dialog.dismiss();
    }
  }
