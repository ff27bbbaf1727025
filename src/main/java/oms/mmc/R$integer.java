/*
 * Binds fourteen names to fixed int values through public static final fields, with no methods or
 * mutable state; like the id table, each value is a compile-time constant copied into any class
 * that reads it.
 */
package oms.mmc;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427354;
    public static final int abc_config_activityShortDur = 2131427355;
    public static final int abc_max_action_buttons = 2131427328;
    public static final int cancel_button_image_alpha = 2131427363;
    /**
     * The eight oms_mmc_lingji_category_* names hold 2131427366 to 2131427373, one apart in name
     * order, and status_bar_notification_info_maxnum follows at 2131427374.
     */
    public static final int oms_mmc_lingji_category_blessing = 2131427366;
    public static final int oms_mmc_lingji_category_caiyun_guangyun = 2131427367;
    public static final int oms_mmc_lingji_category_divination = 2131427368;
    public static final int oms_mmc_lingji_category_hesperian_fate = 2131427369;
    public static final int oms_mmc_lingji_category_hexagramssign = 2131427370;
    public static final int oms_mmc_lingji_category_loverspair = 2131427371;
    public static final int oms_mmc_lingji_category_tools = 2131427372;
    public static final int oms_mmc_lingji_category_tradition_fate = 2131427373;
    public static final int oms_mmc_push_language = 2131427353;
    public static final int status_bar_notification_info_maxnum = 2131427374;
}
