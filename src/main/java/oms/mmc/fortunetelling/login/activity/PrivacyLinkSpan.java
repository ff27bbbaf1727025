/*
 * Clickable text span on the register screen that opens PrivacyActivity when tapped and draws
 * itself underlined in the register text color.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.PrivacyActivity;

/**
 * 注册页的服务条款和隐私政策点击链接
 */
final class PrivacyLinkSpan extends ClickableSpan {
    final RegisterActivity activity;

    private PrivacyLinkSpan(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    PrivacyLinkSpan(RegisterActivity registerActivity, byte b) {
        this(registerActivity);
    }

    // 隐私政策
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, PrivacyActivity.class);
        this.activity.startActivity(intent);
    }

    /**
     * 更新链接样式
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The color is read from the activity's resources on every redraw.
        textPaint.setColor(this.activity.getResources().getColor(R.color.lingji_regsiter_text1));
        textPaint.setUnderlineText(true);
    }
}
