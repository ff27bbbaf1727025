package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.RadioGroup;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 注册方式切换：邮箱注册（1）只显示邮箱框，手机注册（2）显示手机号与验证码
 */
final class RegisterTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RegisterActivity activity;

    RegisterTypeChangeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.lingji_regsiter_email) {
            activity.registerType = 1;
            activity.emailEdit.setVisibility(View.VISIBLE);
            activity.phoneEdit.setVisibility(View.GONE);
            activity.authCodeLayout.setVisibility(View.GONE);
            activity.alreadyPhoneText.setVisibility(View.GONE);
        } else if (checkedId == R.id.lingji_regsiter_phone) {
            activity.registerType = 2;
            activity.emailEdit.setVisibility(View.GONE);
            activity.phoneEdit.setVisibility(View.VISIBLE);
            activity.authCodeLayout.setVisibility(View.VISIBLE);
            activity.alreadyEmailText.setVisibility(View.GONE);
        }
    }
}
