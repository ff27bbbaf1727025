/*
 * Click handler for the highlight guide image. It calls onQuestDlgConfirmListener on the activity
 * held by the building QianMingConfirmListener, then recycles the guide bitmap and removes the
 * highlight view, so that bitmap must not be drawn again.
 */
package oms.mmc.fortune;

import android.graphics.Bitmap;
import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

final class KaiGuangGuideClickListener implements View.OnClickListener {

    final QianMingConfirmListener confirmListener;
    final Bitmap bitmap;
    final HighLightView highLightView;

    KaiGuangGuideClickListener(QianMingConfirmListener confirmListener, Bitmap bitmap, HighLightView highLightView) {
        this.confirmListener = confirmListener;
        this.bitmap = bitmap;
        this.highLightView = highLightView;
    }

    @Override
    public final void onClick(View v) {
        confirmListener.activity.onQuestDlgConfirmListener();
        bitmap.recycle();
        highLightView.remove();
    }
}
