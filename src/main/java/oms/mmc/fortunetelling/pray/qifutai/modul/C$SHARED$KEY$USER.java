package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * Preference keys for per-user pray state; values are the stored keys, so changing one loses
 * stored data.
 */
public final class C$SHARED$KEY$USER {
    /**
     * 上次进行祈福的时间
     */
    public static final String time_last_pray = "time_last_pary";
    /**
     * 最后启动Home 时间
     */
    public static final String time_last_launch = "time_last_launch";

    /**
     * 选择的大仙序号
     */
    public static final String select_daxian_index = "select_daxian_index";
    /**
     * 选择神态的序号
     */
    public static final String select_shentai_index = "select_shentai_index";
    /**
     * 当前序号的香火总量
     */
    public static final String count_xiang = "count_xiang";
    /**
     * 选择香时
     */
    public static final String select_xiang_index = "select_xiang_index";

    /**
     * 清香
     */
    public static final String time_qing_xian_index = "time_qing_xian_index";

    /**
     * 茶是否打过标识，目前类似引导状态
     */
    public static final String state_pour_tea = "state_pour_tea";

    /**
     * 上香是否打过标识，目前类似引导状态
     */
    public static final String state_shang_xiang = "state_shang_xiang";

    /**
     * 最长连续祈福天数
     */
    public static final String day_max_succession_pray = "day_max_succession_pray";

    /**
     * 当前连续祈福天数
     */
    public static final String day_current_succession_pray = "day_current_succession_pray";

    /**
     * 总祈福天数
     */
    public static final String day_pray_total = "day_pray_total";

    /**
     * 当天拜的大仙ID
     */
    public static final String day_pray_daxian_index = "day_pray_daxian_index";
}
