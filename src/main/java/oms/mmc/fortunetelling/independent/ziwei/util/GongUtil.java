package oms.mmc.fortunetelling.independent.ziwei.util;

import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanCellView;

/**
 * Palace index helpers for the pattern rules.
 */
public final class GongUtil {

    /** Brings any palace index into 0..11, e.g. -4 → 8, 14 → 2. */
    public static int wrapIndex12(int index) {
        return MingPanCellView.wrapIndex12(index);
    }
}
