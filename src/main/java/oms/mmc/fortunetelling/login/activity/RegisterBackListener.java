/*
 * Click handler that finishes the RegisterActivity passed to its constructor, which closes that
 * screen.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity ra) {
        this.activity = ra;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
