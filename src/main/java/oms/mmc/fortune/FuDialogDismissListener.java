/*
 * Click handler for a comment-guide dialog that dismisses it and then passes the activity to
 * RatingPrefs.onFirstLaunch, instead of writing setMarketingEnabled(false) as the close handler
 * does.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;

final class FuDialogDismissListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final CommentGuideDialog dialog;

    FuDialogDismissListener(FyLingFuActivity activity, CommentGuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RatingPrefs.onFirstLaunch(activity);
    }
}
