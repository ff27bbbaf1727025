/*
 * Drawn indices, as decimal strings, that trigger ResultFragment's rating updates.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.index;

public final class HuangDaXianIndex {
    public static String[] indices = new String[]{
            "1",
            "73",
            "91",
    };
}
