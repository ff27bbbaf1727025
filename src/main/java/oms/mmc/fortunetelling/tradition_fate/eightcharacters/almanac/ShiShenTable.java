/*
 * Holds two lookup tables indexed by day stem: one against another stem and one against a branch.
 * Each group of getters reads the same cell of its table under different names, so
 * getShiShenIndex, getShiShenScore and getShiShenBonus always return the same value for the same
 * arguments.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

public final class ShiShenTable {

    // Rows: day stem, columns: other stem
    static final int[][] shiShenTable = {
            {0, 1, 3, 2, 5, 4, 7, 6, 9, 8},
            {1, 0, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 0, 1, 3, 2, 5, 4, 7, 6},
            {8, 9, 1, 0, 2, 3, 4, 5, 6, 7},
            {7, 6, 9, 8, 0, 1, 3, 2, 5, 4},
            {6, 7, 8, 9, 1, 0, 2, 3, 4, 5},
            {5, 4, 7, 6, 9, 8, 0, 1, 3, 2},
            {4, 5, 6, 7, 8, 9, 1, 0, 2, 3},
            {3, 2, 5, 4, 7, 6, 9, 8, 0, 1},
            {2, 3, 4, 5, 6, 7, 8, 9, 1, 0}
    };

    /**
     * Both indexes run from 0 to 9, and any other value throws ArrayIndexOutOfBoundsException; for
     * example, row 2, column 0 gives 9.
     */
    public static int getShiShenIndex(int row, int column) {
        return shiShenTable[row][column];
    }

    public static int getShiShenScore(int row, int column) {
        return shiShenTable[row][column];
    }

    public static int getShiShenBonus(int row, int column) {
        return shiShenTable[row][column];
    }

    // Rows: day stem, columns: one of the twelve branches
    static final int[][] monthScoreTable = {
            {8, 4, 0, 1, 5, 3, 2, 4, 7, 6, 5, 9},
            {9, 5, 1, 0, 4, 2, 3, 5, 6, 7, 4, 8},
            {6, 2, 9, 8, 3, 0, 1, 2, 5, 4, 3, 7},
            {7, 3, 8, 9, 2, 1, 0, 3, 4, 5, 2, 6},
            {4, 1, 7, 6, 0, 9, 8, 1, 3, 2, 0, 5},
            {5, 0, 6, 7, 1, 8, 9, 0, 2, 3, 1, 4},
            {2, 8, 5, 4, 9, 7, 6, 8, 0, 1, 9, 3},
            {3, 9, 4, 5, 8, 6, 7, 9, 1, 0, 8, 2},
            {1, 6, 3, 2, 7, 5, 4, 6, 9, 8, 7, 0},
            {0, 7, 2, 3, 6, 4, 5, 7, 8, 9, 6, 1}
    };

    /**
     * Columns run from 0 to 11 and cells from 0 to 9, with repeats within a row; for example, row
     * 0 holds 4 at columns 1 and 7. All four month getters return the same cell.
     */
    public static int getMonthIndex(int row, int column) {
        return monthScoreTable[row][column];
    }

    public static int getMonthScore(int row, int column) {
        return monthScoreTable[row][column];
    }

    public static int getMonthBonus(int row, int column) {
        return monthScoreTable[row][column];
    }

    public static int getMonthAdjust(int row, int column) {
        return monthScoreTable[row][column];
    }
}
