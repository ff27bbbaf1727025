package oms.mmc.fortunetelling.baselibrary;

public final class R {
    public static final class anim {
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
        public static final int default_loading;
        public static final int design_bottom_sheet_slide_in = 2130968593;
        public static final int design_bottom_sheet_slide_out = 2130968594;
        public static final int design_fab_in = 2130968595;
        public static final int design_fab_out = 2130968596;
        public static final int design_snackbar_in = 2130968597;
        public static final int design_snackbar_out = 2130968598;
        public static final int dialog_tv_off = 2130968599;
        public static final int dialog_tv_on = 2130968600;
        public static final int fade_in = 2130968601;
        public static final int fade_out = 2130968602;
        public static final int left_out = 2130968618;
        public static final int lingji_left_out;
        public static final int lingji_loading_exit = 2130968620;
        public static final int lingji_right_in;
        public static final int lingji_scale = 2130968622;
        public static final int lingji_slide_bottom_down = 2130968623;
        public static final int lingji_slide_bottom_up = 2130968624;
        public static final int lingji_stay;
        public static final int lingji_toast_anim_in = 2130968626;
        public static final int lingji_toast_anim_out = 2130968627;
        public static final int new_year_dialog_sign;
        public static final int oms_mmc_popup_in = 2130968636;
        public static final int oms_mmc_popup_out = 2130968637;
        public static final int right_in = 2130968658;

        static {
            default_loading = 2130968592;
            lingji_left_out = 2130968619;
            lingji_right_in = 2130968621;
            lingji_stay = 2130968625;
            new_year_dialog_sign = 2130968635;
        }
    }

    public static final class array {
        public static final int lingji_vip_bazi_title = 2131492992;

        /**
         * 紫薇
         */
        public static final int lingji_vip_ziwei_title = 2131492993;

        public static final int oms_mmc_time2;

        /**
         * 五行
         */
        public static final int oms_mmc_nayin_wuxing = 2131493017;
        /**
         * 日柱五行
         */
        public static final int oms_mmc_rizhi_wuxing = 2131493019;

        /**
         * 日十神
         */
        public static final int oms_mmc_shishen = 2131493020;

        /**
         * 生肖
         */
        public static final int oms_mmc_animals = 2131493007;
        public static final int oms_mmc_yinyang = 2131493026;

        /**
         * 时辰
         */
        public static final int oms_mmc_time = 2131493022;

        public static final int triangle_embattle_subject = 2131493199;

        public static final int triangle_divine_sort = 2131493198;

        public static final int triangle_card_name = 2131493186;

        /**
         * 三角牌的意义
         */
        public static final int triangle_card_mean = 2131493185;

        /**
         * 三角牌的位置
         */
        public static final int triangle_card_wei = 2131493197;

        /**
         * 爱情——解答
         */
        public static final int triangle_card_result_love = 2131493191;

        /**
         * 爱情——建议
         */
        public static final int triangle_card_result_love_r = 2131493192;

        /**
         * 事业——解答
         */
        public static final int triangle_card_result_work = 2131493195;

        /**
         * 事业——建议
         */
        public static final int triangle_card_result_work_r = 2131493196;

        /**
         * 学业——解答
         */
        public static final int triangle_card_result_study = 2131493193;

        /**
         * 学业——建议
         */
        public static final int triangle_card_result_study_r = 2131493194;

        public static final int triangle_card_result_friend = 2131493187;

        public static final int triangle_card_result_friend_r = 2131493188;

        /**
         * 健康——解答
         */
        public static final int triangle_card_result_health = 2131493189;

        /**
         * 健康——建议
         */
        public static final int triangle_card_result_health_r = 2131493190;

        public static final int lingji_special_date_content = 2131492990;

        public static final int mingli_mall_type = 2131493293;
        public static final int lingji_huodong_notify = 2131492981;
        public static final int Lingji_constellation_notime;
        /**
         * 历法类型
         */
        public static final int oms_mmc_date_type;
        /**
         * 历法月份
         */
        public static final int oms_mmc_calendar_month;
        public static final int oms_mmc_time3 = 2131493024;
        /**
         * 农历日
         */
        public static final int oms_mmc_lunar_day;
        /**
         * 农历月
         */
        public static final int oms_mmc_lunar_month;
        /**
         * 农历闰月
         */
        public static final int oms_mmc_leap_month;
        public static final int LingJi_uploadFile_array = 2131492865;
        /**
         * 9宫
         */
        public static final int LingJi_yunshi_jiugong = 2131492867;
        public static final int LingJi_yunshi_mascot = 2131492868;
        public static final int LingJi_yunshi_pingyu = 2131492869;
        public static final int oms_mmc_tian_gan = 2131493021;
        public static final int oms_mmc_di_zhi = 2131493011;
        /**
         * 男女
         */
        public static final int oms_mmc_nannu = 2131493016;
        public static final int oms_mmc_rigan_wuxing = 2131493018;
        /**
         * 节气
         */
        public static final int oms_mmc_jieqi = 2131493012;
        public static final int Lingji_expostulation = 2131492872;

        /**
         * 每周
         */
        public static final int Lingji_week = 2131492874;

        public static final int lingji_yaoqian_name = 2131492994;

        /**
         * 积分明细
         */
        public static final int lingji_score_task_score = 2131492986;
        /**
         * 积分明细时间
         */
        public static final int lingji_score_task_time = 2131492987;
        /**
         * 积分明细标题
         */
        public static final int lingji_score_task_title = 2131492988;

        static {
            Lingji_constellation_notime = 2131492871;
            oms_mmc_calendar_month = 2131493009;
            oms_mmc_date_type = 2131493010;
            oms_mmc_leap_month = 2131493013;
            oms_mmc_lunar_day = 2131493014;
            oms_mmc_lunar_month = 2131493015;
            oms_mmc_time2 = 2131493023;
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131230723;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131230721;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131230724;
        public static final int abc_allow_stacked_button_bar = 2131230720;
        public static final int abc_config_actionMenuItemAllCaps = 2131230725;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230722;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131230726;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230727;
    }

    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 2131558893;
        public static final int abc_background_cache_hint_selector_material_light = 2131558894;
        public static final int abc_color_highlight_material = 2131558895;
        public static final int abc_input_method_navigation_guard = 2131558400;
        public static final int abc_primary_text_disable_only_material_dark = 2131558896;
        public static final int abc_primary_text_disable_only_material_light = 2131558897;
        public static final int abc_primary_text_material_dark = 2131558898;
        public static final int abc_primary_text_material_light = 2131558899;
        public static final int abc_search_url_text = 2131558900;
        public static final int abc_search_url_text_normal = 2131558401;
        public static final int abc_search_url_text_pressed = 2131558402;
        public static final int abc_search_url_text_selected = 2131558403;
        public static final int abc_secondary_text_material_dark = 2131558901;
        public static final int abc_secondary_text_material_light = 2131558902;
        public static final int accent_material_dark = 2131558404;
        public static final int accent_material_light = 2131558405;
        public static final int ali_feedback_black = 2131558406;
        public static final int ali_feedback_color_white = 2131558407;
        public static final int ali_feedback_grey_btn_default = 2131558408;
        public static final int ali_feedback_halftransparentwhite = 2131558409;
        public static final int ali_feedback_normal_title_bg = 2131558410;
        public static final int ali_feedback_white = 2131558411;
        public static final int ali_feedback_wxtribe_title_color = 2131558412;

        public static final int background_floating_material_dark = 2131558432;
        public static final int background_floating_material_light = 2131558433;
        public static final int background_material_dark = 2131558434;
        public static final int background_material_light = 2131558435;
        public static final int bright_foreground_disabled_material_dark = 2131558437;
        public static final int bright_foreground_disabled_material_light = 2131558438;
        public static final int bright_foreground_inverse_material_dark = 2131558439;
        public static final int bright_foreground_inverse_material_light = 2131558440;
        public static final int bright_foreground_material_dark = 2131558441;
        public static final int bright_foreground_material_light = 2131558442;
        public static final int button_material_dark = 2131558443;
        public static final int button_material_light = 2131558444;
        public static final int cardview_dark_background = 2131558445;
        public static final int cardview_light_background = 2131558446;
        public static final int cardview_shadow_end_color = 2131558447;
        public static final int cardview_shadow_start_color = 2131558448;

        public static final int com_velviria_online_gray_color = 2131558454;
        public static final int com_velviria_online_user_color = 2131558455;
        public static final int cube_mints_f1f1f1 = 2131558473;
        public static final int design_fab_shadow_end_color = 2131558475;
        public static final int design_fab_shadow_mid_color = 2131558476;
        public static final int design_fab_shadow_start_color = 2131558477;
        public static final int design_fab_stroke_end_inner_color = 2131558478;
        public static final int design_fab_stroke_end_outer_color = 2131558479;
        public static final int design_fab_stroke_top_inner_color = 2131558480;
        public static final int design_fab_stroke_top_outer_color = 2131558481;
        public static final int design_snackbar_background_color = 2131558482;
        public static final int design_textinput_error_color_dark = 2131558483;
        public static final int design_textinput_error_color_light = 2131558484;

        public static final int dim_foreground_disabled_material_dark = 2131558489;
        public static final int dim_foreground_disabled_material_light = 2131558490;
        public static final int dim_foreground_material_dark = 2131558491;
        public static final int dim_foreground_material_light = 2131558492;

        public static final int foreground_material_dark = 2131558580;
        public static final int foreground_material_light = 2131558581;

        public static final int highlighted_text_material_dark = 2131558587;
        public static final int highlighted_text_material_light = 2131558588;
        public static final int hint_foreground_material_dark = 2131558589;
        public static final int hint_foreground_material_light = 2131558590;
        public static final int lingji_bg = 2131558593;
        public static final int lingji_bottom_text_color;
        public static final int lingji_buttombar_title_text_color = 2131558595;
        public static final int lingji_buttombar_title_text_color_unselected = 2131558596;
        public static final int lingji_cate_desc_color = 2131558597;
        public static final int lingji_cate_titile_color = 2131558598;
        public static final int lingji_default_main = 2131558599;
        public static final int lingji_default_second = 2131558600;
        public static final int lingji_drawer_line = 2131558601;
        public static final int lingji_drawer_msg_bg = 2131558602;
        public static final int lingji_guide_background_color = 2131558603;
        public static final int lingji_index_baoku_bg_nor = 2131558604;
        public static final int lingji_index_shequ_bg_nor = 2131558605;
        public static final int lingji_index_shop_bg_nor = 2131558606;
        public static final int lingji_login_bg = 2131558608;
        public static final int lingji_login_button1 = 2131558609;
        public static final int lingji_login_button2 = 2131558610;
        public static final int lingji_login_register = 2131558611;
        public static final int lingji_login_text1 = 2131558612;
        public static final int lingji_login_text2 = 2131558613;
        public static final int lingji_login_text3 = 2131558614;
        public static final int lingji_login_text4 = 2131558615;
        public static final int lingji_main_base_bg = 2131558616;
        public static final int lingji_main_bottom_normal = 2131558617;
        public static final int lingji_main_bottom_select = 2131558618;
        public static final int lingji_main_line = 2131558619;
        public static final int lingji_mingli_63523D = 2131558620;
        public static final int lingji_mingli_9E866C = 2131558621;
        public static final int lingji_mingli_DD8228 = 2131558622;
        public static final int lingji_mingli_DDC19E = 2131558623;
        public static final int lingji_mingli_FDF2BA = 2131558624;
        public static final int lingji_mingli_baoku_title_bg = 2131558625;
        public static final int lingji_mingli_baoku_title_select = 2131558626;
        public static final int lingji_mingli_baoku_title_unselect = 2131558627;
        public static final int lingji_newyear_bg_gender_txt_color = 2131558915;
        public static final int lingji_newyear_dialog_bg = 2131558629;
        public static final int lingji_newyear_dialog_cancel = 2131558630;
        public static final int lingji_newyear_dialog_commit = 2131558631;
        public static final int lingji_newyear_dialog_content = 2131558632;
        public static final int lingji_newyear_dialog_divisive = 2131558633;
        public static final int lingji_newyear_dialog_title = 2131558634;
        public static final int lingji_newyear_font_color = 2131558635;
        public static final int lingji_newyear_font_wiht = 2131558636;
        public static final int lingji_newyear_item_activity = 2131558637;
        public static final int lingji_order_text1 = 2131558638;
        public static final int lingji_order_text2 = 2131558639;
        public static final int lingji_order_text3 = 2131558640;
        public static final int lingji_order_text4 = 2131558641;
        public static final int lingji_pay_failture_bg = 2131558642;
        public static final int lingji_pay_failture_text1 = 2131558643;
        public static final int lingji_pay_failture_text2 = 2131558644;
        public static final int lingji_pay_failture_text3 = 2131558645;
        public static final int lingji_pay_failture_text4 = 2131558646;
        public static final int lingji_prize_text1 = 2131558647;
        public static final int lingji_prize_text2 = 2131558648;
        public static final int lingji_qifutai_notify_441D0B = 2131558650;
        public static final int lingji_qifutai_notify_C4BBA7 = 2131558651;
        public static final int lingji_qifutai_notify_D2A871 = 2131558652;
        public static final int lingji_qifutai_notify_D32323 = 2131558653;
        public static final int lingji_regsiter_text1 = 2131558654;
        public static final int lingji_regsiter_text2 = 2131558655;
        public static final int lingji_regsiter_text3 = 2131558656;
        public static final int lingji_score_text1 = 2131558657;
        public static final int lingji_score_tips_bg = 2131558658;
        public static final int lingji_score_tips_text1 = 2131558659;
        public static final int lingji_score_tips_text2 = 2131558660;
        public static final int lingji_score_tips_text3 = 2131558661;
        public static final int lingji_score_tips_text4 = 2131558662;
        public static final int lingji_score_tips_text5 = 2131558663;
        public static final int lingji_tab_indicator_color = 2131558664;
        public static final int lingji_topview_bg = 2131558666;
        public static final int lingji_topview_button_text_color = 2131558667;
        public static final int lingji_topview_button_text_color1 = 2131558668;
        public static final int lingji_topview_button_text_color2 = 2131558669;
        public static final int lingji_topview_title_text_color = 2131558670;
        public static final int lingji_topview_title_text_color_unselected = 2131558671;
        public static final int lingji_user_text1 = 2131558672;
        public static final int lingji_userinfo_bg = 2131558673;
        public static final int lingji_userinfo_line = 2131558674;
        public static final int lingji_userinfo_text1 = 2131558675;
        public static final int lingji_userinfo_text2 = 2131558676;
        public static final int lingji_userinfo_unbind = 2131558677;
        public static final int lingji_usermessage_dialog_bg = 2131558678;
        public static final int lingji_vip_bazi_bg = 2131558679;
        public static final int lingji_vip_xingming_bg = 2131558680;
        public static final int lingji_vip_ziwei_bg = 2131558681;
        public static final int lingji_yuncheng_listview_item1_progress1 = 2131558682;
        public static final int lingji_yuncheng_listview_item1_progress2 = 2131558683;
        public static final int lingji_yuncheng_listview_item1_progress3 = 2131558684;
        public static final int lingji_yuncheng_listview_item1_progress4 = 2131558685;
        public static final int lingji_yuncheng_listview_item1_progress5 = 2131558686;
        public static final int lingji_yuncheng_listview_item2_text = 2131558687;
        public static final int lingji_yuncheng_listview_item3_tex1 = 2131558688;
        public static final int lingji_yuncheng_listview_item3_text2 = 2131558689;
        public static final int lingji_yuncheng_listview_item3_text3 = 2131558690;
        public static final int lingji_yuncheng_listview_item4_text1 = 2131558691;
        public static final int lingji_yuncheng_listview_item4_text2 = 2131558692;
        public static final int lingji_yuncheng_listview_item4_text3 = 2131558693;
        public static final int lingji_yuncheng_listview_item5_bg = 2131558694;
        public static final int lingji_yuncheng_listview_item5_line = 2131558695;
        public static final int lingji_yuncheng_listview_item5_text1 = 2131558696;
        public static final int lingji_yuncheng_listview_item5_text2 = 2131558697;
        public static final int lingji_yuncheng_listview_item6_bg = 2131558698;
        public static final int lingji_yuncheng_listview_item6_line = 2131558699;
        public static final int lingji_yuncheng_listview_item6_text = 2131558700;
        public static final int lingji_yuncheng_listvire_item1_text = 2131558701;
        public static final int lingji_yuncheng_listvire_item1_text2 = 2131558702;
        public static final int lingji_yuncheng_listvire_item_text = 2131558703;
        public static final int lingji_yuncheng_listvire_item_text_bg = 2131558704;
        public static final int lingji_yunshi_Circle = 2131558705;
        public static final int lingji_yunshi_gray = 2131558706;
        public static final int lingji_yunshi_ji_bg = 2131558707;
        public static final int lingji_yunshi_line = 2131558708;
        public static final int lingji_yunshi_score = 2131558709;
        public static final int lingji_yunshi_table_line = 2131558710;
        public static final int lingji_yunshi_text_white = 2131558711;
        public static final int lingji_yunshi_user_text = 2131558712;
        public static final int lingji_yunshi_user_text2 = 2131558713;
        public static final int lingji_yunshi_user_text3 = 2131558714;
        public static final int lingji_yunshi_user_text4 = 2131558715;
        public static final int lingji_yunshi_user_text5 = 2131558716;
        public static final int lingjia_score_top_bg = 2131558717;
        public static final int material_blue_grey_800 = 2131558726;
        public static final int material_blue_grey_900 = 2131558727;
        public static final int material_blue_grey_950 = 2131558728;
        public static final int material_deep_teal_200 = 2131558729;
        public static final int material_deep_teal_500 = 2131558730;
        public static final int material_drawer_accent = 2131558731;
        public static final int material_drawer_primary = 2131558732;
        public static final int material_drawer_primary_dark = 2131558733;
        public static final int material_grey_100 = 2131558734;
        public static final int material_grey_300 = 2131558735;
        public static final int material_grey_50 = 2131558736;
        public static final int material_grey_600 = 2131558737;
        public static final int material_grey_800 = 2131558738;
        public static final int material_grey_850 = 2131558739;
        public static final int material_grey_900 = 2131558740;
        public static final int oms_mmc_alpha_gray = 2131558743;
        public static final int oms_mmc_black;
        public static final int oms_mmc_black_75_transparent = 2131558745;
        public static final int oms_mmc_blue = 2131558746;
        public static final int oms_mmc_dark_gray = 2131558754;
        public static final int oms_mmc_dark_green = 2131558755;
        public static final int oms_mmc_date_type_pressed_color = 2131558756;
        public static final int oms_mmc_gray = 2131558757;
        public static final int oms_mmc_green = 2131558758;
        /**
         * 引导页背景
         */
        public static final int oms_mmc_guide_background_color = 2131558759;
        public static final int oms_mmc_huise = 2131558760;

        public static final int oms_mmc_light_blue_color = 2131558761;
        public static final int oms_mmc_link_color = 2131558762;
        public static final int oms_mmc_list_divide_color = 2131558763;
        public static final int oms_mmc_ltgray = 2131558764;
        public static final int oms_mmc_multidialog_title = 2131558765;
        public static final int oms_mmc_orange = 2131558766;
        public static final int oms_mmc_orange_light = 2131558767;
        public static final int oms_mmc_pay_item_text = 2131558916;

        public static final int oms_mmc_qianlan = 2131558768;
        public static final int oms_mmc_red = 2131558769;
        public static final int oms_mmc_search_hint = 2131558770;
        public static final int oms_mmc_transparent = 2131558771;
        public static final int oms_mmc_transparent_background = 2131558772;
        public static final int oms_mmc_white = 2131558773;
        public static final int oms_mmc_white_board_bg = 2131558774;

        public static final int primary_dark_material_dark = 2131558778;
        public static final int primary_dark_material_light = 2131558779;
        public static final int primary_material_dark = 2131558780;
        public static final int primary_material_light = 2131558781;
        public static final int primary_text_default_material_dark = 2131558782;
        public static final int primary_text_default_material_light = 2131558783;
        public static final int primary_text_disabled_material_dark = 2131558784;
        public static final int primary_text_disabled_material_light = 2131558785;

        public static final int ripple_material_dark = 2131558823;
        public static final int ripple_material_light = 2131558824;

        public static final int secondary_text_default_material_dark = 2131558826;
        public static final int secondary_text_default_material_light = 2131558827;
        public static final int secondary_text_disabled_material_dark = 2131558828;
        public static final int secondary_text_disabled_material_light = 2131558829;

        public static final int switch_thumb_disabled_material_dark = 2131558830;
        public static final int switch_thumb_disabled_material_light = 2131558831;
        public static final int switch_thumb_material_dark = 2131558917;
        public static final int switch_thumb_material_light = 2131558918;
        public static final int switch_thumb_normal_material_dark = 2131558832;
        public static final int switch_thumb_normal_material_light = 2131558833;

        static {
            lingji_bottom_text_color = 2131558594;
            oms_mmc_black = 2131558744;
        }
    }
}
