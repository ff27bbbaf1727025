/*
 * Builds text whose given range is both clickable and tinted with a color resource, and checks
 * that a string is an 11-digit number starting with 13, 14, 15, 17 or 18.
 */
package oms.mmc.fortunetelling.login.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.fortunetelling.corelibrary.R;

public final class LoginTextUtils {
    /** 
     * 增加clickablespan支持 
     *  
     * @param ctx 
     *                context 
     * @param msg 
     *                文字 
     * @param start 
     *                文字开始位置 
     * @param stop 
     *                文字结束位置 
     * @param l 
     *                点击事件监听起 
     * @return 
     *                带点击事件和颜色的文字
     */
    public static SpannableString createClickableSpan(Context ctx, String msg, int start, int stop,
            View.OnClickListener l) {
        // Needs 0 <= start <= stop <= msg.length(), or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new ClickableLinkSpan(l), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same start and stop as the click span, so the tinted text is exactly the tappable text.
        spannableString.setSpan(
                new ForegroundColorSpan(ctx.getResources().getColor(R.color.lingji_login_register)), start, stop,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean isValidPhoneNumber(String s) {
        // Null or any length but 11 returns false before the regex is compiled.
        if (s != null && s.length() == 11) {
            Pattern pattern = Pattern.compile("(13|15|18|17|14)[0-9]{9}");
            Matcher m = pattern.matcher(s);
            // matches() must cover the whole string, e.g. "13812345678" passes, "12012345678"
            // fails on its prefix.
            return m.matches();
        }
        return false;
    }

}
