/*
 * Hides the register screen's alreadyEmailText whenever the attached field gains or loses focus,
 * because hasFocus is ignored.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

final class RegisterEmailFocusListener implements View.OnFocusChangeListener {
    final RegisterActivity activity;

    RegisterEmailFocusListener(RegisterActivity ra) {
        this.activity = ra;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        activity.alreadyEmailText.setVisibility(View.GONE);
    }
}
