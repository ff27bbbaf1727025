/*
 * Shows the fragment's menu image again when its popup window is dismissed, reversing the hidden
 * state it had while the popup was open.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.PopupWindow;

final class LingHitPopupDismissListener implements PopupWindow.OnDismissListener {

    final LingHitFragment fragment;

    LingHitPopupDismissListener(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.menuImageView.setVisibility(View.VISIBLE);
    }

}
