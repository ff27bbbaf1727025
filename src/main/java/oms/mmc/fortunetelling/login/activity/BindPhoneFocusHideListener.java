/*
 * Hides the bind-phone screen's alreadyLayout once the watched view gains focus; nothing here
 * shows it again when focus is lost.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

// 获取焦点后隐藏
final class BindPhoneFocusHideListener implements View.OnFocusChangeListener {
    final BindPhoneActivity activity;

    BindPhoneFocusHideListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.alreadyLayout.setVisibility(View.GONE);
        }
    }
}
