package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Preference file names.
 */
public final class C$SHARED$NAME {
    public static final String qifu_main = "QiFu_Main";

    public static final String user_data = "QiFu_User_Data";

}
