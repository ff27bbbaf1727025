/*
 * Finds today's entry in a list of dated strings held in the string-array resource
 * lingji_special_date_content and returns its position. The constructor caches the logged-in
 * user's UserInfo, leaving it null when no user is logged in or the lookup throws.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 特殊日期提示
 */
public final class SpecialDateNotifier {

    /**
     * Starts at -1, the same "no match" value that findSpecialDateIndex returns.
     */
    int specialDateIndex = -1;

    UserInfo userInfo;

    public SpecialDateNotifier() {
        try {
            LingJiUserManager userManager = LingJiUserManager.getInstance();
            if (userManager.isLogin()) {
                userInfo = userManager.getUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int findSpecialDateIndex(Context context) {
        int index = -1;
        String[] specials = context.getResources().getStringArray(R.array.lingji_special_date_content);
        Calendar calendar = Calendar.getInstance();
        String now = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        for (int i = 0; i < specials.length; i++) {
            // Prefix match on today's yyyyMMdd in the device's time zone; the first matching entry
            // wins, and -1 comes back when none match.
            if (specials[i].startsWith(now)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
