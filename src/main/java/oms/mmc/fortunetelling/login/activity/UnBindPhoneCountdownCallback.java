/*
 * Counts down on the unbind-phone screen, using the send button's text as the counter. Each 528
 * message shows one less and posts the next 528 one second later. At zero it restores the button
 * label and makes the button clickable.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 输入验证码前的倒计时
 */
final class UnBindPhoneCountdownCallback implements Handler.Callback {
  final UnBindPhoneActivity activity;

  UnBindPhoneCountdownCallback(UnBindPhoneActivity unBindPhoneActivity) {
    this.activity = unBindPhoneActivity;
  }

  @Override
  public final boolean handleMessage(Message message) {
    switch (message.what) {
      case 528 :
        UnBindPhoneActivity unBindPhoneActivity = this.activity;
        // Text that does not parse as an integer is logged by the catch, and the countdown ends.
        try {
          int parseInt = Integer.valueOf(unBindPhoneActivity.sendCodeButton.getText().toString()
              .trim()).intValue();
          if (parseInt > 0) {
            String valueOf = String.valueOf(parseInt - 1);
            unBindPhoneActivity.sendCodeButton.setText(valueOf);
            unBindPhoneActivity.handler.sendEmptyMessageDelayed(528, 1000);
          } else {
            unBindPhoneActivity.sendCodeButton.setText(R.string.lingji_regis_phone_authcode);
            unBindPhoneActivity.sendCodeButton.setClickable(true);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      // Case 528 falls through to here, so every message, handled or not, returns true.
      default :
        return true;
    }
  }
}
