/*
 * Close button handler for HuanYuanAtivity. It finishes the activity without setting a result
 * code.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;

        final class HuanYuanCloseListener
                implements View.OnClickListener
        {
    final HuanYuanAtivity activity;

    HuanYuanCloseListener(HuanYuanAtivity activity)
    {
      this.activity = activity;
    }

    @Override
	public final void onClick(View v)
    {
     activity.finish();
    }
  }
