/*
 * Click handler that dismisses the activity's stateDialog, which it reads from the activity at
 * click time rather than at construction.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

/**
 * 关闭按钮
 */
final class CloseClickListener implements View.OnClickListener {

    final MainActivity activity;

    CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.stateDialog.dismiss();
    }
}
