/*
 * Dismisses the dialog and then closes MakeWishActivity. Result code 300 is set before finish so
 * that the calling screen receives it.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class MakeWishCloseListener
                implements View.OnClickListener
        {
    final MakeWishActivity activity;
    final oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog;

    MakeWishCloseListener(MakeWishActivity activity, oms.mmc.fortunetelling.baselibrary.widget.CustomDialog dialog)
    {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
      dialog.dismiss();
      activity.setResult(300);
      activity.finish();
    }
  }
