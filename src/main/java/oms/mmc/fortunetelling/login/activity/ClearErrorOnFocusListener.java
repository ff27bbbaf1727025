package oms.mmc.fortunetelling.login.activity;

import android.view.View;

/**
 * 重新输入手机号时隐藏“该手机号没有绑定账号”的提示
 */
final class ClearErrorOnFocusListener implements View.OnFocusChangeListener {
    final ChangeUserPwByPhoneActivity activity;

    ClearErrorOnFocusListener(ChangeUserPwByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.findPwLink.setVisibility(View.GONE);
        }
    }
}
