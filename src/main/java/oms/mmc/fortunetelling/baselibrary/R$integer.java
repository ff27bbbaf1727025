/*
 * Maps integer resource names to the ids that Resources.getInteger(id) takes. The number itself,
 * such as a duration or a line limit, is read from the packaged resources at run time, so the
 * constants below are keys rather than configured values.
 */
package oms.mmc.fortunetelling.baselibrary;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427354;
    public static final int abc_config_activityShortDur = 2131427355;
    public static final int abc_max_action_buttons = 2131427328;
    public static final int bottom_sheet_slide_duration = 2131427362;
    public static final int cancel_button_image_alpha = 2131427363;
    public static final int design_snackbar_text_max_lines = 2131427329;
    /**
     * The consecutive category ids 2131427366 to 2131427373 say nothing about the integers those
     * entries hold.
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

    public R$integer() {
    }
}
