package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 发送验证码后的 60 秒倒计时（消息 528 每秒一次），到 0 时按钮恢复可点；注册页与手机找回密码页共用
 */
final class AuthCodeCountdownHandler implements Handler.Callback {
    final Activity activity;
    final int buttonId;

    AuthCodeCountdownHandler(Activity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 528) {
            Button authCodeButton = (Button) activity.findViewById(buttonId);
            Handler handler = msg.getTarget();
            try {
                int i = Integer.valueOf(authCodeButton.getText().toString().trim()).intValue();
                if (i > 0) {
                    i--;
                    authCodeButton.setText(String.valueOf(i));
                    handler.sendEmptyMessageDelayed(528, 1000);
                } else {
                    authCodeButton.setText(R.string.lingji_regis_phone_authcode);
                    authCodeButton.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
