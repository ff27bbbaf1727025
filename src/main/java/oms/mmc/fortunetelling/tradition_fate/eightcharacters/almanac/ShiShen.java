package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.lingji.plug.R;

public final class ShiShen {
    /**
     * Row is the day stem and column the other stem, both 0..9. Values 0..9 index the shishen name
     * array. Rows pair up: an even row and the next odd row swap adjacent values.
     */
    static final int[][] shiShenTable =
            {
                    { 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 },
                    { 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 },

                    { 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 },
                    { 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 },

                    { 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 },
                    { 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 },

                    { 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 },
                    { 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 },

                    { 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 },
                    { 2, 3, 4, 5, 6, 7, 8, 9, 1, 0, }
            };

    /**
     * Gets shi shen names.
     *
     * @param context       the application context
     * @param dayGrainIndex  the day stem index
     * @param stemIndices the hidden stem indices
     * @return the Shi Shen names
     */
    public static String getShiShenNames(Context context, int dayGrainIndex, int[] stemIndices) {
        Resources res = context.getResources();
        String shiShenNames = "";
        for (int i = 0; i < stemIndices.length; ++i) {
            // The resource array is loaded again on every pass of the loop.
            shiShenNames += res.getStringArray(R.array.oms_mmc_shishen)[shiShenTable[dayGrainIndex][stemIndices[i]]];
        }

        // Names are joined with no separator before splitChars, which is handed the whole
        // concatenated string.
        return EightCharFormatter.splitChars(shiShenNames);
    }

    /**
     * Map ShiShen ordinals
     *
     * @param dayGanIndex   day stem index
     * @param hiddenGanIndices hidden stem indices
     * @return ShiShen ordinal values
     */
    public static int[] mapShiShenIndices(int dayGanIndex, int[] hiddenGanIndices) {
        int[] shiShenOrdinals = new int[hiddenGanIndices.length];
        for (int i = 0; i < hiddenGanIndices.length; ++i) {
            shiShenOrdinals[i] = shiShenTable[dayGanIndex][hiddenGanIndices[i]];
        }

        return shiShenOrdinals;
    }
}
