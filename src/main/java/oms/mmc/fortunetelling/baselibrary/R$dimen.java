/*
 * Maps each dimension resource name of this library to the int id that Android resource lookups
 * take, so code can ask for a size by a checked Java name rather than a string. Nothing here
 * computes a length: every member is a public static final int. An id becomes pixels only at run
 * time, through calls such as Resources.getDimensionPixelSize(id), which rounds to whole pixels,
 * or getDimension(id), which returns a float; both resolve the value against the current density
 * and configuration.
 */
package oms.mmc.fortunetelling.baselibrary;

/**
 * Holds no state, so callers read R$dimen.NAME without an instance. Each field is a constant
 * variable, which the Java compiler copies into every class that reads it. Changing a number here
 * therefore leaves already compiled callers holding the old id until they are rebuilt as well.
 */
public final class R$dimen {
    /**
     * Treat each value as an opaque key into the app's packaged resource table: only equality
     * matters, and a larger id does not mean a larger size. Zero is never a valid id. Asking a
     * Resources object for an id it has no dimension entry for throws Resources.NotFoundException
     * instead of returning 0.
     */
    public static final int LingJi_ButtonFontSize = 2131296340;
    public static final int LingJi_Default_TopBar_Height = 2131296341;
    /**
     * The number in a name such as LingJi_Dp_10 is only text; the length comes from the resource
     * value at lookup time. If that value is 10dp, getDimensionPixelSize returns 20 on a device
     * with density 2.0 and 30 at density 3.0, so code must not hard-code the pixel result seen on
     * one device.
     */
    public static final int LingJi_Dp_10 = 2131296342;
    public static final int LingJi_Dp_12 = 2131296343;
    public static final int LingJi_Dp_14 = 2131296344;
    public static final int LingJi_Dp_15 = 2131296345;
    public static final int LingJi_Dp_16 = 2131296346;
    public static final int LingJi_Dp_18 = 2131296347;
    public static final int LingJi_Dp_20 = 2131296348;
    public static final int LingJi_Dp_22 = 2131296349;
    public static final int LingJi_Dp_24 = 2131296350;
    public static final int LingJi_Dp_26 = 2131296351;
    public static final int LingJi_Dp_28 = 2131296352;
    public static final int LingJi_Dp_30 = 2131296353;
    /**
     * Fields are ordered by name, not by value: LingJi_Dp_7 sorts after LingJi_Dp_30 as text, and
     * its id, 2131296354, is one above that entry's. Neither the listing order nor the id tells
     * which size is larger.
     */
    public static final int LingJi_Dp_7 = 2131296354;
    public static final int LingJi_Dp_8 = 2131296355;
    /**
     * Text sizes read with getDimensionPixelSize or getDimension are already in pixels, so they go
     * to TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size). The one-argument setTextSize
     * treats its input as sp and scales it again: a 10sp value resolved to 30px at scale 3.0 would
     * become 30sp and be drawn at 90px.
     */
    public static final int LingJi_FontSize_10 = 2131296356;
    public static final int LingJi_FontSize_12 = 2131296357;
    public static final int LingJi_FontSize_14 = 2131296358;
    public static final int LingJi_FontSize_15 = 2131296359;
    public static final int LingJi_FontSize_16 = 2131296360;
    public static final int LingJi_FontSize_18 = 2131296361;
    public static final int LingJi_FontSize_20 = 2131296362;
    /**
     * LingJi_FontSize_20_minu breaks the run of neighbouring ids. It is 2131296378, while
     * LingJi_FontSize_20 and LingJi_FontSize_22 beside it are 2131296362 and 2131296363, so code
     * must never find one id by adding an offset to another.
     */
    public static final int LingJi_FontSize_20_minu = 2131296378;
    public static final int LingJi_FontSize_22 = 2131296363;
    public static final int LingJi_FontSize_24 = 2131296364;
    public static final int LingJi_FontSize_8 = 2131296365;
    /**
     * Ids from here on are unrelated to the block above. abc_action_bar_content_inset_material is
     * 2131296305, below every LingJi_ entry, and the lowest value in the class, 2131296256,
     * belongs to abc_alert_dialog_button_bar_height further down.
     */
    public static final int abc_action_bar_content_inset_material = 2131296305;
    public static final int abc_action_bar_default_height_material = 2131296270;
    public static final int abc_action_bar_default_padding_end_material = 2131296306;
    public static final int abc_action_bar_default_padding_start_material = 2131296307;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296379;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296380;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296381;
    public static final int abc_action_bar_progress_bar_size = 2131296271;
    public static final int abc_action_bar_stacked_max_height = 2131296382;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296383;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296384;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296385;
    public static final int abc_action_button_min_height_material = 2131296386;
    public static final int abc_action_button_min_width_material = 2131296387;
    public static final int abc_action_button_min_width_overflow_material = 2131296388;
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296389;
    public static final int abc_button_inset_vertical_material = 2131296390;
    public static final int abc_button_padding_horizontal_material = 2131296391;
    public static final int abc_button_padding_vertical_material = 2131296392;
    public static final int abc_config_prefDialogWidth = 2131296274;
    public static final int abc_control_corner_material = 2131296393;
    public static final int abc_control_inset_material = 2131296394;
    public static final int abc_control_padding_material = 2131296395;
    public static final int abc_dialog_fixed_height_major = 2131296275;
    public static final int abc_dialog_fixed_height_minor = 2131296276;
    public static final int abc_dialog_fixed_width_major = 2131296277;
    public static final int abc_dialog_fixed_width_minor = 2131296278;
    public static final int abc_dialog_list_padding_vertical_material = 2131296396;
    public static final int abc_dialog_min_width_major = 2131296279;
    public static final int abc_dialog_min_width_minor = 2131296280;
    public static final int abc_dialog_padding_material = 2131296397;
    public static final int abc_dialog_padding_top_material = 2131296398;
    public static final int abc_disabled_alpha_material_dark = 2131296399;
    public static final int abc_disabled_alpha_material_light = 2131296400;
    public static final int abc_dropdownitem_icon_width = 2131296401;
    public static final int abc_dropdownitem_text_padding_left = 2131296402;
    public static final int abc_dropdownitem_text_padding_right = 2131296403;
    public static final int abc_edit_text_inset_bottom_material = 2131296404;
    public static final int abc_edit_text_inset_horizontal_material = 2131296405;
    public static final int abc_edit_text_inset_top_material = 2131296406;
    public static final int abc_floating_window_z = 2131296407;
    public static final int abc_list_item_padding_horizontal_material = 2131296408;
    public static final int abc_panel_menu_list_width = 2131296409;
    public static final int abc_search_view_preferred_width = 2131296410;
    public static final int abc_search_view_text_min_width = 2131296281;
    public static final int abc_seekbar_track_background_height_material = 2131296411;
    public static final int abc_seekbar_track_progress_height_material = 2131296412;
    public static final int abc_select_dialog_padding_start_material = 2131296413;
    public static final int abc_switch_padding = 2131296337;
    public static final int abc_text_size_body_1_material = 2131296414;
    public static final int abc_text_size_body_2_material = 2131296415;
    public static final int abc_text_size_button_material = 2131296416;
    public static final int abc_text_size_caption_material = 2131296417;
    public static final int abc_text_size_display_1_material = 2131296418;
    public static final int abc_text_size_display_2_material = 2131296419;
    public static final int abc_text_size_display_3_material = 2131296420;
    public static final int abc_text_size_display_4_material = 2131296421;
    public static final int abc_text_size_headline_material = 2131296422;
    public static final int abc_text_size_large_material = 2131296423;
    public static final int abc_text_size_medium_material = 2131296424;
    public static final int abc_text_size_menu_material = 2131296425;
    public static final int abc_text_size_small_material = 2131296426;
    public static final int abc_text_size_subhead_material = 2131296427;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296272;
    public static final int abc_text_size_title_material = 2131296428;
    public static final int abc_text_size_title_material_toolbar = 2131296273;
    public static final int ali_feedback_column_up_unit_margin = 2131296429;
    public static final int ali_feedback_common_text_size = 2131296430;
    public static final int ali_feedback_title_bar_height = 2131296431;
    public static final int ali_feedback_title_middle_margin = 2131296432;
    public static final int cardview_compat_inset_shadow = 2131296434;
    /**
     * An id passed straight where a length is expected still compiles, because int widens to
     * float. View.setElevation(R$dimen.cardview_default_elevation) would set an elevation of about
     * 2.1 billion pixels, so the value must first go through getDimension.
     */
    public static final int cardview_default_elevation = 2131296435;
    public static final int cardview_default_radius = 2131296436;
    public static final int design_appbar_elevation = 2131296437;
    public static final int design_bottom_sheet_modal_elevation = 2131296438;
    public static final int design_bottom_sheet_modal_peek_height = 2131296439;
    public static final int design_fab_border_width = 2131296440;
    public static final int design_fab_elevation = 2131296441;
    public static final int design_fab_image_size = 2131296442;
    public static final int design_fab_size_mini = 2131296443;
    public static final int design_fab_size_normal = 2131296444;
    public static final int design_fab_translation_z_pressed = 2131296445;
    public static final int design_navigation_elevation = 2131296446;
    public static final int design_navigation_icon_padding = 2131296447;
    public static final int design_navigation_icon_size = 2131296448;
    public static final int design_navigation_max_width = 2131296311;
    public static final int design_navigation_padding_bottom = 2131296449;
    public static final int design_navigation_separator_vertical_padding = 2131296450;
    public static final int design_snackbar_action_inline_max_width = 2131296312;
    public static final int design_snackbar_background_corner_radius = 2131296313;
    public static final int design_snackbar_elevation = 2131296451;
    public static final int design_snackbar_extra_spacing_horizontal = 2131296314;
    public static final int design_snackbar_max_width = 2131296315;
    public static final int design_snackbar_min_width = 2131296316;
    public static final int design_snackbar_padding_horizontal = 2131296452;
    public static final int design_snackbar_padding_vertical = 2131296453;
    public static final int design_snackbar_padding_vertical_2lines = 2131296317;
    public static final int design_snackbar_text_size = 2131296454;
    public static final int design_tab_max_width = 2131296455;
    public static final int design_tab_scrollable_min_width = 2131296318;
    public static final int design_tab_text_size = 2131296456;
    public static final int design_tab_text_size_2line = 2131296457;
    public static final int disabled_alpha_material_dark = 2131296458;
    public static final int disabled_alpha_material_light = 2131296459;
    public static final int highlight_alpha_material_colored = 2131296502;
    public static final int highlight_alpha_material_dark = 2131296503;
    public static final int highlight_alpha_material_light = 2131296504;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296505;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131296506;
    public static final int item_touch_helper_swipe_escape_velocity = 2131296507;
    public static final int lingji_news_height = 2131296322;
    public static final int lingji_newyear_dialog_large_text_size = 2131296366;
    public static final int lingji_newyear_dialog_normal_text_size = 2131296367;
    public static final int lingji_newyear_dialog_padding = 2131296368;
    public static final int lingji_newyear_dialog_small_text_size = 2131296369;
    public static final int lingji_shadow_width = 2131296370;
    public static final int lingji_tab_line_height = 2131296371;
    public static final int lingji_tab_view_height = 2131296372;
    public static final int lingji_tab_width = 2131296373;
    public static final int lingji_top_leftbtn_margin = 2131296374;
    public static final int lingji_top_view_height = 2131296375;
    public static final int lingji_usercenter_height = 2131296323;
    public static final int notification_large_icon_height = 2131296508;
    public static final int notification_large_icon_width = 2131296509;
    public static final int notification_subtext_size = 2131296510;
    public static final int oms_mmc_ad_heigh = 2131296268;
    /**
     * The 0 in oms_mmc_dp0 is part of the name: the id is 2131296511, and whatever length the
     * entry holds is known only after lookup. getDimensionPixelSize returns 0 for a resource of 0,
     * while any non-zero value that rounds below one pixel comes back as 1.
     */
    public static final int oms_mmc_dp0 = 2131296511;
    public static final int oms_mmc_dp1 = 2131296512;
    public static final int oms_mmc_dp10 = 2131296513;
    public static final int oms_mmc_dp100 = 2131296514;
    public static final int oms_mmc_dp20 = 2131296301;
    public static final int oms_mmc_dp25 = 2131296515;
    public static final int oms_mmc_dp30 = 2131296516;
    public static final int oms_mmc_dp35 = 2131296517;
    public static final int oms_mmc_dp4 = 2131296518;
    public static final int oms_mmc_dp40 = 2131296519;
    public static final int oms_mmc_dp45 = 2131296520;
    public static final int oms_mmc_dp5 = 2131296521;
    public static final int oms_mmc_dp50 = 2131296522;
    public static final int oms_mmc_dp60 = 2131296523;
    public static final int oms_mmc_dp8 = 2131296524;
    public static final int oms_mmc_index_text_size = 2131296525;
    public static final int oms_mmc_large = 2131296526;
    public static final int oms_mmc_lunar_date_font_size = 2131296269;
    public static final int oms_mmc_media = 2131296527;
    public static final int oms_mmc_multi_pay_dialog_margin_left = 2131296296;
    public static final int oms_mmc_multi_pay_dialog_margin_top = 2131296297;
    public static final int oms_mmc_small = 2131296528;
    public static final int oms_mmc_xlarge = 2131296529;
    public static final int oms_mmc_xxlarge = 2131296530;

    /**
     * Takes no arguments and sets nothing, since every member of the class is static; an instance
     * would expose only the same constants.
     */
    public R$dimen() {
    }
}
