/*
 * Holds the integer identifiers that Android's build tools assign to the app's animation
 * resources, one public static final int per animation, so code can refer to an animation by a
 * constant rather than by file name. A caller passes one of these values to an Android API that
 * loads or runs an animation, and the platform looks it up in the packaged resource table. Because
 * every field is a compile-time constant, Java copies its value into each class that reads it.
 */
package oms.mmc.lingji.plug;

/**
 * The class is final and declares only static constants, so it is never subclassed or
 * instantiated. Changing a value here without rebuilding its callers leaves them holding the old
 * number.
 */
public final class R$anim {
    /**
     * Values rise in the alphabetical order of the field names, usually by one per entry:
     * abc_fade_in is 2130968576, and abc_fade_out just after it is 2130968577.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    public static final int activity_logo = 2130968586;
    public static final int activity_scale_down_enter = 2130968587;
    public static final int activity_scale_down_exit = 2130968588;
    public static final int activity_scale_up_enter = 2130968589;
    public static final int activity_scale_up_exit = 2130968590;
    public static final int arrow_rotate = 2130968591;
    public static final int default_loading = 2130968592;
    public static final int design_bottom_sheet_slide_in = 2130968593;
    public static final int design_bottom_sheet_slide_out = 2130968594;
    public static final int design_fab_in = 2130968595;
    public static final int design_fab_out = 2130968596;
    public static final int design_snackbar_in = 2130968597;
    public static final int design_snackbar_out = 2130968598;
    /**
     * dialog_tv_off sorts before dialog_tv_on, so it carries the lower value, 2130968599, one
     * below its counterpart.
     */
    public static final int dialog_tv_off = 2130968599;
    public static final int dialog_tv_on = 2130968600;
    public static final int fade_in = 2130968601;
    public static final int fade_out = 2130968602;
    public static final int fy_dade_bai = 2130968603;
    public static final int fy_dade_bottom_in = 2130968604;
    public static final int fy_dade_bottom_out = 2130968605;
    public static final int fy_direct_left_in = 2130968606;
    public static final int fy_direct_left_out = 2130968607;
    public static final int fy_direct_right_in = 2130968608;
    public static final int fy_direct_right_out = 2130968609;
    public static final int fy_lingfu_light = 2130968610;
    public static final int fy_main_text = 2130968611;
    public static final int fy_slide_left_in = 2130968612;
    public static final int fy_slide_left_out = 2130968613;
    public static final int fy_slide_right_in = 2130968614;
    public static final int fy_slide_right_out = 2130968615;
    public static final int in_from_left = 2130968616;
    public static final int in_from_right = 2130968617;
    public static final int left_out = 2130968618;
    public static final int lingji_left_out = 2130968619;
    public static final int lingji_loading_exit = 2130968620;
    public static final int lingji_right_in = 2130968621;
    public static final int lingji_scale = 2130968622;
    public static final int lingji_slide_bottom_down = 2130968623;
    public static final int lingji_slide_bottom_up = 2130968624;
    public static final int lingji_stay = 2130968625;
    public static final int lingji_toast_anim_in = 2130968626;
    public static final int lingji_toast_anim_out = 2130968627;
    /**
     * This value is two above lingji_toast_anim_out's 2130968627, so an identifier cannot be
     * worked out from a field's position in the list and has to be read from the named constant.
     */
    public static final int mbti_left_in = 2130968629;
    public static final int mbti_left_out = 2130968630;
    public static final int mbti_menu_in = 2130968631;
    public static final int mbti_menu_out = 2130968632;
    public static final int mbti_right_in = 2130968633;
    public static final int mbti_right_out = 2130968634;
    public static final int new_year_dialog_sign = 2130968635;
    public static final int oms_mmc_popup_in = 2130968636;
    public static final int oms_mmc_popup_out = 2130968637;
    public static final int out_to_left = 2130968638;
    public static final int out_to_right = 2130968639;
    public static final int qifu_biggift_anim0 = 2130968640;
    public static final int qifu_biggift_anim1 = 2130968641;
    public static final int qifu_biggift_anim2 = 2130968642;
    public static final int qifu_biggift_anim3 = 2130968643;
    public static final int qifu_biggift_anim4 = 2130968644;
    public static final int qifu_bling_fade = 2130968645;
    public static final int qifu_bling_fade_3 = 2130968646;
    public static final int qifu_dialog_hide = 2130968647;
    public static final int qifu_dialog_show = 2130968648;
    public static final int qifu_gongfeng_progress_anim = 2130968649;
    public static final int qifu_guangquan_anim0 = 2130968650;
    public static final int qifu_guangquan_anim1 = 2130968651;
    public static final int qifu_guangquan_anim2 = 2130968652;
    public static final int qifu_guangquan_anim3 = 2130968653;
    public static final int qifu_light_spots = 2130968654;
    public static final int qifu_score_anim = 2130968655;
    public static final int qifu_score_anim2 = 2130968656;
    public static final int qifu_sun_anim = 2130968657;
    /**
     * right_in and in_from_right are separate fields with different values, 2130968658 and
     * 2130968617, so each one names its own resource even though the names are alike.
     */
    public static final int right_in = 2130968658;
    public static final int ziwei_plug_bottom_in = 2130968659;
    public static final int ziwei_plug_right_in = 2130968660;
    public static final int ziwei_plug_right_out = 2130968661;
    public static final int ziwei_plug_rotate_anim = 2130968662;
    public static final int ziwei_plug_rotate_anim2 = 2130968663;
    /**
     * This is the highest identifier in the class, 2130968664, which closes the range the
     * animation fields cover.
     */
    public static final int ziwei_plug_top_out = 2130968664;
}
