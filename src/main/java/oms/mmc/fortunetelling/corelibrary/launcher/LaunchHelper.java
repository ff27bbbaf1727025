/*
 * Static helpers for launching screens: a web page in WebActivity, a free fu through
 * LingFuLauncher, and a lookup of a name's position in a string-array resource.
 */
package oms.mmc.fortunetelling.corelibrary.launcher;

import android.content.Context;
import android.content.Intent;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.bean.PrizeType;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fu.launch.LingFuLauncher;

public final class LaunchHelper {

    public static void openWebPage(Context context, String web_page) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", web_page);
        intent.putExtra("web_title", context.getString(R.string.lingji_app_name));
        // This flag lets a non-Activity context, such as the application context, start the
        // activity; a launch failure is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    public static void launchFreeFu(Context context, PrizeType prizeType, long mClickTime, String mClickType) {

        // Passes the prize type's specific and small-type values, a fixed "launch_free_fu" tag,
        // and the click time and type unchanged.
        LingFuLauncher.startLingFuWithExtras(context, prizeType.getSpecific(), prizeType.getSmallType(), "launch_free_fu", mClickTime, mClickType);
    }

    /**
     * Returns the last index whose entry equals mFu, or 1 when none does. Example: for entries a,
     * b, a, "a" gives 2 and "z" gives 1.
     */
    public static int findPrizeIndex(Context context, String mFu) {
        int index = 1;

        String[] mUrlNameArry = context.getResources().getStringArray(R.array.Prize_Fu_String);
        for (int i = 0; i < mUrlNameArry.length; i++) {
            // The loop does not stop at the first match, so a later equal entry overwrites index.
            if (mFu.equals(mUrlNameArry[i])) {
                index = i;
            }
        }
        return index;
    }
}
