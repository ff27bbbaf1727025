/*
 * Click handler for a comment-guide dialog that dismisses it and then stores false through
 * RatingPrefs.setMarketingEnabled for the activity; unlike the OK handler, it does not continue
 * the activity's flow.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;

final class FuDialogCloseListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final CommentGuideDialog dialog;

    FuDialogCloseListener(FyLingFuActivity activity, CommentGuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RatingPrefs.setMarketingEnabled(activity, false);
    }
}
