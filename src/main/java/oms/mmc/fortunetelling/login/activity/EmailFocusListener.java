package oms.mmc.fortunetelling.login.activity;

import android.view.View;

/**
 * 重新输入邮箱时隐藏“已绑定”区域，验证按钮恢复可点
 */
final class EmailFocusListener implements View.OnFocusChangeListener {
    final EmailCheckActivity activity;

    EmailFocusListener(EmailCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.alreadyLayout.setVisibility(View.GONE);
            activity.requestButton.setClickable(true);
        }
    }
}
