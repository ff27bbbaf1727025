/*
 * Reads the first two characters of a code string as an integer.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac;

public final class CodeParser {
    public static int parseFirstTwo(final String code) {
        return Integer.parseInt(code.substring(0, 2));
    }
}
