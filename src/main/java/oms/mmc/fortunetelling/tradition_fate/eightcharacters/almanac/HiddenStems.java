package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

/**
 * Maps each branch index 0..11 to its hidden stem indices.
 */
public final class HiddenStems {
    /**
     * The order within each entry matters to callers that pair stems with ShiShen names; it is not
     * the order used by WuXingStrength.branchStems.
     */
    static final int[][] stemsByBranch =
            {{ 9 }, { 9, 5, 7 }, { 2, 0, 4 }, { 1 }, { 1, 4, 9 }, { 4, 2, 6 }, { 3, 5 }, { 1, 5, 3 }, { 4, 6, 8 }, { 7 }, { 7, 4, 3 }, { 8, 0 } };

    /**
     * Gets stems of branch.
     *
     * @param branchIndex the branch index
     * @return the stems of branch
     */
    public static int[] getStemsOfBranch(int branchIndex) {
        return stemsByBranch[branchIndex];
    }
}
