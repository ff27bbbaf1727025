/*
 * Click handler that closes the RegisterActivity given at construction by calling its finish
 * method.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

final class RegisterCancelListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity ra) {
        this.activity = ra;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
