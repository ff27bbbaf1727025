/*
 * Click handler that dismisses its dialog, removes the activity's layout from the fy_fu_operation
 * frame, and passes that frame to rebuildOperationView, so the operation area is rebuilt in the
 * same container.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.ViewFinder;

final class RemoveOperationViewListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    RemoveOperationViewListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        FrameLayout fuOperation = (FrameLayout) ViewFinder.findView(activity, R.id.fy_fu_operation);
        fuOperation.removeView(activity.layout);
        activity.rebuildOperationView(fuOperation);
    }
}
