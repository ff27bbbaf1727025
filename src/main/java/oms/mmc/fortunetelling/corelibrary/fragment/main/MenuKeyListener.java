/*
 * Key listener that consumes every menu key event and toggles the fragment's menu only on key
 * release, so one press-and-release toggles once. Other keys pass through unhandled.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.KeyEvent;
import android.view.View;

final class MenuKeyListener implements View.OnKeyListener {
    final YiqiwenFragment fragment;

    MenuKeyListener(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.toggleMenu();
            }
            return true;
        }
        return false;
    }
}
