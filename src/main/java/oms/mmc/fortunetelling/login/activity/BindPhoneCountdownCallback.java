/*
 * Counts down the resend delay on the bind-phone screen, keeping the count in the auth code
 * button's own text. Each 528 message lowers the shown number by one and posts the next 528 a
 * second later through the activity's handler. At zero the button gets its label back and becomes
 * clickable.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 发送验证码的倒计时
 */
final class BindPhoneCountdownCallback implements Handler.Callback {
    final BindPhoneActivity activity;

    BindPhoneCountdownCallback(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 528 :
                BindPhoneActivity activity = this.activity;
                if (activity.isFinishing()) {
                    break;
                }
                try {
                    // Throws if the button shows anything but a number; the catch logs it and the
                    // countdown stops without posting again.
                    int i = Integer.valueOf(activity.authCodeButton.getText().toString().trim())
                            .intValue();
                    if (i > 0) {
                        i--;
                        activity.authCodeButton.setText(String.valueOf(i));
                        activity.handler.sendEmptyMessageDelayed(528, 1000);
                        break;
                    }
                    activity.authCodeButton.setText(R.string.lingji_regis_phone_authcode);
                    activity.authCodeButton.setClickable(true);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
        return true;
    }
}
