package oms.mmc.fortunetelling.login.activity;

import android.view.View;

/**
 * 重新输入账号时隐藏上次找回失败的提示
 */
final class FindPassWordFocusListener implements View.OnFocusChangeListener {
    final FindPassWordActivity activity;

    FindPassWordFocusListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.alreadyFindPwText.setVisibility(View.GONE);
        }
    }
}
