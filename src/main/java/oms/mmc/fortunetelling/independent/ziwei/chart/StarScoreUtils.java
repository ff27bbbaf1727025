/*
 * Turns a pair of star totals into the first total's share of their sum as a percentage, and
 * buckets that share into levels. isHeideAd separately reads a stored boolean flag with a false
 * default.
 */
package oms.mmc.fortunetelling.independent.ziwei.chart;

import android.content.Context;

import oms.mmc.util.DebugConfig;

public final class StarScoreUtils {

    public static int computeScoreLevel(float f, float f2) {
        if (DebugConfig.DEBUG) {
            new StringBuilder("jiStar:").append(f).append("xiongStar:").append(f2);
        }
        int i = 0;
        // Share = f/(f+f2)*100, e.g. 3 and 1 give 75, which falls in the 60–80 band and yields 1;
        // 60 or less yields 0, and both inputs zero give NaN, which fails every test and also
        // yields 0.
        float f3 = f / (f + f2) * 100.0f;
        if (((double) f3) > 60.0000d && ((double) f3) <= 80.0000d) {
            i = 1;
        } else if (((double) f3) > 80.0000d && ((double) f3) <= 100.0000d) {
            i = 2;
        }
        return i;
    }

    public static boolean isHeideAd(Context context) {
        return context.getSharedPreferences("ZIWEIFILE", 0).getBoolean("HEIDE_AD", false);
    }

    public static float[] computeStarScores(float f, float f2) {
        float[] fArr = new float[2];
        new StringBuilder("jiStar:").append(f).append("xiongStar:").append(f2);
        float f3 = f / (f + f2) * 100.0f;
        fArr[0] = f3;
        // Five 20-point bands with inclusive upper bounds map to 0..4, e.g. 1 and 4 give 20 and
        // bucket 0; a share of exactly 0, or NaN, matches no band and keeps the array's default 0.
        if (((double) f3) > 0.0000d && ((double) f3) <= 20.0000d) {
            fArr[1] = 0.0f;
        } else if (((double) f3) > 20.0000d && ((double) f3) <= 40.0000d) {
            fArr[1] = 1.0f;
        } else if (((double) f3) > 40.0000d && ((double) f3) <= 60.0000d) {
            fArr[1] = 2.0f;
        } else if (((double) f3) > 60.0000d && ((double) f3) <= 80.0000d) {
            fArr[1] = 3.0f;
        } else if (((double) f3) > 80.0000d && ((double) f3) <= 100.0000d) {
            fArr[1] = 4.0f;
        }
        return fArr;
    }
}
