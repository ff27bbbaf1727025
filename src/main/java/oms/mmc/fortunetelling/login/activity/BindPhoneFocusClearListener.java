/*
 * Empties the bind-phone screen's auth code field each time the watched view gains focus; losing
 * focus changes nothing.
 */
package oms.mmc.fortunetelling.login.activity;

import android.view.View;

final class BindPhoneFocusClearListener implements View.OnFocusChangeListener {
  final BindPhoneActivity activity;

  BindPhoneFocusClearListener(BindPhoneActivity bindPhoneActivity) {
    this.activity = bindPhoneActivity;
  }

  @Override
  public final void onFocusChange(View view, boolean z) {
    if (z) {
      this.activity.authCodeEdit.setText("");
    }
  }
}
