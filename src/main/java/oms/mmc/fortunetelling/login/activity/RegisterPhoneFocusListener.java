/*
 * Hides the register screen's alreadyPhoneText whenever the attached field gains or loses focus,
 * because hasFocus is ignored.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

final class RegisterPhoneFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    RegisterPhoneFocusListener(RegisterActivity ra) {
        this.activity = ra;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        activity.alreadyPhoneText.setVisibility(View.GONE);
    }
}
