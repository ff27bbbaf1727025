/*
 * Dismiss listener that makes the fragment's menu image view visible again each time the popup
 * window closes.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final YiqiwenFragment fragment;

    PopupDismissListener(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.menuImageView.setVisibility(View.VISIBLE);
    }


}
