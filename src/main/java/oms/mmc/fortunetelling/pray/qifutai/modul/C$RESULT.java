package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Result codes for selection screens.
 */
public final class C$RESULT {
    public static final int select_daxian = 10001;
    public static final int select_xiang = 10002;
    public static final int select_shentai = 10003;
}
