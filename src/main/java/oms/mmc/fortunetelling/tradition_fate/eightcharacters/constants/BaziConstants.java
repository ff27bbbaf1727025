/*
 * Holds shared settings for the module: addresses, display names, preference keys, a module name
 * and a network timeout. It also has two lookups that turn a zero-based index into a fixed key
 * string.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.constants;

public final class BaziConstants {

    public static String shopUrl = "http:\\/\\/m.vendor.example\\/Shop\\/index?channel=android_baziyunshi";

    public static String mallName = "\u793a\u4f8b\u5e97\u94fa";

    public static String indexUrl = "http://m.vendor.example/index?channel=android_baziyunshi";

    public static String touchName = "\u793a\u4f8b\u5e73\u53f0";

    public static String pinlunKey = "pinlun_or_not";

    public static String nextGuideKey = "guide_to_next_or_not";

    public static String moduleName = "baziyunshi";

    /**
     * 15000 milliseconds, that is 15 seconds.
     */
    public static int timeoutMillis = 15000;


    /**
     * Maps an index from 0 to 6 to one of seven fortune-category keys, in the order the switch
     * lists them; for example, 3 returns "caifuyunshi". Any other index, negative ones included,
     * returns an empty string instead of throwing.
     */
    public static String getYunshiType(int i) {

        String s;

        switch (i) {

            case 0:

                s = "zhengtiyunshi";

                break;


            case 1:

                s = "shiyeyunshi";

                break;


            case 2:

                s = "ganqingyunshi";

                break;


            case 3:

                s = "caifuyunshi";

                break;


            case 4:

                s = "jiankangyunshi";

                break;


            case 5:

                s = "xingyunpeishi";

                break;


            case 6:

                s = "xingyunhaoma";

                break;


            default:

                s = "";

                break;


        }

        return s;

    }


    /**
     * Maps a zero-based month index to its key, so 0 gives "yiyue" and 11 gives "shieryue"; any
     * value outside 0 to 11 returns an empty string.
     */
    public static String getMonthName(int i) {

        String s;

        switch (i) {

            case 0:

                s = "yiyue";

                break;


            case 1:

                s = "eryue";

                break;


            case 2:

                s = "sanyue";

                break;


            case 3:

                s = "siyue";

                break;


            case 4:

                s = "wuyue";

                break;


            case 5:

                s = "liuyue";

                break;


            case 6:

                s = "qiyue";

                break;


            case 7:

                s = "bayue";

                break;


            case 8:

                s = "jiuyue";

                break;


            case 9:

                s = "shiyue";

                break;


            case 10:

                s = "shiyiyue";

                break;


            case 11:

                s = "shieryue";

                break;


            default:

                s = "";

                break;


        }

        return s;


    }
}
