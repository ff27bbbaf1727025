/*
 * Treats null, zero length, and the literal texts "NULL" and "null" as empty. The text match works
 * only for String inputs, since String.equals rejects other CharSequence types.
 */
package oms.mmc.fortunetelling.baselibrary.util;

public final class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0 || "NULL".equals(str) || "null".equals(str)) {
            return true;
        } else {
            return false;
        }
    }
}
