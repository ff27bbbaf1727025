/*
 * Touch handler for a guide overlay: lifting a finger hides the guide and writes true under the
 * dialog's guide key in its owner's preferences.
 */
package oms.mmc.widget;

import android.view.MotionEvent;
import android.view.View;

final class GuideDialogTouchListener implements View.OnTouchListener {
    
    final GuideShowFragmentDialog.GuideDialog fragmentDialog;
    
    GuideDialogTouchListener(GuideShowFragmentDialog.GuideDialog dialog) {
        this.fragmentDialog = dialog;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 0xFF strips the pointer-index bits, so only the action code is compared.
        switch (0xFF & motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                fragmentDialog.setGuideVisible(false);
                fragmentDialog.owner.preferences.edit().putBoolean(fragmentDialog.guideKey,true).apply();
                break;
        }
        // Every touch is consumed, so views beneath the guide never receive it.
        return true;
    }
}
