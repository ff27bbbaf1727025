/*
 * Runs the same three steps as the OK handler: it dismisses the comment-guide dialog, stores false
 * through RatingPrefs.setMarketingEnabled, and then calls continueFlow on the activity.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;

final class FuDialogRetryListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final CommentGuideDialog dialog;

    FuDialogRetryListener(FyLingFuActivity activity, CommentGuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RatingPrefs.setMarketingEnabled(activity, false);
        activity.continueFlow();
    }
}
