package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.widget.PopupWindow;

final class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    final LingHitFragment fragment;

    PopupDismissListener2(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void onDismiss() {
        this.fragment.menuImageView.setVisibility(0);
    }

}
