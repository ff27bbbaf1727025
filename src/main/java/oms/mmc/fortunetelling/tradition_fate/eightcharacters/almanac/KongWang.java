/*
 * Looks up a day's KongWang name in a localized string array, using a stem-by-branch table of
 * positions into that array.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import oms.mmc.lingji.plug.R;

public final class KongWang {
    // Row: stem index, column: branch index, value: index into the KongWang name array
    static final int[][] kongWangIndex = {{0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1, 6}, {6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1},
            {1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6}, {6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2},
            {2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6}, {6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3},
            {3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6}, {6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4},
            {4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6}, {6, 4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5}};

    public static String getKongWang(Context context, int dayIndex, int zhiIndex) {
        String[] names = context.getResources().getStringArray(R.array.oms_mmc_bazi_kongwang);
        // Cells where dayIndex and zhiIndex differ in parity hold 6, so the array needs at least
        // seven names. For example, dayIndex 2 with zhiIndex 0 gives names[1].
        return names[KongWang.kongWangIndex[dayIndex][zhiIndex]];
    }
}
