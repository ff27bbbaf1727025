/*
 * Makes the menu key toggle the fragment's menu whenever the listened-to view gets key events.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.KeyEvent;
import android.view.View;

final class LingHitMenuKeyListener implements View.OnKeyListener {

    final LingHitFragment fragment;

    LingHitMenuKeyListener(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
        boolean bl = false;
        // Both the down and up events of the menu key are consumed, but only the up event toggles,
        // so one press toggles once; other keys return false.
        if (paramInt == KeyEvent.KEYCODE_MENU) {
            if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) {
                this.fragment.toggleMenu();
            }
            bl = true;
        }
        return bl;
    }
}
