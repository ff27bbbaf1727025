/*
 * Declares int constants named in the style of an Android R class for array resources: each field
 * maps a resource name to one integer id, with no methods, no mutable state and no required call
 * order. Other code reads a field by name and passes the number on wherever an array resource id
 * is expected. The values all lie between 2131492865 and 2131493294 and are distinct from one
 * another, but they do not rise in declaration order, so no id can safely be derived from another.
 * Each field is a compile-time constant, which shapes how edits here reach compiled callers.
 */
package oms.mmc.lingji.plug;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers never
 * need an instance. Each field is a public static final int with a literal initializer, so it is a
 * constant expression: javac copies the number into every class that reads it, and those classes
 * keep the old number after a value here changes until they are recompiled themselves. Because the
 * values are constant expressions and pairwise distinct, they can serve as case labels in one
 * switch without a duplicate-label compile error.
 */
public final class R$array {
   /**
    * Lingji_constellation and Lingji_constellation_notime hold adjacent ids, 2131492870 and
    * 2131492871. The five Lingji_ fields run from 2131492870 to 2131492874, yet the LingJi_ fields
    * declared after them hold smaller values. Declaration order therefore says nothing about
    * numeric order.
    */
   public static final int Lingji_constellation = 2131492870;
   public static final int Lingji_constellation_notime = 2131492871;
   public static final int Lingji_expostulation = 2131492872;
   public static final int Lingji_horoscope_tabs = 2131492873;
   public static final int Lingji_week = 2131492874;
   /**
    * This field holds 2131492865, the smallest value in the class. Java identifiers are
    * case-sensitive, so the LingJi_ and Lingji_ prefixes name separate fields, and a lookup must
    * match the exact case.
    */
   public static final int LingJi_uploadFile_array = 2131492865;
   /**
    * The three LingJi_yunshi_ fields hold the consecutive ids 2131492867 to 2131492869. They
    * follow the upload field at 2131492865 with a step of two rather than one.
    */
   public static final int LingJi_yunshi_jiugong = 2131492867;
   public static final int LingJi_yunshi_mascot = 2131492868;
   public static final int LingJi_yunshi_pingyu = 2131492869;
   /**
    * alc_yiji_group_names and alc_yiji_ji_items are adjacent, 2131492876 and 2131492877. The
    * almanac_ run then continues from 2131492878 at almanac_fanwei.
    */
   public static final int alc_yiji_group_names = 2131492876;
   public static final int alc_yiji_ji_items = 2131492877;
   /**
    * almanac_caitu_ids holds 2131493291 even though its neighbours hold 2131492877 and 2131492878.
    * It is one of four values, 2131493291 to 2131493294, that sit within the alphabetical list
    * instead of after the run that ends at 2131493290.
    */
   public static final int almanac_caitu_ids = 2131493291;
   public static final int almanac_fanwei = 2131492878;
   public static final int almanac_fanwei_analysis = 2131492879;
   public static final int almanac_jianchu_analysis = 2131492880;
   /**
    * The key and value fields in each almanac_ pair hold consecutive ids: 2131492881 and
    * 2131492882 here, 2131492884 and 2131492885 for taishen, and 2131492890 and 2131492891 for
    * xiongshen_yiji. These are separate constants, so code that needs both must name both.
    */
   public static final int almanac_jishen_yichu_key = 2131492881;
   public static final int almanac_jishen_yichu_value = 2131492882;
   public static final int almanac_month_en = 2131492883;
   public static final int almanac_taishen_key = 2131492884;
   public static final int almanac_taishen_value = 2131492885;
   /**
    * almanac_week, almanac_week_cn and almanac_week_en are three separate ids, 2131492886 to
    * 2131492888. The bare name is its own field, not an alias for either suffixed one.
    */
   public static final int almanac_week = 2131492886;
   public static final int almanac_week_cn = 2131492887;
   public static final int almanac_week_en = 2131492888;
   public static final int almanac_xingxiu_analysis = 2131492889;
   public static final int almanac_xiongshen_yiji_key = 2131492890;
   public static final int almanac_xiongshen_yiji_value = 2131492891;
   /**
    * almanac_yiji_analysis and almanac_yiji_analysis2 hold different ids, as do almanac_yiji_list
    * and almanac_yiji_list2. The trailing digit is part of the name only; the value stays a plain
    * id.
    */
   public static final int almanac_yi_ji_table = 2131492892;
   public static final int almanac_yiji_analysis = 2131492893;
   public static final int almanac_yiji_analysis2 = 2131492894;
   public static final int almanac_yiji_list = 2131492895;
   public static final int almanac_yiji_list2 = 2131492896;
   public static final int almanac_zhirixingshen = 2131492897;
   public static final int almanac_zhirixingshen_analysis = 2131492898;
   /**
    * baike and baike_title hold adjacent ids, 2131492899 and 2131492900, despite sharing a stem.
    */
   public static final int baike = 2131492899;
   public static final int baike_title = 2131492900;
   public static final int bazi_yuanyuan_content = 2131492901;
   public static final int bazi_yuanyuan_title = 2131492902;
   public static final int dashis = 2131492903;
   public static final int dream_keyword_data = 2131492904;
   public static final int dream_type_resolution_zhougong_jiemeng = 2131492905;
   public static final int dream_type_zhougong_jiemeng = 2131492906;
   /**
    * Four wuxing fields use the prefix eightcharacter_ and hold 2131492907 to 2131492910. The
    * fifth, eightcharacters_bazi_wuxing_mu, uses eightcharacters_ and holds 2131492921. The five
    * neither share a prefix nor form a contiguous range.
    */
   public static final int eightcharacter_bazi_wuxing_huo = 2131492907;
   public static final int eightcharacter_bazi_wuxing_jing = 2131492908;
   public static final int eightcharacter_bazi_wuxing_shui = 2131492909;
   public static final int eightcharacter_bazi_wuxing_tu = 2131492910;
   public static final int eightcharacter_bazi_xuetang_book_introductions = 2131492911;
   public static final int eightcharacter_bazi_xuetang_books = 2131492912;
   /**
    * The 2015 and 2016 fields each form a triple of liunian, liuyue and yunshi titles. They hold
    * 2131492913 to 2131492915 and 2131492916 to 2131492918, and the field without a year follows
    * later at 2131492938.
    */
   public static final int eightcharacters_2015_yuncheng_liunian_title = 2131492913;
   public static final int eightcharacters_2015_yuncheng_liuyue_title = 2131492914;
   public static final int eightcharacters_2015yunshi_title = 2131492915;
   public static final int eightcharacters_2016_yuncheng_liunian_title = 2131492916;
   public static final int eightcharacters_2016_yuncheng_liuyue_title = 2131492917;
   public static final int eightcharacters_2016yunshi_title = 2131492918;
   public static final int eightcharacters_bazi_introductions = 2131492919;
   public static final int eightcharacters_bazi_wangxiangxiuqiusi_wuxing = 2131492920;
   public static final int eightcharacters_bazi_wuxing_mu = 2131492921;
   public static final int eightcharacters_bazixuetang_title = 2131492922;
   public static final int eightcharacters_bzmy_title = 2131492923;
   public static final int eightcharacters_cyfx_title = 2131492924;
   public static final int eightcharacters_day_hour = 2131492925;
   public static final int eightcharacters_day_minute = 2131492926;
   public static final int eightcharacters_day_of_week = 2131492927;
   public static final int eightcharacters_dishis = 2131492928;
   public static final int eightcharacters_drawer_title = 2131492929;
   public static final int eightcharacters_hljjy_title = 2131492930;
   public static final int eightcharacters_month_title = 2131492931;
   public static final int eightcharacters_pay_item_title_bazipaipan = 2131492932;
   public static final int eightcharacters_pingji_array = 2131492933;
   public static final int eightcharacters_taohua_fenlei = 2131492934;
   public static final int eightcharacters_taohua_leixiang = 2131492935;
   public static final int eightcharacters_xgtz_title = 2131492936;
   public static final int eightcharacters_year_title = 2131492937;
   /**
    * This field holds 2131493292, far outside the 2131492937 and 2131492938 on either side. It is
    * another of the four values placed in alphabetical position after the main run.
    */
   public static final int eightcharacters_year_yunshi_title = 2131493292;
   public static final int eightcharacters_yuncheng_liunian_title = 2131492938;
   /**
    * Nine fy_dade_lingfu_ topics each have a _names field and a _names_local field with
    * consecutive ids, here 2131492939 and 2131492940. fy_dade_lingfu_types, at 2131492955, falls
    * between the taohuayinyuan and wenchangguanyun pairs only because of its spelling.
    */
   public static final int fy_dade_lingfu_anjiazhenzhai_names = 2131492939;
   public static final int fy_dade_lingfu_anjiazhenzhai_names_local = 2131492940;
   public static final int fy_dade_lingfu_bihuozhensha_names = 2131492941;
   public static final int fy_dade_lingfu_bihuozhensha_names_local = 2131492942;
   public static final int fy_dade_lingfu_hushen_names = 2131492943;
   public static final int fy_dade_lingfu_hushen_names_local = 2131492944;
   public static final int fy_dade_lingfu_jinqiancaiyun_names = 2131492945;
   public static final int fy_dade_lingfu_jinqiancaiyun_names_local = 2131492946;
   public static final int fy_dade_lingfu_pinganhushen_names = 2131492947;
   public static final int fy_dade_lingfu_pinganhushen_names_local = 2131492948;
   public static final int fy_dade_lingfu_songzitianding_names = 2131492949;
   public static final int fy_dade_lingfu_songzitianding_names_local = 2131492950;
   public static final int fy_dade_lingfu_taisui_names = 2131492951;
   public static final int fy_dade_lingfu_taisui_names_local = 2131492952;
   public static final int fy_dade_lingfu_taohuayinyuan_names = 2131492953;
   public static final int fy_dade_lingfu_taohuayinyuan_names_local = 2131492954;
   public static final int fy_dade_lingfu_types = 2131492955;
   public static final int fy_dade_lingfu_wenchangguanyun_names = 2131492956;
   public static final int fy_dade_lingfu_wenchangguanyun_names_local = 2131492957;
   /**
    * Nine fy_lingfu_ topics each pair a _desc_items field with a _gongxiao field holding the next
    * id, here 2131492958 and 2131492959. fy_lingfu_data_items, at 2131492962, splits the
    * bihuozhensha and hushen pairs.
    */
   public static final int fy_lingfu_anjiazhenzhai_desc_items = 2131492958;
   public static final int fy_lingfu_anjiazhenzhai_gongxiao = 2131492959;
   public static final int fy_lingfu_bihuozhensha_desc_items = 2131492960;
   public static final int fy_lingfu_bihuozhensha_gongxiao = 2131492961;
   public static final int fy_lingfu_data_items = 2131492962;
   public static final int fy_lingfu_hushen_desc_items = 2131492963;
   public static final int fy_lingfu_hushen_gongxiao = 2131492964;
   public static final int fy_lingfu_jinqiancaiyun_desc_items = 2131492965;
   public static final int fy_lingfu_jinqiancaiyun_gongxiao = 2131492966;
   public static final int fy_lingfu_pinganhushen_desc_items = 2131492967;
   public static final int fy_lingfu_pinganhushen_gongxiao = 2131492968;
   public static final int fy_lingfu_songzitianding_desc_items = 2131492969;
   public static final int fy_lingfu_songzitianding_gongxiao = 2131492970;
   public static final int fy_lingfu_taisui_desc_items = 2131492971;
   public static final int fy_lingfu_taisui_gongxiao = 2131492972;
   public static final int fy_lingfu_taohuayinyuan_desc_items = 2131492973;
   public static final int fy_lingfu_taohuayinyuan_gongxiao = 2131492974;
   public static final int fy_lingfu_wenchangguanyun_desc_items = 2131492975;
   public static final int fy_lingfu_wenchangguanyun_gongxiao = 2131492976;
   /**
    * fy_push_daojiao through jiaju hold the consecutive ids 2131492977 to 2131492979, closing the
    * run that began at almanac_fanwei.
    */
   public static final int fy_push_daojiao = 2131492977;
   public static final int hdxlq_index = 2131492978;
   public static final int jiaju = 2131492979;
   /**
    * From here to lingqian_china_wei the ids climb in uneven steps: 2131492981, then 2131492986 to
    * 2131492988, 2131492990, and 2131492992 to 2131492994. A neighbouring id therefore cannot be
    * reached by adding one.
    */
   public static final int lingji_huodong_notify = 2131492981;
   /**
    * The three lingji_score_task_ fields are consecutive, 2131492986 to 2131492988, in the order
    * score, time, title.
    */
   public static final int lingji_score_task_score = 2131492986;
   public static final int lingji_score_task_time = 2131492987;
   public static final int lingji_score_task_title = 2131492988;
   public static final int lingji_special_date_content = 2131492990;
   public static final int lingji_vip_bazi_title = 2131492992;
   public static final int lingji_vip_ziwei_title = 2131492993;
   public static final int lingji_yaoqian_name = 2131492994;
   /**
    * lingqian_china_number and lingqian_china_wei are adjacent, 2131492996 and 2131492997.
    */
   public static final int lingqian_china_number = 2131492996;
   public static final int lingqian_china_wei = 2131492997;
   public static final int mark = 2131492998;
   /**
    * mingli_mall_type holds 2131493293, while minggong on the next line holds 2131492999. It is
    * the third value placed outside the main run.
    */
   public static final int mingli_mall_type = 2131493293;
   public static final int minggong = 2131492999;
   public static final int month = 2131493000;
   public static final int name_pair_content = 2131493001;
   public static final int name_pair_title = 2131493002;
   /**
    * nayin_wuxing, 2131493004, and oms_mmc_nayin_wuxing, 2131493017, are two separate ids with
    * similar names, so a caller must pick the exact field it means.
    */
   public static final int nayin = 2131493003;
   public static final int nayin_wuxing = 2131493004;
   /**
    * The days and prices fields here are adjacent, 2131493005 and 2131493006, as are the two
    * qingdeng_buy_ fields at 2131493036 and 2131493037.
    */
   public static final int newyear_gift_buy_days = 2131493005;
   public static final int newyear_gift_buy_prices = 2131493006;
   /**
    * The oms_mmc_ block is 22 fields holding 2131493007 to 2131493028 in one unbroken run.
    */
   public static final int oms_mmc_animals = 2131493007;
   public static final int oms_mmc_bazi_kongwang = 2131493008;
   public static final int oms_mmc_calendar_month = 2131493009;
   public static final int oms_mmc_date_type = 2131493010;
   public static final int oms_mmc_di_zhi = 2131493011;
   public static final int oms_mmc_jieqi = 2131493012;
   public static final int oms_mmc_leap_month = 2131493013;
   public static final int oms_mmc_lunar_day = 2131493014;
   public static final int oms_mmc_lunar_month = 2131493015;
   public static final int oms_mmc_nannu = 2131493016;
   public static final int oms_mmc_nayin_wuxing = 2131493017;
   public static final int oms_mmc_rigan_wuxing = 2131493018;
   public static final int oms_mmc_rizhi_wuxing = 2131493019;
   public static final int oms_mmc_shishen = 2131493020;
   public static final int oms_mmc_tian_gan = 2131493021;
   /**
    * oms_mmc_time, oms_mmc_time2 and oms_mmc_time3 are three separate ids, 2131493022 to
    * 2131493024. The unsuffixed field is not the first of a numbered series by value.
    */
   public static final int oms_mmc_time = 2131493022;
   public static final int oms_mmc_time2 = 2131493023;
   public static final int oms_mmc_time3 = 2131493024;
   public static final int oms_mmc_wuxing = 2131493025;
   public static final int oms_mmc_yinyang = 2131493026;
   public static final int oms_mmc_zanggan = 2131493027;
   public static final int oms_mmc_zhishen = 2131493028;
   public static final int person_time = 2131493029;
   public static final int phone_result = 2131493030;
   /**
    * qifu_biggift_market_url holds 2131493294, the largest value in the class, even though it is
    * declared in the middle.
    */
   public static final int qifu_biggift_market_url = 2131493294;
   public static final int qifu_god_category = 2131493031;
   public static final int qifu_gongping_type = 2131493032;
   /**
    * The names qifu_hearts_titile and qifu_wish_titile, like sxyc_group_titile and zyyc_titiles,
    * are spelled titile, so a text search for title will not find them.
    */
   public static final int qifu_hearts_titile = 2131493033;
   public static final int qifu_lamp_name = 2131493034;
   public static final int qifu_wish_titile = 2131493035;
   public static final int qingdeng_buy_days = 2131493036;
   public static final int qingdeng_buy_prices = 2131493037;
   /**
    * The sixteen result_meti_ fields, one for each four-letter suffix, hold the consecutive ids
    * 2131493038 to 2131493053 in alphabetical order of suffix.
    */
   public static final int result_meti_enfj = 2131493038;
   public static final int result_meti_enfp = 2131493039;
   public static final int result_meti_entj = 2131493040;
   public static final int result_meti_entp = 2131493041;
   public static final int result_meti_esfj = 2131493042;
   public static final int result_meti_esfp = 2131493043;
   public static final int result_meti_estj = 2131493044;
   public static final int result_meti_estp = 2131493045;
   public static final int result_meti_infj = 2131493046;
   public static final int result_meti_infp = 2131493047;
   public static final int result_meti_intj = 2131493048;
   public static final int result_meti_intp = 2131493049;
   public static final int result_meti_isfj = 2131493050;
   public static final int result_meti_isfp = 2131493051;
   public static final int result_meti_istj = 2131493052;
   public static final int result_meti_istp = 2131493053;
   /**
    * ri_gan_zhi, rigan and tiangan, at 2131493183, are distinct fields with distinct ids despite
    * overlapping stems.
    */
   public static final int ri_gan_zhi = 2131493054;
   public static final int rigan = 2131493055;
   public static final int shengxiao = 2131493056;
   /**
    * The 28 subject_28_question fields are numbered by string order, not by number. For example,
    * question1 is 2131493057, question10 is 2131493058 and question2 is 2131493068, so question1
    * plus n minus 1 does not give question n. Each one must be read by its own name.
    */
   public static final int subject_28_question1 = 2131493057;
   public static final int subject_28_question10 = 2131493058;
   public static final int subject_28_question11 = 2131493059;
   public static final int subject_28_question12 = 2131493060;
   public static final int subject_28_question13 = 2131493061;
   public static final int subject_28_question14 = 2131493062;
   public static final int subject_28_question15 = 2131493063;
   public static final int subject_28_question16 = 2131493064;
   public static final int subject_28_question17 = 2131493065;
   public static final int subject_28_question18 = 2131493066;
   public static final int subject_28_question19 = 2131493067;
   public static final int subject_28_question2 = 2131493068;
   public static final int subject_28_question20 = 2131493069;
   public static final int subject_28_question21 = 2131493070;
   public static final int subject_28_question22 = 2131493071;
   public static final int subject_28_question23 = 2131493072;
   public static final int subject_28_question24 = 2131493073;
   public static final int subject_28_question25 = 2131493074;
   public static final int subject_28_question26 = 2131493075;
   public static final int subject_28_question27 = 2131493076;
   public static final int subject_28_question28 = 2131493077;
   public static final int subject_28_question3 = 2131493078;
   public static final int subject_28_question4 = 2131493079;
   public static final int subject_28_question5 = 2131493080;
   public static final int subject_28_question6 = 2131493081;
   public static final int subject_28_question7 = 2131493082;
   public static final int subject_28_question8 = 2131493083;
   public static final int subject_28_question9 = 2131493084;
   /**
    * subject_28_result, 2131493085, comes directly after subject_28_question9 at 2131493084, the
    * last question in string order.
    */
   public static final int subject_28_result = 2131493085;
   /**
    * The 93 subject_93_question fields follow the same string order. question1 is 2131493086,
    * question2 is 2131493097 and question9 is 2131493174, so index arithmetic on these ids picks
    * the wrong question.
    */
   public static final int subject_93_question1 = 2131493086;
   public static final int subject_93_question10 = 2131493087;
   public static final int subject_93_question11 = 2131493088;
   public static final int subject_93_question12 = 2131493089;
   public static final int subject_93_question13 = 2131493090;
   public static final int subject_93_question14 = 2131493091;
   public static final int subject_93_question15 = 2131493092;
   public static final int subject_93_question16 = 2131493093;
   public static final int subject_93_question17 = 2131493094;
   public static final int subject_93_question18 = 2131493095;
   public static final int subject_93_question19 = 2131493096;
   public static final int subject_93_question2 = 2131493097;
   public static final int subject_93_question20 = 2131493098;
   public static final int subject_93_question21 = 2131493099;
   public static final int subject_93_question22 = 2131493100;
   public static final int subject_93_question23 = 2131493101;
   public static final int subject_93_question24 = 2131493102;
   public static final int subject_93_question25 = 2131493103;
   public static final int subject_93_question26 = 2131493104;
   public static final int subject_93_question27 = 2131493105;
   public static final int subject_93_question28 = 2131493106;
   public static final int subject_93_question29 = 2131493107;
   public static final int subject_93_question3 = 2131493108;
   public static final int subject_93_question30 = 2131493109;
   public static final int subject_93_question31 = 2131493110;
   public static final int subject_93_question32 = 2131493111;
   public static final int subject_93_question33 = 2131493112;
   public static final int subject_93_question34 = 2131493113;
   public static final int subject_93_question35 = 2131493114;
   public static final int subject_93_question36 = 2131493115;
   public static final int subject_93_question37 = 2131493116;
   public static final int subject_93_question38 = 2131493117;
   public static final int subject_93_question39 = 2131493118;
   public static final int subject_93_question4 = 2131493119;
   public static final int subject_93_question40 = 2131493120;
   public static final int subject_93_question41 = 2131493121;
   public static final int subject_93_question42 = 2131493122;
   public static final int subject_93_question43 = 2131493123;
   public static final int subject_93_question44 = 2131493124;
   public static final int subject_93_question45 = 2131493125;
   public static final int subject_93_question46 = 2131493126;
   public static final int subject_93_question47 = 2131493127;
   public static final int subject_93_question48 = 2131493128;
   public static final int subject_93_question49 = 2131493129;
   public static final int subject_93_question5 = 2131493130;
   public static final int subject_93_question50 = 2131493131;
   public static final int subject_93_question51 = 2131493132;
   public static final int subject_93_question52 = 2131493133;
   public static final int subject_93_question53 = 2131493134;
   public static final int subject_93_question54 = 2131493135;
   public static final int subject_93_question55 = 2131493136;
   public static final int subject_93_question56 = 2131493137;
   public static final int subject_93_question57 = 2131493138;
   public static final int subject_93_question58 = 2131493139;
   public static final int subject_93_question59 = 2131493140;
   public static final int subject_93_question6 = 2131493141;
   public static final int subject_93_question60 = 2131493142;
   public static final int subject_93_question61 = 2131493143;
   public static final int subject_93_question62 = 2131493144;
   public static final int subject_93_question63 = 2131493145;
   public static final int subject_93_question64 = 2131493146;
   public static final int subject_93_question65 = 2131493147;
   public static final int subject_93_question66 = 2131493148;
   public static final int subject_93_question67 = 2131493149;
   public static final int subject_93_question68 = 2131493150;
   public static final int subject_93_question69 = 2131493151;
   public static final int subject_93_question7 = 2131493152;
   public static final int subject_93_question70 = 2131493153;
   public static final int subject_93_question71 = 2131493154;
   public static final int subject_93_question72 = 2131493155;
   public static final int subject_93_question73 = 2131493156;
   public static final int subject_93_question74 = 2131493157;
   public static final int subject_93_question75 = 2131493158;
   public static final int subject_93_question76 = 2131493159;
   public static final int subject_93_question77 = 2131493160;
   public static final int subject_93_question78 = 2131493161;
   public static final int subject_93_question79 = 2131493162;
   public static final int subject_93_question8 = 2131493163;
   public static final int subject_93_question80 = 2131493164;
   public static final int subject_93_question81 = 2131493165;
   public static final int subject_93_question82 = 2131493166;
   public static final int subject_93_question83 = 2131493167;
   public static final int subject_93_question84 = 2131493168;
   public static final int subject_93_question85 = 2131493169;
   public static final int subject_93_question86 = 2131493170;
   public static final int subject_93_question87 = 2131493171;
   public static final int subject_93_question88 = 2131493172;
   public static final int subject_93_question89 = 2131493173;
   public static final int subject_93_question9 = 2131493174;
   public static final int subject_93_question90 = 2131493175;
   public static final int subject_93_question91 = 2131493176;
   public static final int subject_93_question92 = 2131493177;
   public static final int subject_93_question93 = 2131493178;
   /**
    * subject_93_result, 2131493179, follows subject_93_question93 at 2131493178, the last question
    * in string order.
    */
   public static final int subject_93_result = 2131493179;
   /**
    * The three sxyc_ fields hold 2131493180 to 2131493182.
    */
   public static final int sxyc_diandeng = 2131493180;
   public static final int sxyc_group_titile = 2131493181;
   public static final int sxyc_shengxiao = 2131493182;
   public static final int tiangan = 2131493183;
   public static final int toutai = 2131493184;
   /**
    * The triangle_card_result_ fields come in five topic pairs, each made of a plain field and an
    * _r field with the next id, for example 2131493187 and 2131493188 for friend.
    */
   public static final int triangle_card_mean = 2131493185;
   public static final int triangle_card_name = 2131493186;
   public static final int triangle_card_result_friend = 2131493187;
   public static final int triangle_card_result_friend_r = 2131493188;
   public static final int triangle_card_result_health = 2131493189;
   public static final int triangle_card_result_health_r = 2131493190;
   public static final int triangle_card_result_love = 2131493191;
   public static final int triangle_card_result_love_r = 2131493192;
   public static final int triangle_card_result_study = 2131493193;
   public static final int triangle_card_result_study_r = 2131493194;
   public static final int triangle_card_result_work = 2131493195;
   public static final int triangle_card_result_work_r = 2131493196;
   public static final int triangle_card_wei = 2131493197;
   public static final int triangle_divine_sort = 2131493198;
   public static final int triangle_embattle_subject = 2131493199;
   /**
    * wwsg_fuzhou and wwsq_subject_item differ in their prefix letter, so code that builds one name
    * from the other's prefix will miss.
    */
   public static final int wwsg_fuzhou = 2131493200;
   public static final int wwsq_subject_item = 2131493201;
   /**
    * The twelve xingzuo_ fields hold the consecutive ids 2131493202 to 2131493213, ordered only by
    * the spelling of each suffix, so no formula maps a position in any other sequence to one of
    * these ids.
    */
   public static final int xingzuo_baiyang = 2131493202;
   public static final int xingzuo_chunv = 2131493203;
   public static final int xingzuo_jingniu = 2131493204;
   public static final int xingzuo_juxie = 2131493205;
   public static final int xingzuo_mojie = 2131493206;
   public static final int xingzuo_sheshuo = 2131493207;
   public static final int xingzuo_shizi = 2131493208;
   public static final int xingzuo_shuangyu = 2131493209;
   public static final int xingzuo_shuanzi = 2131493210;
   public static final int xingzuo_shuipin = 2131493211;
   public static final int xingzuo_tianping = 2131493212;
   public static final int xingzuo_tianxie = 2131493213;
   public static final int yueheling = 2131493214;
   public static final int zeiwei_yindao = 2131493215;
   /**
    * The five zeri_ fields are consecutive, 2131493216 to 2131493220.
    */
   public static final int zeri_chaxun_zhouqi = 2131493216;
   public static final int zeri_weekday = 2131493217;
   public static final int zeri_yi_ji_table = 2131493218;
   public static final int zeri_yiji_analysis = 2131493219;
   public static final int zeri_yiji_list = 2131493220;
   public static final int ziwei_other_star_names = 2131493221;
   /**
    * Five ziwei_pay_content_ fields, 2131493222 to 2131493226, sit beside five tip fields,
    * 2131493227 to 2131493231. The dashi entry is named ziwei_pay_tip_dashi while the other four
    * use tips_, so the tip group does not share one prefix.
    */
   public static final int ziwei_pay_content_caiyun = 2131493222;
   public static final int ziwei_pay_content_dashi = 2131493223;
   public static final int ziwei_pay_content_hunyin = 2131493224;
   public static final int ziwei_pay_content_jiankang = 2131493225;
   public static final int ziwei_pay_content_shiyue = 2131493226;
   public static final int ziwei_pay_tip_dashi = 2131493227;
   public static final int ziwei_pay_tips_caiyun = 2131493228;
   public static final int ziwei_pay_tips_hunyin = 2131493229;
   public static final int ziwei_pay_tips_jiankang = 2131493230;
   public static final int ziwei_pay_tips_shiyue = 2131493231;
   /**
    * The ziwei_plug_ block is 55 fields holding 2131493232 to 2131493286 in one unbroken run.
    */
   public static final int ziwei_plug_base_detail = 2131493232;
   /**
    * Fields ending in _id, such as this one, are plain array ids like every other field here. The
    * suffix adds no other type or meaning in this class.
    */
   public static final int ziwei_plug_boshi_shier_id = 2131493233;
   public static final int ziwei_plug_dashi_jianyi = 2131493234;
   /**
    * Several fields end in gongname, and two of them, ziwei_plug_liuyue_gong_name at 2131493248
    * and ziwei_plug_liuyue_gongname at 2131493249, differ only by an underscore. They are separate
    * ids.
    */
   public static final int ziwei_plug_daxian_gongname = 2131493235;
   public static final int ziwei_plug_daxianmingpan = 2131493236;
   /**
    * The _detail fields for base, fugui, fuxing, pinjian, yixing and zhuxing share their suffixes
    * with the six ziwei_plug_xuetang_child_ fields. Their ids are not adjacent, for example
    * 2131493232 for base detail against 2131493273 for child base.
    */
   public static final int ziwei_plug_fugui_detail = 2131493237;
   public static final int ziwei_plug_fuxing_detail = 2131493238;
   public static final int ziwei_plug_ganxi_zhuyao_id = 2131493239;
   public static final int ziwei_plug_geju = 2131493240;
   public static final int ziwei_plug_liu_nian_xiang_pi = 2131493241;
   public static final int ziwei_plug_liunian_gongname = 2131493242;
   public static final int ziwei_plug_liunian_suiqian_id = 2131493243;
   public static final int ziwei_plug_liunianmingpan = 2131493244;
   public static final int ziwei_plug_liuri_gongname = 2131493245;
   public static final int ziwei_plug_liurimingpan = 2131493246;
   public static final int ziwei_plug_liuyue_detail_title = 2131493247;
   public static final int ziwei_plug_liuyue_gong_name = 2131493248;
   public static final int ziwei_plug_liuyue_gongname = 2131493249;
   public static final int ziwei_plug_liuyue_main_star = 2131493250;
   public static final int ziwei_plug_liuyuemingpan = 2131493251;
   /**
    * The five ziwei_plug_mingpan_menu fields are consecutive, 2131493252 to 2131493256, so the
    * bare menu field and its four suffixed forms are distinct ids.
    */
   public static final int ziwei_plug_mingpan_menu = 2131493252;
   public static final int ziwei_plug_mingpan_menu_analysis = 2131493253;
   public static final int ziwei_plug_mingpan_menu_analysis_shuimo = 2131493254;
   public static final int ziwei_plug_mingpan_menu_fragment_tab = 2131493255;
   public static final int ziwei_plug_mingpan_menu_gong_position = 2131493256;
   public static final int ziwei_plug_mingpan_pos = 2131493257;
   public static final int ziwei_plug_mingpan_tips = 2131493258;
   public static final int ziwei_plug_pay_item_title = 2131493259;
   public static final int ziwei_plug_pinjian_detail = 2131493260;
   public static final int ziwei_plug_result_title = 2131493261;
   public static final int ziwei_plug_rixi_zhuyao_id = 2131493262;
   public static final int ziwei_plug_shier_changsheng_id = 2131493263;
   public static final int ziwei_plug_shixi_zhuyao_id = 2131493264;
   public static final int ziwei_plug_sihua_id = 2131493265;
   public static final int ziwei_plug_taisui_shalu_id = 2131493266;
   public static final int ziwei_plug_tianfu_zhuyao_id = 2131493267;
   public static final int ziwei_plug_wangdu = 2131493268;
   public static final int ziwei_plug_week2 = 2131493269;
   public static final int ziwei_plug_wuxing = 2131493270;
   public static final int ziwei_plug_xiantian_gong_name = 2131493271;
   public static final int ziwei_plug_xingxiang = 2131493272;
   public static final int ziwei_plug_xuetang_child_base = 2131493273;
   public static final int ziwei_plug_xuetang_child_fugui = 2131493274;
   public static final int ziwei_plug_xuetang_child_fuxing = 2131493275;
   public static final int ziwei_plug_xuetang_child_pinjian = 2131493276;
   public static final int ziwei_plug_xuetang_child_yixing = 2131493277;
   public static final int ziwei_plug_xuetang_child_zhuxing = 2131493278;
   public static final int ziwei_plug_xuetang_group_title = 2131493279;
   public static final int ziwei_plug_yinyang = 2131493280;
   public static final int ziwei_plug_yixing_detail = 2131493281;
   /**
    * yuexi1 and yuexi2 are two separate consecutive ids, 2131493282 and 2131493283. The digits
    * belong to the names and are not indexes.
    */
   public static final int ziwei_plug_yuexi1_zhuyao_id = 2131493282;
   public static final int ziwei_plug_yuexi2_zhuyao_id = 2131493283;
   public static final int ziwei_plug_zhixi_zhuyao_id = 2131493284;
   public static final int ziwei_plug_zhuxing_detail = 2131493285;
   public static final int ziwei_plug_ziwei_zhuyao_id = 2131493286;
   public static final int ziwei_push_words_part4 = 2131493287;
   public static final int ziwei_sihua_type = 2131493288;
   public static final int ziwei_yue_star_names = 2131493289;
   /**
    * zyyc_titiles, 2131493290, is the last value of the run that began at 2131492878. The four
    * larger values, 2131493291 to 2131493294, are the ones declared earlier among alphabetically
    * earlier names.
    */
   public static final int zyyc_titiles = 2131493290;
}
