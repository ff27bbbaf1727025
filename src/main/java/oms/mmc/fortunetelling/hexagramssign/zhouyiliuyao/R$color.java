/*
 * Maps each named color resource to a fixed int identifier, so that code can refer to colors by
 * name instead of by number. Every field is a public static final int, and every value has the
 * same upper 16 bits, 0x7f0d, so only the low 16 bits tell entries apart. The values form two runs
 * with no gaps between them: most fields take 0x0000 through 0x01ec, and 27 fields take 0x01ed
 * through 0x0207. Within each run, values rise in the order the fields are listed. No methods or
 * state exist, so reading a field never depends on call order.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * Each field is a static final int set to a literal, which makes it a compile-time constant. Java
 * copies such constants into every class that reads them and does not look them up at run time, so
 * a class compiled against an older value keeps that value until it is recompiled. The same
 * property lets these fields serve as case labels in a switch. The int is a resource identifier,
 * not an ARGB color. Passing it straight to a method that expects a color treats the identifier's
 * bits as a color; resolve it through the Android Resources or ContextCompat color lookup first.
 */
public final class R$color {
  /**
   * The first fields belong to the second, higher run of identifiers, which starts at 0x01ed.
   * Their neighbour abc_input_method_navigation_guard belongs to the lower run. Sorting by name
   * and sorting by value therefore give different orders, so code that compares identifiers must
   * not assume that alphabetical neighbours are numeric neighbours.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d01ed;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0d01ee;
  public static final int abc_color_highlight_material = 0x7f0d01ef;
  /**
   * At 0x7f0d0000 this entry has the smallest low half, 0x0000, of any field here. It is the start
   * of the lower run, which then continues with the three abc_search_url_text_* state entries at
   * 0x0001 to 0x0003.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0d0000;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0d01f0;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0d01f1;
  public static final int abc_primary_text_material_dark = 0x7f0d01f2;
  public static final int abc_primary_text_material_light = 0x7f0d01f3;
  /**
   * The bare abc_search_url_text takes 0x01f4 from the upper run, while its _normal, _pressed and
   * _selected variants take 0x0001 to 0x0003 from the lower run. Several family names below share
   * this shape: the unsuffixed name is in the upper run and its state-suffixed names are in the
   * lower run.
   */
  public static final int abc_search_url_text = 0x7f0d01f4;
  public static final int abc_search_url_text_normal = 0x7f0d0001;
  public static final int abc_search_url_text_pressed = 0x7f0d0002;
  public static final int abc_search_url_text_selected = 0x7f0d0003;
  public static final int abc_secondary_text_material_dark = 0x7f0d01f5;
  public static final int abc_secondary_text_material_light = 0x7f0d01f6;
  /**
   * Many fields below come in _dark and _light pairs with consecutive values, such as 0x0004 and
   * 0x0005 here. The calling code must pick one member of a pair itself. No field here chooses
   * between them based on a theme.
   */
  public static final int accent_material_dark = 0x7f0d0004;
  public static final int accent_material_light = 0x7f0d0005;
  /**
   * The ali_feedback_* entries take seven consecutive values, 0x0006 to 0x000c. Both
   * ali_feedback_color_white and ali_feedback_white exist as separate names with separate values,
   * 0x0007 and 0x000b. Code that swaps one for the other changes which resource it reads, even if
   * the two resolve to the same color.
   */
  public static final int ali_feedback_black = 0x7f0d0006;
  public static final int ali_feedback_color_white = 0x7f0d0007;
  public static final int ali_feedback_grey_btn_default = 0x7f0d0008;
  public static final int ali_feedback_halftransparentwhite = 0x7f0d0009;
  public static final int ali_feedback_normal_title_bg = 0x7f0d000a;
  public static final int ali_feedback_white = 0x7f0d000b;
  public static final int ali_feedback_wxtribe_title_color = 0x7f0d000c;
  /**
   * Almost every almanac_* entry is in the lower run, from 0x000d to 0x001f. The exceptions are
   * almanac_item_text_selector and the four almanac_yueli_*_text entries (holiday, last, normal
   * and today), which sit in the upper run at 0x01f7 to 0x01fb.
   */
  public static final int almanac_brown_color = 0x7f0d000d;
  public static final int almanac_deep_red = 0x7f0d000e;
  public static final int almanac_green = 0x7f0d000f;
  public static final int almanac_green_stroke_color = 0x7f0d0010;
  public static final int almanac_grey = 0x7f0d0011;
  public static final int almanac_grey_deep = 0x7f0d0012;
  public static final int almanac_guide_bg = 0x7f0d0013;
  public static final int almanac_item_text_selector = 0x7f0d01f7;
  public static final int almanac_menu_item_layout_select_bg = 0x7f0d0014;
  public static final int almanac_red = 0x7f0d0015;
  public static final int almanac_red_stroke_color = 0x7f0d0016;
  public static final int almanac_yellow_deep = 0x7f0d0017;
  public static final int almanac_yellow_light = 0x7f0d0018;
  public static final int almanac_yueli_current_month_bg_color = 0x7f0d0019;
  public static final int almanac_yueli_current_month_day_color = 0x7f0d001a;
  public static final int almanac_yueli_holiday_color = 0x7f0d001b;
  public static final int almanac_yueli_holiday_text = 0x7f0d01f8;
  public static final int almanac_yueli_last_month_bg_color = 0x7f0d001c;
  public static final int almanac_yueli_last_month_day_color = 0x7f0d001d;
  public static final int almanac_yueli_last_text = 0x7f0d01f9;
  public static final int almanac_yueli_normal_text = 0x7f0d01fa;
  public static final int almanac_yueli_select_item_color = 0x7f0d001e;
  public static final int almanac_yueli_today_bg = 0x7f0d001f;
  public static final int almanac_yueli_today_text = 0x7f0d01fb;
  /**
   * The background_* and bright_foreground_* pairs continue the dark/light pattern, taking 0x0020
   * to 0x002a with the dark member always one below its light partner. For example,
   * bright_foreground_material_dark is 0x0029 and bright_foreground_material_light is 0x002a.
   */
  public static final int background_floating_material_dark = 0x7f0d0020;
  public static final int background_floating_material_light = 0x7f0d0021;
  public static final int background_material_dark = 0x7f0d0022;
  public static final int background_material_light = 0x7f0d0023;
  public static final int bg_page = 0x7f0d0024;
  public static final int bright_foreground_disabled_material_dark = 0x7f0d0025;
  public static final int bright_foreground_disabled_material_light = 0x7f0d0026;
  public static final int bright_foreground_inverse_material_dark = 0x7f0d0027;
  public static final int bright_foreground_inverse_material_light = 0x7f0d0028;
  public static final int bright_foreground_material_dark = 0x7f0d0029;
  public static final int bright_foreground_material_light = 0x7f0d002a;
  public static final int button_material_dark = 0x7f0d002b;
  public static final int button_material_light = 0x7f0d002c;
  /**
   * The cardview_* fields follow the same rule: alphabetical order gives dark_background 0x002d,
   * light_background 0x002e, then shadow_end_color 0x002f before shadow_start_color 0x0030.
   * Because of this, "start" has the larger value than "end".
   */
  public static final int cardview_dark_background = 0x7f0d002d;
  public static final int cardview_light_background = 0x7f0d002e;
  public static final int cardview_shadow_end_color = 0x7f0d002f;
  public static final int cardview_shadow_start_color = 0x7f0d0030;
  public static final int chamois = 0x7f0d0031;
  /**
   * The three capitalised names colorAccent, colorPrimary and colorPrimaryDark come before
   * color_light_gray. Name order compares characters by their code points, and uppercase 'A' (65)
   * sorts before '_' (95), so these take 0x0032 to 0x0034 and color_light_gray takes 0x0035.
   */
  public static final int colorAccent = 0x7f0d0032;
  public static final int colorPrimary = 0x7f0d0033;
  public static final int colorPrimaryDark = 0x7f0d0034;
  public static final int color_light_gray = 0x7f0d0035;
  public static final int com_velviria_online_gray_color = 0x7f0d0036;
  public static final int com_velviria_online_user_color = 0x7f0d0037;
  public static final int common_action_bar_splitter = 0x7f0d0038;
  /**
   * Each of the two signin-button families has an unsuffixed name plus four state variants. For
   * the common_google_signin_btn_text_dark family, the unsuffixed name is 0x01fc in the upper run,
   * and _default, _disabled, _focused and _pressed are 0x0039 to 0x003c in the lower run. Code
   * that derives a state identifier from the base identifier by adding an offset would therefore
   * land on an unrelated resource.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0d01fc;
  public static final int common_google_signin_btn_text_dark_default = 0x7f0d0039;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0d003a;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0d003b;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0d003c;
  public static final int common_google_signin_btn_text_light = 0x7f0d01fd;
  public static final int common_google_signin_btn_text_light_default = 0x7f0d003d;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0d003e;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0d003f;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0d0040;
  /**
   * This family repeats the layout of the common_google_signin group. The unsuffixed dark and
   * light names take 0x01fe and 0x01ff from the upper run. Their eight state variants take 0x0041
   * to 0x0048 from the lower run, with the dark states first, because "dark" sorts before "light".
   */
  public static final int common_plus_signin_btn_text_dark = 0x7f0d01fe;
  public static final int common_plus_signin_btn_text_dark_default = 0x7f0d0041;
  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0d0042;
  public static final int common_plus_signin_btn_text_dark_focused = 0x7f0d0043;
  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0d0044;
  public static final int common_plus_signin_btn_text_light = 0x7f0d01ff;
  public static final int common_plus_signin_btn_text_light_default = 0x7f0d0045;
  public static final int common_plus_signin_btn_text_light_disabled = 0x7f0d0046;
  public static final int common_plus_signin_btn_text_light_focused = 0x7f0d0047;
  public static final int common_plus_signin_btn_text_light_pressed = 0x7f0d0048;
  /**
   * Some names end in a hex-looking suffix. That suffix is only part of the name. The constant's
   * value is the identifier 0x7f0d0049, and the color the resource resolves to is decided
   * elsewhere. Renaming or recoloring the resource does not follow from this text.
   */
  public static final int cube_mints_f1f1f1 = 0x7f0d0049;
  public static final int currentTime_color_zhougong_jiemeng = 0x7f0d004a;
  /**
   * The design_fab_* entries take 0x004b to 0x0051, ordered by name rather than by any drawing
   * order. For example, shadow_end_color (0x004b) comes before shadow_mid_color (0x004c) and
   * shadow_start_color (0x004d).
   */
  public static final int design_fab_shadow_end_color = 0x7f0d004b;
  public static final int design_fab_shadow_mid_color = 0x7f0d004c;
  public static final int design_fab_shadow_start_color = 0x7f0d004d;
  public static final int design_fab_stroke_end_inner_color = 0x7f0d004e;
  public static final int design_fab_stroke_end_outer_color = 0x7f0d004f;
  public static final int design_fab_stroke_top_inner_color = 0x7f0d0050;
  public static final int design_fab_stroke_top_outer_color = 0x7f0d0051;
  public static final int design_snackbar_background_color = 0x7f0d0052;
  public static final int design_textinput_error_color_dark = 0x7f0d0053;
  public static final int design_textinput_error_color_light = 0x7f0d0054;
  public static final int detail_dialog_date_text_color = 0x7f0d0055;
  public static final int detail_dialog_no_wish_text_hint = 0x7f0d0056;
  public static final int dialog_text_color = 0x7f0d0057;
  public static final int dialog_text_red_color = 0x7f0d0058;
  public static final int dim_foreground_disabled_material_dark = 0x7f0d0059;
  public static final int dim_foreground_disabled_material_light = 0x7f0d005a;
  public static final int dim_foreground_material_dark = 0x7f0d005b;
  public static final int dim_foreground_material_light = 0x7f0d005c;
  /**
   * The dream_color_* group takes the 22 consecutive values 0x005d to 0x0072 in name order. Adding
   * a new dream_color_ name that sorts between two existing ones would, under this scheme, move
   * every later identifier up by one. This is one reason compiled users must be rebuilt whenever
   * this class changes.
   */
  public static final int dream_color_aiqing_zhishu = 0x7f0d005d;
  public static final int dream_color_bg_zhishu = 0x7f0d005e;
  public static final int dream_color_black = 0x7f0d005f;
  public static final int dream_color_blue = 0x7f0d0060;
  public static final int dream_color_caiyun_zhishu = 0x7f0d0061;
  public static final int dream_color_cyan_blue = 0x7f0d0062;
  public static final int dream_color_dark_brown = 0x7f0d0063;
  public static final int dream_color_gongzuo_zhishu = 0x7f0d0064;
  public static final int dream_color_gray = 0x7f0d0065;
  public static final int dream_color_green = 0x7f0d0066;
  public static final int dream_color_jiankang_zhishu = 0x7f0d0067;
  public static final int dream_color_juse = 0x7f0d0068;
  public static final int dream_color_olive = 0x7f0d0069;
  public static final int dream_color_orange = 0x7f0d006a;
  public static final int dream_color_pink = 0x7f0d006b;
  public static final int dream_color_purple = 0x7f0d006c;
  public static final int dream_color_red = 0x7f0d006d;
  public static final int dream_color_silver = 0x7f0d006e;
  public static final int dream_color_small_title = 0x7f0d006f;
  public static final int dream_color_vermilion = 0x7f0d0070;
  public static final int dream_color_yellow = 0x7f0d0071;
  public static final int dream_color_zonghe_zhishu = 0x7f0d0072;
  public static final int eightcharacters_caiyun_color_bg = 0x7f0d0073;
  public static final int eightcharacters_color_backgroud = 0x7f0d0074;
  public static final int eightcharacters_color_bg_yunshi = 0x7f0d0075;
  public static final int eightcharacters_color_buy = 0x7f0d0076;
  public static final int eightcharacters_color_example = 0x7f0d0077;
  public static final int eightcharacters_color_line = 0x7f0d0078;
  public static final int eightcharacters_color_notbuy = 0x7f0d0079;
  public static final int eightcharacters_color_orange = 0x7f0d007a;
  public static final int eightcharacters_color_setting_line = 0x7f0d007b;
  public static final int eightcharacters_color_shangdeng = 0x7f0d007c;
  public static final int eightcharacters_color_shangshangdeng = 0x7f0d007d;
  public static final int eightcharacters_color_text_yunshi = 0x7f0d007e;
  public static final int eightcharacters_color_title_main = 0x7f0d007f;
  public static final int eightcharacters_color_title_main_shou_ye = 0x7f0d0080;
  public static final int eightcharacters_color_title_tv_bg = 0x7f0d0081;
  public static final int eightcharacters_color_top_title_backgroud = 0x7f0d0082;
  public static final int eightcharacters_color_xiadeng = 0x7f0d0083;
  public static final int eightcharacters_color_xiaxiadeng = 0x7f0d0084;
  public static final int eightcharacters_color_yellow_deep = 0x7f0d0085;
  public static final int eightcharacters_color_yellow_light = 0x7f0d0086;
  public static final int eightcharacters_color_yunshi_score = 0x7f0d0087;
  public static final int eightcharacters_color_yunshi_text_white = 0x7f0d0088;
  public static final int eightcharacters_color_zhongdeng = 0x7f0d0089;
  public static final int eightcharacters_color_zhongxiadeng = 0x7f0d008a;
  public static final int eightcharacters_dayun_color_bg = 0x7f0d008b;
  public static final int eightcharacters_frag_card_view_bg = 0x7f0d008c;
  public static final int eightcharacters_frag_item_content_text_color = 0x7f0d008d;
  public static final int eightcharacters_frag_item_title_text_color = 0x7f0d008e;
  public static final int eightcharacters_header_bottom_btn_bg_color = 0x7f0d008f;
  public static final int eightcharacters_hunlian_color_bg = 0x7f0d0090;
  /**
   * The seven eightcharacters_item_* entries are numbered by words, so name order is five, four,
   * one, six, three, two, zero. Their values follow that order: zero is 0x0097, one is 0x0093 and
   * two is 0x0096. An index-to-identifier lookup must list each field explicitly, because base
   * plus index gives the wrong entry; zero+1 is 0x0098, which is
   * eightcharacters_jiangkang_color_bg. The text_selector entry in the middle is 0x0200, in the
   * upper run.
   */
  public static final int eightcharacters_item_five = 0x7f0d0091;
  public static final int eightcharacters_item_four = 0x7f0d0092;
  public static final int eightcharacters_item_one = 0x7f0d0093;
  public static final int eightcharacters_item_six = 0x7f0d0094;
  public static final int eightcharacters_item_text_selector = 0x7f0d0200;
  public static final int eightcharacters_item_three = 0x7f0d0095;
  public static final int eightcharacters_item_two = 0x7f0d0096;
  public static final int eightcharacters_item_zero = 0x7f0d0097;
  public static final int eightcharacters_jiangkang_color_bg = 0x7f0d0098;
  public static final int eightcharacters_jinri_color_bg = 0x7f0d0099;
  /**
   * The suffixes text1 to text6 sort in numeric order, so these six entries happen to take
   * consecutive values, 0x009a to 0x009f. Relying on that adjacency would break as soon as a
   * seventh entry such as text10 is added, because it would sort between text1 and text2.
   */
  public static final int eightcharacters_jinri_color_text1 = 0x7f0d009a;
  public static final int eightcharacters_jinri_color_text2 = 0x7f0d009b;
  public static final int eightcharacters_jinri_color_text3 = 0x7f0d009c;
  public static final int eightcharacters_jinri_color_text4 = 0x7f0d009d;
  public static final int eightcharacters_jinri_color_text5 = 0x7f0d009e;
  public static final int eightcharacters_jinri_color_text6 = 0x7f0d009f;
  public static final int eightcharacters_liunian_color_bg = 0x7f0d00a0;
  public static final int eightcharacters_main_bottom_change_user_button_bg = 0x7f0d00a1;
  public static final int eightcharacters_main_bottom_change_user_text_color = 0x7f0d00a2;
  public static final int eightcharacters_main_color_bg = 0x7f0d00a3;
  public static final int eightcharacters_mingpan_color_bg = 0x7f0d00a4;
  public static final int eightcharacters_mingpan_color_text1 = 0x7f0d00a5;
  public static final int eightcharacters_mingyun_color_bg = 0x7f0d00a6;
  public static final int eightcharacters_notify_bg = 0x7f0d00a7;
  public static final int eightcharacters_pressed_color = 0x7f0d00a8;
  public static final int eightcharacters_shiye_color_bg = 0x7f0d00a9;
  public static final int eightcharacters_tool_bar_text_color = 0x7f0d00aa;
  /**
   * This is the only eightcharacters_* entry besides the item text selector that lives in the
   * upper run, at 0x0201. Its lower-run neighbours, eightcharacters_tool_bar_text_color (0x00aa)
   * and eightcharacters_wuxing_color_earth (0x00ab), are consecutive with each other.
   */
  public static final int eightcharacters_tv_table_title_text_color = 0x7f0d0201;
  /**
   * The five eightcharacters_wuxing_color_* entries run 0x00ab to 0x00af in name order: earth,
   * fire, gold, water, wood. Code that maps a category to a color must do so by name, since the
   * identifiers carry no order beyond the alphabet.
   */
  public static final int eightcharacters_wuxing_color_earth = 0x7f0d00ab;
  public static final int eightcharacters_wuxing_color_fire = 0x7f0d00ac;
  public static final int eightcharacters_wuxing_color_gold = 0x7f0d00ad;
  public static final int eightcharacters_wuxing_color_water = 0x7f0d00ae;
  public static final int eightcharacters_wuxing_color_wood = 0x7f0d00af;
  public static final int eightcharacters_xingge_color_bg = 0x7f0d00b0;
  public static final int eightcharacters_yunshi_color_bg = 0x7f0d00b1;
  public static final int eightcharacters_yunshi_gray = 0x7f0d00b2;
  public static final int eightcharacters_yunshi_red = 0x7f0d00b3;
  public static final int foreground_material_dark = 0x7f0d00b4;
  public static final int foreground_material_light = 0x7f0d00b5;
  public static final int fy_dade_box = 0x7f0d00b6;
  public static final int fy_dade_qing = 0x7f0d00b7;
  public static final int fy_dade_top = 0x7f0d00b8;
  public static final int fy_lingfu_tuijian = 0x7f0d00b9;
  public static final int gylq_result_text = 0x7f0d00ba;
  public static final int highlighted_text_material_dark = 0x7f0d00bb;
  public static final int highlighted_text_material_light = 0x7f0d00bc;
  public static final int hint_foreground_material_dark = 0x7f0d00bd;
  public static final int hint_foreground_material_light = 0x7f0d00be;
  public static final int infoColor = 0x7f0d00bf;
  public static final int jiemeng_background_color_zhougong_jiemeng = 0x7f0d00c0;
  public static final int lingji_bg = 0x7f0d00c1;
  public static final int lingji_bottom_text_color = 0x7f0d00c2;
  public static final int lingji_buttombar_title_text_color = 0x7f0d00c3;
  public static final int lingji_buttombar_title_text_color_unselected = 0x7f0d00c4;
  public static final int lingji_cate_desc_color = 0x7f0d00c5;
  public static final int lingji_cate_titile_color = 0x7f0d00c6;
  /**
   * Almost every lingji_* entry is in the lower run, from 0x00c5 onward. The exceptions are
   * lingji_download_button_color (0x0202) and lingji_newyear_bg_gender_txt_color (0x0203).
   * Misspellings in names such as lingji_cate_titile_color and lingji_buttombar_* must be kept
   * exactly as written, because callers refer to the identifiers by these exact names.
   */
  public static final int lingji_default_main = 0x7f0d00c7;
  public static final int lingji_default_second = 0x7f0d00c8;
  public static final int lingji_download_button_color = 0x7f0d0202;
  public static final int lingji_drawer_line = 0x7f0d00c9;
  public static final int lingji_drawer_msg_bg = 0x7f0d00ca;
  public static final int lingji_guide_background_color = 0x7f0d00cb;
  public static final int lingji_index_baoku_bg_nor = 0x7f0d00cc;
  public static final int lingji_index_shequ_bg_nor = 0x7f0d00cd;
  public static final int lingji_index_shop_bg_nor = 0x7f0d00ce;
  public static final int lingji_kelly_green = 0x7f0d00cf;
  public static final int lingji_login_bg = 0x7f0d00d0;
  public static final int lingji_login_button1 = 0x7f0d00d1;
  public static final int lingji_login_button2 = 0x7f0d00d2;
  public static final int lingji_login_register = 0x7f0d00d3;
  public static final int lingji_login_text1 = 0x7f0d00d4;
  public static final int lingji_login_text2 = 0x7f0d00d5;
  public static final int lingji_login_text3 = 0x7f0d00d6;
  public static final int lingji_login_text4 = 0x7f0d00d7;
  public static final int lingji_main_base_bg = 0x7f0d00d8;
  public static final int lingji_main_bottom_normal = 0x7f0d00d9;
  public static final int lingji_main_bottom_select = 0x7f0d00da;
  public static final int lingji_main_line = 0x7f0d00db;
  /**
   * These five entries have hex-looking suffixes with uppercase letters, and they sort by
   * character code, so 63523D (0x00dc) precedes 9E866C (0x00dd), which precedes DD8228 (0x00de).
   * As with cube_mints_f1f1f1, the suffix says nothing reliable about the resolved color.
   */
  public static final int lingji_mingli_63523D = 0x7f0d00dc;
  public static final int lingji_mingli_9E866C = 0x7f0d00dd;
  public static final int lingji_mingli_DD8228 = 0x7f0d00de;
  public static final int lingji_mingli_DDC19E = 0x7f0d00df;
  public static final int lingji_mingli_FDF2BA = 0x7f0d00e0;
  public static final int lingji_mingli_baoku_title_bg = 0x7f0d00e1;
  public static final int lingji_mingli_baoku_title_select = 0x7f0d00e2;
  public static final int lingji_mingli_baoku_title_unselect = 0x7f0d00e3;
  public static final int lingji_newyear_bg_gender_txt_color = 0x7f0d0203;
  public static final int lingji_newyear_biggift_turnon = 0x7f0d00e4;
  public static final int lingji_newyear_dialog_bg = 0x7f0d00e5;
  public static final int lingji_newyear_dialog_cancel = 0x7f0d00e6;
  public static final int lingji_newyear_dialog_commit = 0x7f0d00e7;
  public static final int lingji_newyear_dialog_content = 0x7f0d00e8;
  public static final int lingji_newyear_dialog_divisive = 0x7f0d00e9;
  public static final int lingji_newyear_dialog_title = 0x7f0d00ea;
  public static final int lingji_newyear_font_color = 0x7f0d00eb;
  public static final int lingji_newyear_font_wiht = 0x7f0d00ec;
  public static final int lingji_newyear_item_activity = 0x7f0d00ed;
  public static final int lingji_order_text1 = 0x7f0d00ee;
  public static final int lingji_order_text2 = 0x7f0d00ef;
  public static final int lingji_order_text3 = 0x7f0d00f0;
  public static final int lingji_order_text4 = 0x7f0d00f1;
  public static final int lingji_pay_failture_bg = 0x7f0d00f2;
  public static final int lingji_pay_failture_text1 = 0x7f0d00f3;
  public static final int lingji_pay_failture_text2 = 0x7f0d00f4;
  public static final int lingji_pay_failture_text3 = 0x7f0d00f5;
  public static final int lingji_pay_failture_text4 = 0x7f0d00f6;
  public static final int lingji_prize_text1 = 0x7f0d00f7;
  public static final int lingji_prize_text2 = 0x7f0d00f8;
  public static final int lingji_putty = 0x7f0d00f9;
  public static final int lingji_qifutai_notify_441D0B = 0x7f0d00fa;
  public static final int lingji_qifutai_notify_C4BBA7 = 0x7f0d00fb;
  public static final int lingji_qifutai_notify_D2A871 = 0x7f0d00fc;
  public static final int lingji_qifutai_notify_D32323 = 0x7f0d00fd;
  /**
   * The spelling lingji_regsiter_* is part of the name that callers use. Correcting it in one
   * place without the other would break compilation for every reference to the old spelling.
   */
  public static final int lingji_regsiter_text1 = 0x7f0d00fe;
  public static final int lingji_regsiter_text2 = 0x7f0d00ff;
  public static final int lingji_regsiter_text3 = 0x7f0d0100;
  public static final int lingji_score_text1 = 0x7f0d0101;
  public static final int lingji_score_tips_bg = 0x7f0d0102;
  public static final int lingji_score_tips_text1 = 0x7f0d0103;
  public static final int lingji_score_tips_text2 = 0x7f0d0104;
  public static final int lingji_score_tips_text3 = 0x7f0d0105;
  public static final int lingji_score_tips_text4 = 0x7f0d0106;
  public static final int lingji_score_tips_text5 = 0x7f0d0107;
  public static final int lingji_tab_indicator_color = 0x7f0d0108;
  public static final int lingji_tab_select = 0x7f0d0109;
  public static final int lingji_topview_bg = 0x7f0d010a;
  public static final int lingji_topview_button_text_color = 0x7f0d010b;
  public static final int lingji_topview_button_text_color1 = 0x7f0d010c;
  public static final int lingji_topview_button_text_color2 = 0x7f0d010d;
  public static final int lingji_topview_title_text_color = 0x7f0d010e;
  public static final int lingji_topview_title_text_color_unselected = 0x7f0d010f;
  public static final int lingji_user_text1 = 0x7f0d0110;
  public static final int lingji_userinfo_bg = 0x7f0d0111;
  public static final int lingji_userinfo_line = 0x7f0d0112;
  public static final int lingji_userinfo_text1 = 0x7f0d0113;
  public static final int lingji_userinfo_text2 = 0x7f0d0114;
  public static final int lingji_userinfo_unbind = 0x7f0d0115;
  public static final int lingji_usermessage_dialog_bg = 0x7f0d0116;
  public static final int lingji_vip_bazi_bg = 0x7f0d0117;
  public static final int lingji_vip_xingming_bg = 0x7f0d0118;
  public static final int lingji_vip_ziwei_bg = 0x7f0d0119;
  /**
   * The item1_progress1 to item1_progress5 entries take consecutive values, 0x011a to 0x011e,
   * because single-digit suffixes sort numerically. Item3 starts with the spelling tex1 (0x0120)
   * before text2 and text3, so it still sorts first in its subgroup.
   */
  public static final int lingji_yuncheng_listview_item1_progress1 = 0x7f0d011a;
  public static final int lingji_yuncheng_listview_item1_progress2 = 0x7f0d011b;
  public static final int lingji_yuncheng_listview_item1_progress3 = 0x7f0d011c;
  public static final int lingji_yuncheng_listview_item1_progress4 = 0x7f0d011d;
  public static final int lingji_yuncheng_listview_item1_progress5 = 0x7f0d011e;
  public static final int lingji_yuncheng_listview_item2_text = 0x7f0d011f;
  public static final int lingji_yuncheng_listview_item3_tex1 = 0x7f0d0120;
  public static final int lingji_yuncheng_listview_item3_text2 = 0x7f0d0121;
  public static final int lingji_yuncheng_listview_item3_text3 = 0x7f0d0122;
  public static final int lingji_yuncheng_listview_item4_text1 = 0x7f0d0123;
  public static final int lingji_yuncheng_listview_item4_text2 = 0x7f0d0124;
  public static final int lingji_yuncheng_listview_item4_text3 = 0x7f0d0125;
  public static final int lingji_yuncheng_listview_item5_bg = 0x7f0d0126;
  public static final int lingji_yuncheng_listview_item5_line = 0x7f0d0127;
  public static final int lingji_yuncheng_listview_item5_text1 = 0x7f0d0128;
  public static final int lingji_yuncheng_listview_item5_text2 = 0x7f0d0129;
  public static final int lingji_yuncheng_listview_item6_bg = 0x7f0d012a;
  public static final int lingji_yuncheng_listview_item6_line = 0x7f0d012b;
  public static final int lingji_yuncheng_listview_item6_text = 0x7f0d012c;
  /**
   * The listvire spelling makes these three entries sort after every listview entry. They take
   * 0x012d to 0x012f rather than following their listview counterparts. Capitalised
   * lingji_yunshi_Circle (0x0131) sorts before lingji_yunshi_gray, because uppercase letters
   * precede lowercase ones.
   */
  public static final int lingji_yuncheng_listvire_item1_text = 0x7f0d012d;
  public static final int lingji_yuncheng_listvire_item1_text2 = 0x7f0d012e;
  public static final int lingji_yuncheng_listvire_item_text = 0x7f0d012f;
  public static final int lingji_yuncheng_listvire_item_text_bg = 0x7f0d0130;
  public static final int lingji_yunshi_Circle = 0x7f0d0131;
  public static final int lingji_yunshi_gray = 0x7f0d0132;
  public static final int lingji_yunshi_ji_bg = 0x7f0d0133;
  public static final int lingji_yunshi_line = 0x7f0d0134;
  public static final int lingji_yunshi_score = 0x7f0d0135;
  public static final int lingji_yunshi_table_line = 0x7f0d0136;
  public static final int lingji_yunshi_text_white = 0x7f0d0137;
  public static final int lingji_yunshi_user_text = 0x7f0d0138;
  public static final int lingji_yunshi_user_text2 = 0x7f0d0139;
  public static final int lingji_yunshi_user_text3 = 0x7f0d013a;
  public static final int lingji_yunshi_user_text4 = 0x7f0d013b;
  public static final int lingji_yunshi_user_text5 = 0x7f0d013c;
  public static final int lingjia_score_top_bg = 0x7f0d013d;
  public static final int lingqian_result_text = 0x7f0d013e;
  public static final int lingqian_tong_text = 0x7f0d013f;
  public static final int link_color_zhougong_jiemeng = 0x7f0d0140;
  public static final int main_qifu_text_color = 0x7f0d0141;
  public static final int main_qifu_text_color_shadow = 0x7f0d0142;
  public static final int main_tab_default_color = 0x7f0d0143;
  public static final int main_tab_selected_color = 0x7f0d0144;
  public static final int main_text_color = 0x7f0d0145;
  /**
   * The number suffixes in material_grey_* are compared as text, so 50 sorts between 300 and 600.
   * This gives 100 at 0x014e, 300 at 0x014f, 50 at 0x0150, 600 at 0x0151, then 800, 850 and 900 at
   * 0x0152 to 0x0154. Stepping through grey shades by identifier would not move from lighter to
   * darker in numeric order.
   */
  public static final int material_blue_grey_800 = 0x7f0d0146;
  public static final int material_blue_grey_900 = 0x7f0d0147;
  public static final int material_blue_grey_950 = 0x7f0d0148;
  public static final int material_deep_teal_200 = 0x7f0d0149;
  public static final int material_deep_teal_500 = 0x7f0d014a;
  public static final int material_drawer_accent = 0x7f0d014b;
  public static final int material_drawer_primary = 0x7f0d014c;
  public static final int material_drawer_primary_dark = 0x7f0d014d;
  public static final int material_grey_100 = 0x7f0d014e;
  public static final int material_grey_300 = 0x7f0d014f;
  public static final int material_grey_50 = 0x7f0d0150;
  public static final int material_grey_600 = 0x7f0d0151;
  public static final int material_grey_800 = 0x7f0d0152;
  public static final int material_grey_850 = 0x7f0d0153;
  public static final int material_grey_900 = 0x7f0d0154;
  public static final int mbti_color_xingge_leixing = 0x7f0d0155;
  public static final int mbti_color_ziti_of_index = 0x7f0d0156;
  /**
   * The oms_mmc_* group spans 0x0157 to 0x0176 in the lower run. Its one exception is
   * oms_mmc_pay_item_text at 0x0204 in the upper run, which leaves a lower-run gap-free jump from
   * oms_mmc_orange_light (0x016f) to oms_mmc_qianlan (0x0170).
   */
  public static final int oms_mmc_alpha_gray = 0x7f0d0157;
  public static final int oms_mmc_black = 0x7f0d0158;
  public static final int oms_mmc_black_75_transparent = 0x7f0d0159;
  public static final int oms_mmc_blue = 0x7f0d015a;
  public static final int oms_mmc_color_bg_fenhong = 0x7f0d015b;
  /**
   * The five oms_mmc_color_* entries huo, jin, mu, shui and tu take 0x015c, 0x015d, 0x015f, 0x0160
   * and 0x0161. They are not all consecutive, because oms_mmc_color_line (0x015e) sorts between
   * jin and mu.
   */
  public static final int oms_mmc_color_huo = 0x7f0d015c;
  public static final int oms_mmc_color_jin = 0x7f0d015d;
  public static final int oms_mmc_color_line = 0x7f0d015e;
  public static final int oms_mmc_color_mu = 0x7f0d015f;
  public static final int oms_mmc_color_shui = 0x7f0d0160;
  public static final int oms_mmc_color_tu = 0x7f0d0161;
  public static final int oms_mmc_dark_gray = 0x7f0d0162;
  public static final int oms_mmc_dark_green = 0x7f0d0163;
  public static final int oms_mmc_date_type_pressed_color = 0x7f0d0164;
  public static final int oms_mmc_gray = 0x7f0d0165;
  public static final int oms_mmc_green = 0x7f0d0166;
  public static final int oms_mmc_guide_background_color = 0x7f0d0167;
  public static final int oms_mmc_huise = 0x7f0d0168;
  public static final int oms_mmc_light_blue_color = 0x7f0d0169;
  public static final int oms_mmc_link_color = 0x7f0d016a;
  public static final int oms_mmc_list_divide_color = 0x7f0d016b;
  public static final int oms_mmc_ltgray = 0x7f0d016c;
  public static final int oms_mmc_multidialog_title = 0x7f0d016d;
  public static final int oms_mmc_orange = 0x7f0d016e;
  public static final int oms_mmc_orange_light = 0x7f0d016f;
  public static final int oms_mmc_pay_item_text = 0x7f0d0204;
  public static final int oms_mmc_qianlan = 0x7f0d0170;
  public static final int oms_mmc_red = 0x7f0d0171;
  public static final int oms_mmc_search_hint = 0x7f0d0172;
  public static final int oms_mmc_transparent = 0x7f0d0173;
  public static final int oms_mmc_transparent_background = 0x7f0d0174;
  public static final int oms_mmc_white = 0x7f0d0175;
  public static final int oms_mmc_white_board_bg = 0x7f0d0176;
  /**
   * The three pay_* entries take 0x0177 to 0x0179. They sit ahead of primary_* because "pa" sorts
   * before "pr". They are separate from the oms_mmc_pay_item_text and ziwei pay entries, which
   * have their own identifiers.
   */
  public static final int pay_commit_btn_color = 0x7f0d0177;
  public static final int pay_commit_btn_shadow = 0x7f0d0178;
  public static final int pay_price_color = 0x7f0d0179;
  public static final int primary_dark_material_dark = 0x7f0d017a;
  public static final int primary_dark_material_light = 0x7f0d017b;
  public static final int primary_material_dark = 0x7f0d017c;
  public static final int primary_material_light = 0x7f0d017d;
  public static final int primary_text_default_material_dark = 0x7f0d017e;
  public static final int primary_text_default_material_light = 0x7f0d017f;
  public static final int primary_text_disabled_material_dark = 0x7f0d0180;
  public static final int primary_text_disabled_material_light = 0x7f0d0181;
  /**
   * The qifu_* group runs from 0x0182 to 0x01a6. qifu_d2a771 (0x0183) and qifu_text_d2a771
   * (0x019f) share a suffix but are distinct names with distinct identifiers, so replacing one
   * with the other in code switches which resource is read.
   */
  public static final int qifu_common_bg = 0x7f0d0182;
  public static final int qifu_d2a771 = 0x7f0d0183;
  public static final int qifu_dialog_bg2 = 0x7f0d0184;
  public static final int qifu_dialog_text1 = 0x7f0d0185;
  public static final int qifu_dialog_text2 = 0x7f0d0186;
  public static final int qifu_god_intro_add = 0x7f0d0187;
  public static final int qifu_god_intro_added = 0x7f0d0188;
  public static final int qifu_god_intro_text = 0x7f0d0189;
  public static final int qifu_god_intro_text_gray = 0x7f0d018a;
  public static final int qifu_god_item_1 = 0x7f0d018b;
  public static final int qifu_god_item_2 = 0x7f0d018c;
  public static final int qifu_gongping_text1 = 0x7f0d018d;
  public static final int qifu_gongping_text2 = 0x7f0d018e;
  public static final int qifu_huanyuan = 0x7f0d018f;
  public static final int qifu_line_e5e5e5 = 0x7f0d0190;
  public static final int qifu_mingdeng_dialog_editcontent = 0x7f0d0191;
  public static final int qifu_mingdeng_dialog_time = 0x7f0d0192;
  public static final int qifu_mingdeng_dialog_wish_notify = 0x7f0d0193;
  public static final int qifu_mingdeng_dialog_wish_text = 0x7f0d0194;
  public static final int qifu_mingdeng_image_gray = 0x7f0d0195;
  public static final int qifu_mingdeng_text = 0x7f0d0196;
  public static final int qifu_newyear_biggift_bg = 0x7f0d0197;
  /**
   * The qifu_text_* entries with hex-looking suffixes sort digits before letters. For example,
   * qifu_text_818181 (0x019c) precedes qifu_text_a3a3a3 (0x019d).
   */
  public static final int qifu_text_404040 = 0x7f0d0198;
  public static final int qifu_text_52b068 = 0x7f0d0199;
  public static final int qifu_text_7b7b7b = 0x7f0d019a;
  public static final int qifu_text_808080 = 0x7f0d019b;
  public static final int qifu_text_818181 = 0x7f0d019c;
  public static final int qifu_text_a3a3a3 = 0x7f0d019d;
  public static final int qifu_text_b1b0b0 = 0x7f0d019e;
  public static final int qifu_text_d2a771 = 0x7f0d019f;
  public static final int qifu_xinyuan_progress_line = 0x7f0d01a0;
  public static final int qifu_xuyuan_bg_fef6e1 = 0x7f0d01a1;
  public static final int qifu_xuyuan_button_bg1 = 0x7f0d01a2;
  public static final int qifu_xuyuan_button_bg2 = 0x7f0d01a3;
  public static final int qifu_xuyuan_text1 = 0x7f0d01a4;
  public static final int qifu_xuyuan_text2 = 0x7f0d01a5;
  public static final int qifu_yihuanyuan = 0x7f0d01a6;
  public static final int ripple_material_dark = 0x7f0d01a7;
  public static final int ripple_material_light = 0x7f0d01a8;
  public static final int scoreColor = 0x7f0d01a9;
  public static final int secondary_text_default_material_dark = 0x7f0d01aa;
  public static final int secondary_text_default_material_light = 0x7f0d01ab;
  public static final int secondary_text_disabled_material_dark = 0x7f0d01ac;
  public static final int secondary_text_disabled_material_light = 0x7f0d01ad;
  public static final int switch_thumb_disabled_material_dark = 0x7f0d01ae;
  public static final int switch_thumb_disabled_material_light = 0x7f0d01af;
  /**
   * The switch_thumb family splits across runs. Its disabled and normal variants are in the lower
   * run (0x01ae, 0x01af, 0x01b0, 0x01b1), while the bare switch_thumb_material_dark and _light
   * take 0x0205 and 0x0206 in the upper run.
   */
  public static final int switch_thumb_material_dark = 0x7f0d0205;
  public static final int switch_thumb_material_light = 0x7f0d0206;
  public static final int switch_thumb_normal_material_dark = 0x7f0d01b0;
  public static final int switch_thumb_normal_material_light = 0x7f0d01b1;
  public static final int sxyc_setting_font = 0x7f0d01b2;
  /**
   * The wish_* entries take 0x01b3 to 0x01b5, and wwsq_require_text follows at 0x01b6 because "wi"
   * sorts before "ww". The xingzuo_* and zeri_* entries continue the lower run without gaps up to
   * zeri_yiji_text_color at 0x01bd.
   */
  public static final int wish_cancel_btn_text_shadow = 0x7f0d01b3;
  public static final int wish_commit_btn_text_shadow = 0x7f0d01b4;
  public static final int wish_mark_color = 0x7f0d01b5;
  public static final int wwsq_require_text = 0x7f0d01b6;
  public static final int xingzuo_link_color = 0x7f0d01b7;
  public static final int xingzuo_title_color = 0x7f0d01b8;
  public static final int zeri_biaoti_lan_color = 0x7f0d01b9;
  public static final int zeri_input_message_color = 0x7f0d01ba;
  public static final int zeri_yiji_result_color = 0x7f0d01bb;
  public static final int zeri_yiji_shuoming_color = 0x7f0d01bc;
  public static final int zeri_yiji_text_color = 0x7f0d01bd;
  /**
   * The ziwei_* group is the largest block of consecutive lower-run values, 0x01be through 0x01e9.
   * The spelling ziwei_main_bg_liunain and the two separate names
   * ziwei_plug_gong_sanfangsizheng_line_color (0x01de) and ziwei_plug_san_fang_si_zheng_line_color
   * (0x01e8) are distinct identifiers, so code must use whichever exact name it means.
   */
  public static final int ziwei_analyse_detail_text_color = 0x7f0d01be;
  public static final int ziwei_global_color_black = 0x7f0d01bf;
  public static final int ziwei_main_bg_liunain = 0x7f0d01c0;
  public static final int ziwei_main_bg_mingpan_fenxi = 0x7f0d01c1;
  public static final int ziwei_main_bg_mingpan_kan = 0x7f0d01c2;
  public static final int ziwei_main_bg_shop = 0x7f0d01c3;
  public static final int ziwei_main_bg_xuetang = 0x7f0d01c4;
  public static final int ziwei_main_caiyun_color = 0x7f0d01c5;
  public static final int ziwei_main_fuqi_color = 0x7f0d01c6;
  public static final int ziwei_main_item_bg = 0x7f0d01c7;
  public static final int ziwei_main_jiankan_color = 0x7f0d01c8;
  public static final int ziwei_main_name_color = 0x7f0d01c9;
  public static final int ziwei_main_shiyue_color = 0x7f0d01ca;
  public static final int ziwei_mingpan_analyse_divider = 0x7f0d01cb;
  public static final int ziwei_mingpan_analyse_solid = 0x7f0d01cc;
  public static final int ziwei_mingpan_analyse_stroke = 0x7f0d01cd;
  public static final int ziwei_pay_font_color = 0x7f0d01ce;
  public static final int ziwei_plug_all_pay_title = 0x7f0d01cf;
  public static final int ziwei_plug_analysis_info_data_font = 0x7f0d01d0;
  public static final int ziwei_plug_analysis_info_title_bg = 0x7f0d01d1;
  public static final int ziwei_plug_analysis_info_title_font = 0x7f0d01d2;
  public static final int ziwei_plug_bg = 0x7f0d01d3;
  /**
   * The bare ziwei_plug_day_color (0x01d4) sorts before its numbered variants _0 to _4, which take
   * 0x01d5 to 0x01d9. A day index of 0 to 4 therefore maps to base 0x01d5 plus the index, but that
   * holds only while no other name sorts into this span.
   */
  public static final int ziwei_plug_day_color = 0x7f0d01d4;
  public static final int ziwei_plug_day_color_0 = 0x7f0d01d5;
  public static final int ziwei_plug_day_color_1 = 0x7f0d01d6;
  public static final int ziwei_plug_day_color_2 = 0x7f0d01d7;
  public static final int ziwei_plug_day_color_3 = 0x7f0d01d8;
  public static final int ziwei_plug_day_color_4 = 0x7f0d01d9;
  public static final int ziwei_plug_female_font = 0x7f0d01da;
  public static final int ziwei_plug_gong_bgfocus_color = 0x7f0d01db;
  public static final int ziwei_plug_gong_line_color = 0x7f0d01dc;
  public static final int ziwei_plug_gong_name_bg_color = 0x7f0d01dd;
  public static final int ziwei_plug_gong_sanfangsizheng_line_color = 0x7f0d01de;
  public static final int ziwei_plug_gong_sihua_bg_color = 0x7f0d01df;
  public static final int ziwei_plug_mainpan_analysis_gongwei = 0x7f0d01e0;
  public static final int ziwei_plug_mainpan_analysis_xingxiang = 0x7f0d01e1;
  public static final int ziwei_plug_mainpan_analysis_zuxing = 0x7f0d01e2;
  public static final int ziwei_plug_male_font = 0x7f0d01e3;
  public static final int ziwei_plug_mingpan_analysis_bg = 0x7f0d01e4;
  public static final int ziwei_plug_person_list_item_font = 0x7f0d01e5;
  public static final int ziwei_plug_result_tips_color = 0x7f0d01e6;
  public static final int ziwei_plug_result_title_font = 0x7f0d01e7;
  public static final int ziwei_plug_san_fang_si_zheng_line_color = 0x7f0d01e8;
  public static final int ziwei_plug_single_pay_title = 0x7f0d01e9;
  /**
   * The zyyc_* entries close both runs. zyyc_result_main, at 0x01ec, is the last value of the
   * lower run. zyyc_result_rb, at 0x0207, is the highest identifier in the class and the last of
   * the 27 upper-run entries, which together with the 493 lower-run entries make up all 520
   * fields.
   */
  public static final int zyyc_main_bg = 0x7f0d01ea;
  public static final int zyyc_object_prompt = 0x7f0d01eb;
  public static final int zyyc_result_main = 0x7f0d01ec;
  public static final int zyyc_result_rb = 0x7f0d0207;
}
