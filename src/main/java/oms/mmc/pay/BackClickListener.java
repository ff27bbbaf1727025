/*
 * Handles a click by passing it to the activity's back handling, so the button acts like the
 * system Back key.
 */
package oms.mmc.pay;

import android.view.View;

/**
 * 后退监听
 */
final class BackClickListener implements View.OnClickListener {
    final MMCPayActivity activity;

    BackClickListener(MMCPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
