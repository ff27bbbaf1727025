/*
 * Close button handler on the WishFinishDialog shown over WishProgressActivity. It dismisses the
 * dialog first and then finishes the activity, so pressing it leaves the progress screen.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;

        final class WishProgressCloseListener
                implements View.OnClickListener
        {
    final WishProgressActivity activity;
    final WishFinishDialog dialog;

    WishProgressCloseListener(WishProgressActivity activity, WishFinishDialog dialog)
    {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
      dialog.dismiss();
      activity.finish();
    }
  }
