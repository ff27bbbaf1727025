/*
 * Click handler for a comment-guide dialog that dismisses it, stores false through
 * RatingPrefs.setMarketingEnabled, and then calls the activity's continueFlow, so the flow resumes
 * after the preference is written.
 */
package oms.mmc.fortune;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;

final class FuDialogOkListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final CommentGuideDialog dialog;

    FuDialogOkListener(FyLingFuActivity activity, CommentGuideDialog dialog) {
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
