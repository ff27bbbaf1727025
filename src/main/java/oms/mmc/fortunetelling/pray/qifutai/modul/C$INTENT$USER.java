package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Intent extra keys for user choices.
 */
public final class C$INTENT$USER {
    //选择的大仙序号
    public static final String select_daxian_index = "select_daxian_id";
    /**
     * Shares its value with the shared-preference key.
     */
    public static final String select_shentai_index = C$SHARED$KEY$USER.select_shentai_index;

    public static final String select_xiang_index = C$SHARED$KEY$USER.select_xiang_index;
    //当前选择的大仙位置
    public static final String select_daxian_position = "select_daxian_position";
}
