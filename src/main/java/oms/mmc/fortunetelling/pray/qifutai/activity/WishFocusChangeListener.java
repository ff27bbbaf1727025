/*
 * Focus listener for text fields in QiFuMingDengWishActivity. When a field gains focus, its
 * compound drawables are cleared. When it loses focus, the activity is asked to mark the field
 * according to whether its trimmed text is empty.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.view.View;
import android.widget.EditText;

final class WishFocusChangeListener implements View.OnFocusChangeListener {
    final QiFuMingDengWishActivity activity;

    WishFocusChangeListener(QiFuMingDengWishActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // The listener must be attached only to EditText views; any other view makes this cast
        // throw ClassCastException.
        EditText localEditText = (EditText) view;
        if (hasFocus) {
            //获取焦点时，清除输入框的图标
            localEditText.setCompoundDrawables(null, null, null, null);
        }
        if (!hasFocus) {
            // Whitespace-only input such as "  " counts as empty, so it is marked with true.
            if (localEditText.getText().toString().trim().isEmpty()) {
                this.activity.setFieldIndicator(localEditText, true);
            } else {
                this.activity.setFieldIndicator(localEditText, false);
            }
        }
    }
}
