package oms.mmc.fortunetelling.login.activity;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 发送验证码后的 60 秒倒计时（消息 528 每秒一次），到 0 时按钮恢复可点
 */
final class PhoneCodeCountdownHandler implements Handler.Callback {
    final ChangeUserPwByPhoneActivity activity;

    PhoneCodeCountdownHandler(ChangeUserPwByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 528) {
            try {
                int i = Integer.valueOf(activity.authCodeButton.getText().toString().trim()).intValue();
                if (i > 0) {
                    i--;
                    activity.authCodeButton.setText(String.valueOf(i));
                    activity.handler.sendEmptyMessageDelayed(528, 1000);
                } else {
                    activity.authCodeButton.setText(R.string.lingji_regis_phone_authcode);
                    activity.authCodeButton.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
