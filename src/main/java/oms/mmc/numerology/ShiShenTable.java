package oms.mmc.numerology;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.R;

/**
 * 十神: the ten-god relation of a stem to the day stem. Indices follow the name array
 * {@code oms_mmc_shishen}: 0 比肩, 1 劫财, 2 伤官, 3 食神, 4 正财, 5 偏财, 6 正官, 7 七杀, 8 正印, 9 偏印.
 */
public final class ShiShenTable {

    /**
     * Index of the ten-god of stem {@code gan} (0–9, 甲…癸) for day stem {@code dayGan}. The element
     * step (same, produced, controlled, controlling, producing) picks the pair, and equal or
     * different polarity picks the member.
     */
    public static int lookup(int dayGan, int gan) {
        int dayElement = dayGan / 2;
        int element = gan / 2;
        boolean samePolarity = dayGan % 2 == gan % 2;
        int step = (element - dayElement + 5) % 5;
        switch (step) {
            case 0: // 同我
                return samePolarity ? 0 : 1;
            case 1: // 我生
                return samePolarity ? 3 : 2;
            case 2: // 我克
                return samePolarity ? 5 : 4;
            case 3: // 克我
                return samePolarity ? 7 : 6;
            default: // 生我
                return samePolarity ? 9 : 8;
        }
    }

    public static String getShiShen(Resources res, int dayGan, int gan) {
        return res.getStringArray(R.array.oms_mmc_shishen)[lookup(dayGan, gan)];
    }

    public static String getShiShen(Context context, int dayGan, int gan) {
        return getShiShen(context.getResources(), dayGan, gan);
    }
}
