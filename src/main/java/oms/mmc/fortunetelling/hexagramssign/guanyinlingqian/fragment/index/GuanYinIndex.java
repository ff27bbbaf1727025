/*
 * Holds index numbers, as decimal strings, that ResultFragment compares with the drawn index. A
 * match causes the rating preferences to be updated.
 */
package oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.index;

public final class GuanYinIndex {
    public static String[] indices = new String[]{
            "1",
            "4",
            "8",
            "11",
            "12",
            "18",
            "21",
            "42",
            "43",
            "45",
            "47",
            "51",
            "67",
            "73",
            "78",
            "80",
            "81",
            "86",
            "89",
            "90",
            "92",
            "96",
    };
}
