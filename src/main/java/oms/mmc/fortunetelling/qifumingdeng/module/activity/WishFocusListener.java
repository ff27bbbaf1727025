/*
 * Gives live feedback on WishActivity's fields. Gaining focus clears the right-side marker. Losing
 * focus marks blank text, after trimming, as an error and anything else as valid. Unlike
 * validateField it stores nothing.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.view.View;
import android.widget.EditText;

final class WishFocusListener implements View.OnFocusChangeListener {
    final WishActivity activity;

    WishFocusListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because onCreate attaches this listener only to the four EditText fields.
        EditText editText = (EditText) v;
        if (hasFocus) {
            editText.setCompoundDrawables(null, null, null, null);
        }
        if (!hasFocus) {
            String text = editText.getText().toString().trim();
            if (text.isEmpty()) {
                activity.showFieldState(editText, true);
            } else {
                activity.showFieldState(editText, false);
            }
        }
    }
}
