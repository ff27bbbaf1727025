/*
 * Maps layout resource names to the int IDs that Android uses to find each layout in the app's
 * packaged resources, so code can pass a field such as oms_mmc_webbrowser to an inflater instead
 * of a raw number. Every value has the form 0x7f03EEEE: 0x7f is the package byte, 0x03 is the type
 * byte shared by all layouts here, and EEEE is the entry index, so 0x7f030205 is entry 0x0205.
 * Some fields carry their value on the declaration. The rest are blank finals that the static
 * initializer sets once, when the class is first used.
 */
package oms.mmc;

public final class R$layout {
    /**
     * The abc_ layouts take entries 0x0000 through 0x0018 with no gaps, in the same order as their
     * names, so a value edited by hand here can collide with a neighbour.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    /**
     * Entry 0x001a sits apart from the abc_ run, which ends at 0x0018, so an ID cannot be worked
     * out from the field above it by adding one.
     */
    public static final int activity_push_tip_dialog = 0x7f03001a;
    /**
     * These four have no initializer, so Java does not treat them as constant expressions. They
     * cannot label a switch case or be an annotation value, and callers read the field at run time
     * once the static block below has set it.
     */
    public static final int com_velviria_frame_layout;
    public static final int com_velviria_pay_activity_main;
    public static final int com_velviria_pay_fail_dialog;
    public static final int com_velviria_pay_list_item;
    /**
     * The notification_ layouts run from entry 0x01d8 to 0x01e0, one entry each, directly before
     * oms_mmc_back_dialog at 0x01e1.
     */
    public static final int notification_media_action = 0x7f0301d8;
    public static final int notification_media_cancel_action = 0x7f0301d9;
    public static final int notification_template_big_media = 0x7f0301da;
    public static final int notification_template_big_media_narrow = 0x7f0301db;
    public static final int notification_template_lines = 0x7f0301dc;
    public static final int notification_template_media = 0x7f0301dd;
    public static final int notification_template_part_chronometer = 0x7f0301de;
    public static final int notification_template_part_time = 0x7f0301df;
    public static final int notification_view = 0x7f0301e0;
    /**
     * The oms_mmc_ layouts fill entries 0x01e1 through 0x0207, one per name and in declaration
     * order, whether the value is written here or in the static block. For example,
     * oms_mmc_bottom_item_layout is 0x01e7, between oms_mmc_bottom_item_button (0x01e6) and
     * oms_mmc_bottom_item_more_button (0x01e8).
     */
    public static final int oms_mmc_back_dialog = 0x7f0301e1;
    public static final int oms_mmc_base_layout;
    public static final int oms_mmc_base_layout_float_top;
    public static final int oms_mmc_base_timepicker;
    public static final int oms_mmc_bottom_bar_view;
    public static final int oms_mmc_bottom_item_button;
    public static final int oms_mmc_bottom_item_layout = 0x7f0301e7;
    public static final int oms_mmc_bottom_item_more_button;
    public static final int oms_mmc_bottom_more_layout;
    public static final int oms_mmc_date_time_layout = 0x7f0301ea;
    public static final int oms_mmc_date_time_layout_new;
    public static final int oms_mmc_date_wheel = 0x7f0301ec;
    public static final int oms_mmc_date_wheel_picker_dialog = 0x7f0301ed;
    public static final int oms_mmc_dialog_alert;
    public static final int oms_mmc_inland_dialog;
    public static final int oms_mmc_interstitiaad_layout = 0x7f0301f0;
    public static final int oms_mmc_load_more_default_footer;
    public static final int oms_mmc_lunar_date_layout = 0x7f0301f2;
    public static final int oms_mmc_lunar_date_layout_item;
    public static final int oms_mmc_lunar_date_picker_dialog = 0x7f0301f4;
    public static final int oms_mmc_multi_pay_layout;
    public static final int oms_mmc_multi_pay_layout_item;
    public static final int oms_mmc_network_dialog;
    public static final int oms_mmc_new_lingji_ad = 0x7f0301f8;
    public static final int oms_mmc_pay_prize;
    public static final int oms_mmc_prize_listview_item;
    public static final int oms_mmc_ptr_classic_default_header;
    public static final int oms_mmc_ptr_simple_loading = 0x7f0301fc;
    public static final int oms_mmc_pull_refresh_header;
    public static final int oms_mmc_push_download_notify_layout;
    public static final int oms_mmc_push_remind_info;
    public static final int oms_mmc_rotation_layout;
    public static final int oms_mmc_simple_top_popup_item = 0x7f030201;
    public static final int oms_mmc_single_pay_layout = 0x7f030202;
    public static final int oms_mmc_top_popup_layout;
    public static final int oms_mmc_top_view;
    public static final int oms_mmc_webbrowser = 0x7f030205;
    public static final int oms_mmc_webbrowser_no_webview;
    public static final int oms_mmc_webbrowser_reload_layout = 0x7f030207;
    /**
     * The select_dialog_ layouts and support_simple_spinner_dropdown_item take consecutive entries
     * 0x024f through 0x0252.
     */
    public static final int select_dialog_item_material = 0x7f03024f;
    public static final int select_dialog_multichoice_material = 0x7f030250;
    public static final int select_dialog_singlechoice_material = 0x7f030251;
    public static final int support_simple_spinner_dropdown_item = 0x7f030252;
    /**
     * This is the largest layout ID in the class, entry 0x0266. Because it has an initializer,
     * Java embeds the number in every class that uses it, so changing it means recompiling those
     * classes.
     */
    public static final int tv = 0x7f030266;

    static {
        // Java requires each blank static final to be assigned exactly once, so dropping a line
        // here or adding a second assignment stops the class from compiling. The values fill the
        // entries between the declared ones; for example, oms_mmc_base_layout is 0x01e2, right
        // after oms_mmc_back_dialog at 0x01e1.
        com_velviria_frame_layout = 0x7f030055;
        com_velviria_pay_activity_main = 0x7f030068;
        com_velviria_pay_fail_dialog = 0x7f030069;
        com_velviria_pay_list_item = 0x7f03006a;
        oms_mmc_base_layout = 0x7f0301e2;
        oms_mmc_base_layout_float_top = 0x7f0301e3;
        oms_mmc_base_timepicker = 0x7f0301e4;
        oms_mmc_bottom_bar_view = 0x7f0301e5;
        oms_mmc_bottom_item_button = 0x7f0301e6;
        oms_mmc_bottom_item_more_button = 0x7f0301e8;
        oms_mmc_bottom_more_layout = 0x7f0301e9;
        oms_mmc_date_time_layout_new = 0x7f0301eb;
        oms_mmc_dialog_alert = 0x7f0301ee;
        oms_mmc_inland_dialog = 0x7f0301ef;
        oms_mmc_load_more_default_footer = 0x7f0301f1;
        oms_mmc_lunar_date_layout_item = 0x7f0301f3;
        oms_mmc_multi_pay_layout = 0x7f0301f5;
        oms_mmc_multi_pay_layout_item = 0x7f0301f6;
        oms_mmc_network_dialog = 0x7f0301f7;
        oms_mmc_pay_prize = 0x7f0301f9;
        oms_mmc_prize_listview_item = 0x7f0301fa;
        oms_mmc_ptr_classic_default_header = 0x7f0301fb;
        oms_mmc_pull_refresh_header = 0x7f0301fd;
        oms_mmc_push_download_notify_layout = 0x7f0301fe;
        oms_mmc_push_remind_info = 0x7f0301ff;
        oms_mmc_rotation_layout = 0x7f030200;
        oms_mmc_top_popup_layout = 0x7f030203;
        oms_mmc_top_view = 0x7f030204;
        oms_mmc_webbrowser_no_webview = 0x7f030206;
    }
}
