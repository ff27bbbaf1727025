package oms.mmc.fortune;

import android.graphics.Bitmap;
import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

/**
 * Dismisses the highlight guide. The confirm step runs before the bitmap is recycled and the view
 * removed.
 */
final class HighLightClickListener2 implements View.OnClickListener {

    final PayConfirmListener2 payListener;
    final Bitmap bitmap;
    final HighLightView highLightView;

    HighLightClickListener2(PayConfirmListener2 payListener, Bitmap bitmap, HighLightView highLightView) {
        this.payListener = payListener;
        this.bitmap = bitmap;
        this.highLightView = highLightView;
    }

    @Override
    public final void onClick(View v) {
        payListener.activity.onQuestDlgConfirmListener();
        bitmap.recycle();
        highLightView.remove();
    }
}
