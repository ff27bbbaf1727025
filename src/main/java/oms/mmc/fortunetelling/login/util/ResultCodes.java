/*
 * Named integer result codes, each holding the number its name spells: zero, then negatives from
 * -1 down to -301.
 */
package oms.mmc.fortunetelling.login.util;

public final class ResultCodes {

    /**
     * None of these is final, so they are not compile-time constants: they cannot be switch case
     * labels, and any code can reassign them.
     */
    public static int RESULT_ZERO = 0;
    public static int RESULT_MINUS_ONE = -1;
    public static int RESULT_MINUS_SEVEN = -7;
    public static int RESULT_MINUS_EIGHT = -8;
    public static int RESULT_MINUS_NINE = -9;
    public static int RESULT_MINUS_TEN = -10;
    public static int RESULT_MINUS_ELEVEN = -11;
    public static int RESULT_MINUS_TWELVE = -12;
    public static int RESULT_MINUS_TWENTY = -20;
    public static int RESULT_MINUS_TWENTY_FOUR = -24;
    public static int RESULT_MINUS_ONE_HUNDRED_TWENTY_FIVE = -125;
    public static int RESULT_MINUS_ONE_HUNDRED_THIRTY_EIGHT = -138;
    public static int RESULT_MINUS_TWO_HUNDRED_ONE = -201;
    public static int RESULT_MINUS_TWO_HUNDRED_TWO = -202;
    public static int RESULT_MINUS_TWO_HUNDRED_THREE = -203;
    public static int RESULT_MINUS_THREE_HUNDRED_ONE = -301;

}
