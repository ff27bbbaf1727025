/*
 * Routes the on-screen back button to onBackPressed, so it takes the same path as the system back
 * key in MakeWishActivity.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class MakeWishBackListener
                implements View.OnClickListener
        {
    final MakeWishActivity activity;

    MakeWishBackListener(MakeWishActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
      activity.onBackPressed();
    }
  }
