/*
 * Scores each of five element ids for a chart and picks one favorable element from those scores.
 * The constructor reads the stem and branch index of the year, month, day and time pillars, stores
 * them in pillars, loads the element names and runs computeStrength, which fills favorableName and
 * favorableElement. Every score lookup is keyed by the month pillar's branch. The day stem's
 * element selects two candidate groups, and the weakest element of the chosen group is remapped to
 * the result.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

import android.content.Context;

import oms.mmc.util.DebugConfig;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * Computes the five-element strengths of a chart and picks its favorable element.
 */
public final class WuXingStrength {
    /**
     * Row 0 holds stem indices and row 1 holds branch indices, each in year, month, day, time
     * order.
     */
    private int[][] pillars;

    /**
     * Indexed by favorableElement, so the oms_mmc_wuxing array needs at least five entries.
     */
    private String[] wuXingNames;

    /**
     * Favorable name
     */
    public String favorableName;

    /**
     * Favorable wuxing element
     */
    public int favorableElement;

    /**
     * Computes the favorable element of the given chart.
     *
     * @param lunar   lunar
     * @param context context used to load the element names
     */
    public WuXingStrength(Lunar lunar, Context context) {
        // This must be set first, because the name load below goes through mContext.
        mContext = context;
        int tianganYear = Lunar.getTianGanIndex(lunar.getCyclicalYear());
        int tianganMonth = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
        int tianganDay = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        int tianganTime = Lunar.getTianGanIndex(lunar.getCyclicalTime());

        int dizhiYear = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
        int dizhiMonth = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
        int dizhiDay = Lunar.getDiZhiIndex(lunar.getCyclicalDay());
        int dizhiTime = Lunar.getDiZhiIndex(lunar.getCyclicalTime());
        if (DebugConfig.DEBUG) {
            StringBuilder builder = new StringBuilder();
            builder.append("tianganYear:").append(tianganYear).append("  tianganMonth:")
                    .append(tianganMonth).append("  tianganDay:").append(tianganDay)
                    .append("  tianganTime:").append(tianganTime).append("  dizhiYear:")
                    .append(dizhiYear).append("  dizhiMonth:").append(dizhiMonth)
                    .append("  dizhiDay:").append(dizhiDay).append("  dizhiTime:")
                    .append(dizhiTime);
        }
        // Column positions matter: column 1 of the branch row is read as the month branch, and
        // column 2 of the stem row as the day stem.
        int[][] pillars = {{tianganYear, tianganMonth, tianganDay, tianganTime}, {dizhiYear, dizhiMonth, dizhiDay, dizhiTime}};

        if (DebugConfig.DEBUG) {
            int[] showtian = {tianganYear, tianganMonth, tianganDay, tianganTime};
            int[] showdi = {dizhiYear, dizhiMonth, dizhiDay, dizhiTime};
        }
        // Both pillars and wuXingNames must be assigned before computeStrength runs, because it
        // reads both.
        this.pillars = pillars;
        wuXingNames = mContext.getResources().getStringArray(R.array.oms_mmc_wuxing);
        computeStrength();
    }

    /**
     * Both strength tables are indexed by this value, so it must fall in 0–11.
     */
    private int getMonthBranch() {
        return pillars[1][1];
    }

    /**
     * Branch & Strength Table
     *
     * @value points to month zhi (monthBranch)
     */
    private final float[][][] branchStrengthTable =
            {
                    {{1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f}},
                    {{0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                            {0.2f, 0.228f, 0.2f, 0.2f, 0.23f, 0.212f, 0.2f, 0.22f, 0.228f, 0.248f, 0.232f, 0.2f},
                            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}},
                    {{0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.342f, 0.318f},
                            {0.84f, 0.742f, 0.798f, 0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f}},
                    {{1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f}},
                    {{0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
                            {0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.2f, 0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f},
                            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.6f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}},
                    {{0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.3f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                            {0.7f, 0.7f, 0.84f, 0.84f, 0.742f, 0.84f, 0.84f, 0.798f, 0.7f, 0.7f, 0.728f, 0.742f}},
                    {{1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f}},
                    {{0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f},
                            {0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f, 0.2f, 0.2f, 0.24f},
                            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}},
                    {{0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                            {0.7f, 0.798f, 0.7f, 0.7f, 0.77f, 0.742f, 0.7f, 0.77f, 0.798f, 0.84f, 0.812f, 0.7f}},
                    {{1.0f, 1.14f, 1.0f, 1.0f, 1.1f, 1.06f, 1.0f, 1.1f, 1.14f, 1.2f, 1.16f, 1.0f}},
                    {{0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.318f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                            {0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f},
                            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}},
                    {{0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
                            {0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f, 0.84f, 0.724f, 0.798f}}
            };

    /**
     * Stem & Strength Table
     *
     * @value points to month zhi (monthBranch)
     */
    private final float[][] stemStrengthTable =
            {
                    {1.2f, 1.2f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.2f, 1.2f},
                    {1.06f, 1.06f, 1.f, 1.f, 1.1f, 1.1f, 1.14f, 1.14f, 1.1f, 1.1f},
                    {1.14f, 1.14f, 1.2f, 1.2f, 1.06f, 1.06f, 1.f, 1.f, 1.f, 1.f},
                    {1.2f, 1.2f, 1.2f, 1.2f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.f},
                    {1.1f, 1.1f, 1.06f, 1.06f, 1.1f, 1.1f, 1.1f, 1.1f, 1.04f, 1.04f},
                    {1.f, 1.f, 1.14f, 1.14f, 1.14f, 1.14f, 1.06f, 1.06f, 1.06f, 1.06f},
                    {1.f, 1.f, 1.2f, 1.2f, 1.2f, 1.2f, 1.f, 1.f, 1.f, 1.f},
                    {1.04f, 1.04f, 1.1f, 1.1f, 1.16f, 1.16f, 1.1f, 1.1f, 1.f, 1.f},
                    {1.06f, 1.06f, 1.f, 1.f, 1.f, 1.f, 1.14f, 1.14f, 1.2f, 1.2f},
                    {1.f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.2f, 1.2f, 1.2f, 1.2f},
                    {1.f, 1.f, 1.04f, 1.04f, 1.14f, 1.14f, 1.16f, 1.16f, 1.06f, 1.06f},
                    {1.2f, 1.2f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.f, 1.14f, 1.14f}
            };

    /**
     * The constructor uses this only to load the names; computeStrength does not read it.
     */
    private Context mContext;

    /**
     * Get the Branch Strengths form data tables
     *
     * @return branch strength
     */
    private float[][] getBranchStrengths() {
        // branchStrengthTable is indexed [branch][hidden stem position][month branch]. Each
        // branch's row count equals branchStems[branch].length (3 for branch 1, 2 for branch 2),
        // and that match lets computeStrength pair branchStrengths[i][k] with
        // branchElementIds[i][k].
        float branchStrengths[][] = new float[pillars[1].length][];
        for (int i = 0; i < branchStrengths.length; i++) {
            int branch = pillars[1][i];
            branchStrengths[i] = new float[branchStrengthTable[branch].length];
            for (int j = 0; j < branchStrengths[i].length; j++) {
                // Example: pillar branch 2 under month branch 0 gives branchStrengthTable[2][0][0]
                // = 0.3 and branchStrengthTable[2][1][0] = 0.84, one score per hidden stem.
                branchStrengths[i][j] = branchStrengthTable[branch][j][getMonthBranch()];
                if (DebugConfig.DEBUG) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("获取地支的数据： i= ").append(i)

                            .append(" j =").append(j).append(" 地支：").append(branch).append(" 地支的值： ").append(branchStrengths[i][j]);
                }
            }
        }
        return branchStrengths;
    }

    /**
     * Get stem wuxing ids
     *
     * @return stem wuxing id
     */
    private int[] getStemElements() {
        // Here a stem's element id is its index halved, so stems 0 and 1 give 0 and stems 8 and 9
        // give 4. Indices 0–9 land in 0–4, the range wuXingStrengths expects.
        int[] stemElements = new int[pillars[0].length];
        for (int i = 0; i < stemElements.length; i++) {
            stemElements[i] = pillars[0][i] / 2;
        }

        return stemElements;
    }

    /**
     * Get branch stem wuxing ids
     *
     * @return branch stem wuxing id
     */
    private int[][] getBranchElements() {
        // The same halving is applied to the stems listed in branchStems. Branch 2 lists stems 2
        // and 0, giving ids 1 and 0 in the row order of branchStrengthTable[2].
        int[][] branchElements = new int[pillars[1].length][];
        for (int i = 0; i < branchElements.length; i++) {
            int branch = pillars[1][i];
            branchElements[i] = new int[branchStems[branch].length];
            for (int j = 0; j < branchElements[i].length; j++) {
                branchElements[i][j] = branchStems[branch][j] / 2;
                StringBuilder builder = new StringBuilder();
                builder.append("地支臧干：").append(branchStems[branch][j]);

            }
        }
        return branchElements;
    }

    /**
     * Stem branch wuxing table
     */
    public static final int[][] branchStems =

    {{9}, {9, 7, 5}, {2, 0}, {1}, {1, 9, 4}, {6, 2}, {3}, {3, 1, 5}, {8, 6}, {7},
            {7, 3, 4}, {0, 8}};

    /**
     * Computing the element strength.
     */
    private void computeStrength() {
        // Scores stay per pillar position, not per element, until the sums below.
        float[] stemStrengths = new float[pillars[0].length];
        if (DebugConfig.DEBUG) {
            //Show stemStrengthTable数据
            float[] stemdata = stemStrengthTable[getMonthBranch()];

            StringBuffer stemStrength = new StringBuffer();
            stemStrength.append("================天干的一条数据===============");
            int len = stemdata.length;
            for (int i = 0; i < len; i++) {
                stemStrength.append(stemdata[i] + "、");
            }
        }

        for (int i = 0; i < stemStrengths.length; i++) {
            int stem = pillars[0][i];
            // Example: month branch 0 and stem 8 give stemStrengthTable[0][8] = 1.2, which later
            // counts toward element id 8 / 2 = 4.
            stemStrengths[i] = stemStrengthTable[getMonthBranch()][stem];
            if (DebugConfig.DEBUG) {
                StringBuilder builder = new StringBuilder();
                builder.append(i).append(" 获取天干数据:")

                        .append("天干：").append(stem).append(" 天干所得的值：").append(stemStrengths[i]);
            }
        }

        // These four calls read only pillars and the tables, so their order among themselves does
        // not matter.
        float[][] branchStrengths = getBranchStrengths();

        int[] stemElementIds = getStemElements();
        int[][] branchElementIds = getBranchElements();
        if (DebugConfig.DEBUG) {
            //显示天干的五行地支的五行

            StringBuffer strength = new StringBuffer();
            strength.append("============天干 Strength===========\n");
            int len = stemStrengths.length;
            for (int i = 0; i < len; i++) {
                strength.append(stemStrengths[i] + "、");
            }
            strength.append("\n============地支 Strength===========\n");
            for (int i = 0; i < branchStrengths.length; i++) {
                float temp[] = branchStrengths[i];
                int len1 = temp.length;
                for (int j = 0; j < len1; j++) {
                    strength.append(temp[j] + "、");
                }
            }
            strength.append("\n============天干五行 id===========\n");
            for (int i = 0; i < stemElementIds.length; i++) {
                strength.append(stemElementIds[i] + "、");
            }
            strength.append("\n============这是地支五行 id===========\n");
            for (int i = 0; i < branchElementIds.length; i++) {
                int temp[] = branchElementIds[i];
                for (int j = 0; j < temp.length; j++) {
                    strength.append(temp[j] + "、");
                }
            }
        }

        // Totals start at 0 and every table score is positive, so an element absent from the chart
        // stays at 0, the lowest possible total.
        float[] wuXingStrengths = new float[5];

        //Compute the stem's wuxing strengths and add to the wuxing strengths array
        for (int i = 0; i < stemElementIds.length; i++) {
            // With the stem example above, 1.2 is added to wuXingStrengths[4]. Stems sharing an
            // element simply add up.
            wuXingStrengths[stemElementIds[i]] += stemStrengths[i];
        }

        //Compute the branch's wuxing strengths and add to the wuxing strengths array
        for (int i = 0; i < branchElementIds.length; i++) {
            for (int k = 0; k < branchElementIds[i].length; k++) {
                int element = branchElementIds[i][k];
                // Continuing the branch 2 example under month branch 0, 0.3 goes to id 1 and 0.84
                // to id 0, because position k ties each score to the k-th hidden stem.
                wuXingStrengths[element] += branchStrengths[i][k];
                if (DebugConfig.DEBUG) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("J=").append(i).append(" k=").append(k).append(" 地支五行ID:")
                            .append(element).append(" 地支五行的值：").append(branchStrengths[i][k]);
                }
            }
        }

        //Favourite

        int[][][] wuXingFavorable =
                {
                        {{0, 4}, {3, 1, 2}},
                        {{1, 0}, {3, 4, 2}},
                        {{2, 1}, {3, 0, 4}},
                        {{3, 2}, {0, 4, 1}},
                        {{4, 3}, {0, 1, 2}}
                };

        //The day stem's wuxing determines the favourite combination
        int[][] favorable = wuXingFavorable[stemElementIds[2]];

        StringBuilder builder2 = new StringBuilder();
        builder2.append("=五行=").append(stemElementIds[2]);

        // wuXingFavorable is chosen by the day stem's element id (stemElementIds[2]). Each of its
        // rows splits all five ids into a pair and a triple, and each group's total sums its
        // members' element totals.
        float wuXingFavorableStrengths[] = new float[favorable.length];
        for (int i = 0; i < favorable.length; i++) {
            for (int j = 0; j < favorable[i].length; j++) {
                wuXingFavorableStrengths[i] += wuXingStrengths[favorable[i][j]];
                if (DebugConfig.DEBUG) {
                    StringBuilder builder3 = new StringBuilder();
                    builder3.append("五行值：").append(wuXingStrengths[favorable[i][j]]);

                }
            }
        }

        //Select the one with less strength value

        int idx = wuXingFavorableStrengths[0] > wuXingFavorableStrengths[1] ? 1 : 0;

        // idx is 1 only when the pair's total is strictly greater than the triple's, so a tie
        // picks the pair. Both idx values run the same search.
        switch (idx) {
            case 0:
            case 1:
                int minFavor = 0;
                // Each total is at most sixteen scores of at most 1.2, so the start value 10000 is
                // above any total and the first member always sets minFavor.
                float min = 10000;
                for (int i = 0; i < favorable[idx].length; i++) {
                    int idleV = favorable[idx][i];

                    if (DebugConfig.DEBUG) {
                        StringBuilder builder5 = new StringBuilder();
                        builder5.append("每个五行的值：").append(idleV).append("  分数：").append(wuXingStrengths[idleV]);
                    }
                    // The strict comparison keeps the earlier member on ties, so group order
                    // decides equal totals.
                    if (min > wuXingStrengths[idleV]) {
                        min = wuXingStrengths[idleV];
                        if (DebugConfig.DEBUG) {
                            StringBuilder builder4 = new StringBuilder();
                            builder4.append(i).append(" 最小值：").append(min).append(" 喜用神：").append(idleV);
                        }

                        minFavor = idleV;
                    }
                }

                // The weakest id is remapped 0→1, 1→3, 2→4, 3→0, 4→2. Example: day stem 4 (element
                // 2) has groups {2,1} and {3,0,4}. With totals 1.2 and 0.3 for ids 2 and 1 against
                // 2.84 for the triple, the pair wins, id 1 is weakest, and favorableElement
                // becomes 3.
                switch (minFavor) {
                    case 0:
                        favorableName = wuXingNames[1];
                        favorableElement = 1;
                        break;
                    case 1:
                        favorableName = wuXingNames[3];
                        favorableElement = 3;
                        break;
                    case 2:
                        favorableName = wuXingNames[4];
                        favorableElement = 4;
                        break;
                    case 3:
                        favorableName = wuXingNames[0];
                        favorableElement = 0;
                        break;
                    case 4:
                        favorableName = wuXingNames[2];
                        favorableElement = 2;
                        break;
                }
                // minFavor only ever takes values from the groups, all in 0–4. So one case always
                // matches and both public fields are set whenever the pillar indices are in range.
                break;
        }
    }
}
