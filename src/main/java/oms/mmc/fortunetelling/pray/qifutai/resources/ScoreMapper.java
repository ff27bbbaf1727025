/*
 * Maps score codes to values: 0, 1 and 4 give 10, 2 gives 5, 5 gives -3, and any other code, such
 * as 3, gives 0.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

public final class ScoreMapper {

    public static int mapCodeToValue(int score) {
        int value = 0;
        switch (score) {
            case 0:
            case 1:
            case 4:
                value = 10;
                break;
            case 2:
                value = 5;
                break;
            case 5:
                value = -3;
                break;
            default:
                break;
        }
        return value;
    }
}
