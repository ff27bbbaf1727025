package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * View id constants, from the lingji entries through the main entries.
 */
public final class R$id {

	/**
	 * Each value is a compile-time constant, so the compiler copies the number into every class
	 * that reads it. Changing a value here leaves already compiled callers holding the old number
	 * until they are rebuilt as well. Being constants, these ids can also serve as switch case
	 * labels.
	 */
	public static final int lingji_score_tips_title=0x7f0e065b;
	/**
	 * text5 and text6 are adjacent (0x0660, 0x0661), but text7 jumps to 0x0664. The numeric
	 * suffixes therefore cannot be turned into ids by adding an offset: text5 + 2 gives 0x0662,
	 * not text7.
	 */
	public static final int lingji_score_tips_text5=0x7f0e0660;
	public static final int lingji_score_tips_text6=0x7f0e0661;
	public static final int lingji_score_tips_text7=0x7f0e0664;


	/**
	 * The ten setting ids form one unbroken ascending run from 0x0666 to 0x066f. That run is a
	 * property of the current values, not a rule the class enforces.
	 */
	public static final int lingji_setting_notifi=0x7f0e0666;
	public static final int lingji_setting_jieri_iv=0x7f0e0667;
	public static final int lingji_setting_aboutlingji_tv=0x7f0e0668;
	public static final int lingji_setting_fans_tv=0x7f0e0669;
	public static final int lingji_setting_join_tv=0x7f0e066a;
	public static final int lingji_setting_jifen_tv=0x7f0e066b;
	public static final int lingji_setting_clientservice_tv=0x7f0e066c;
	public static final int lingji_setting_feedback_tv=0x7f0e066d;
	public static final int lingji_setting_share_tv=0x7f0e066e;
	public static final int lingji_setting_evaluate_tv=0x7f0e066f;




	/**
	 * share_icon (0x056d) and top_title (0x056e) sit right after web_back and web_close (0x056b,
	 * 0x056c), which are declared much further down. Declaration order in this class carries no
	 * meaning, and entries can be reordered without changing any value.
	 */
	public static final int lingji_share_icon=0x7f0e056d;
	public static final int lingji_top_title=0x7f0e056e;
	public static final int lingji_tab_double_viewpager=0x7f0e0445;
	public static final int lingji_tab_common_viewpager=0x7f0e049a;
	public static final int lingji_subject_list=0x7f0e0675;
	public static final int lingji_subject_title=0x7f0e0674;
	public static final int lingji_time=0x7f0e0766;

	public static final int lingji_tenyear_cancel=0x7f0e0676;
	public static final int lingji_tenyear_go=0x7f0e0677;


	public static final int lingji_unbind_dialog_content=0x7f0e0679;
	public static final int lingji_unbind_dialog_ok=0x7f0e067a;

	/**
	 * female_rb (0x055f) is declared before sex_rg (0x055d) and male_rb (0x055e). Numeric order
	 * and declaration order differ here, so neither order can be relied on.
	 */
	public static final int lingji_user_female_rb=0x7f0e055f;
	public static final int lingji_user_sex_rg=0x7f0e055d;
	public static final int lingji_user_male_rb=0x7f0e055e;

	public static final int lingji_user_ok_btn=0x7f0e0561;

	public static final int lingji_user_score_iv=0x7f0e05ca;

	public static final int lingji_user_score_tv=0x7f0e04d7;

	public static final int lingji_user_heart_iv=0x7f0e05cd;
	public static final int lingji_user_brithday_tv=0x7f0e0560;

	public static final int lingji_userInfo_listView=0x7f0e06f2;
	/**
	 * rb1 and rb2 are 0x0296 and 0x0297, but rb3 to rb8 run from 0x0546 to 0x054b. The eight ids
	 * form two separate runs, so adding an index to rb1 goes wrong after rb2: rb1 + 2 is 0x0298,
	 * while rb3 is 0x0546.
	 */
	public static final int lingji_userinfo_dialog_rb1=0x7f0e0296;
	public static final int lingji_userinfo_dialog_rb2=0x7f0e0297;
	public static final int lingji_userinfo_dialog_rb3=0x7f0e0546;
	public static final int lingji_userinfo_dialog_rb4=0x7f0e0547;
	public static final int lingji_userinfo_dialog_rb5=0x7f0e0548;
	public static final int lingji_userinfo_dialog_rb6=0x7f0e0549;
	public static final int lingji_userinfo_dialog_rb7=0x7f0e054a;
	public static final int lingji_userinfo_dialog_rb8=0x7f0e054b;

	public static final int lingji_userinfo_email=0x7f0e06be;
	public static final int lingji_userinfo_email_unbind=0x7f0e06bf;
	public static final int lingji_userinfo_email_layout=0x7f0e06bd;
	public static final int lingji_userinfo_date=0x7f0e06b5;
	public static final int lingji_userinfo_icon=0x7f0e06b0;
	public static final int lingji_userinfo_icon_layout=0x7f0e06af;
	public static final int lingji_userinfo_id=0x7f0e06b4;
	public static final int lingji_userinfo_marriage=0x7f0e06bc;
	public static final int lingji_userinfo_marriage_layout=0x7f0e06bb;
	public static final int lingji_userinfo_name=0x7f0e06b2;
	public static final int lingji_userinfo_name_layout=0x7f0e06b1;
	public static final int lingji_userinfo_phone=0x7f0e06c1;
	public static final int lingji_userinfo_phone_layout=0x7f0e06c0;
	public static final int lingji_userinfo_phone_unbind=0x7f0e06c2;
	public static final int lingji_userinfo_sex=0x7f0e06b8;
	public static final int lingji_userinfo_sex_layout=0x7f0e06b6;
	public static final int lingji_userinfo_work=0x7f0e06ba;
	public static final int lingji_userinfo_work_layout=0x7f0e06b9;
	public static final int lingji_userinfo_modifyPW=0x7f0e06c3;
	public static final int lingji_userinfo_logout=0x7f0e0566;
	public static final int lingji_userinfo_already_layout=0x7f0e04c7;
	public static final int lingji_userinfo_userid=0x7f0e06b3;
	/**
	 * The four love dialog buttons are consecutive, 0x0542 to 0x0545, and end directly below
	 * dialog rb3 at 0x0546. Any code that assumes this spacing would break once these values
	 * change.
	 */
	public static final int lingji_userinfo_lovedialog_rb1=0x7f0e0542;
	public static final int lingji_userinfo_lovedialog_rb2=0x7f0e0543;
	public static final int lingji_userinfo_lovedialog_rb3=0x7f0e0544;
	public static final int lingji_userinfo_lovedialog_rb4=0x7f0e0545;
	public static final int lingji_userinfo_sex_rg=0x7f0e0295;
	public static final int lingji_userinfo_unbind=0x7f0e04c8;
	public static final int lingji_usermessage_cancel=0x7f0e06c6;
	public static final int lingji_usermessage_sure=0x7f0e06c7;
	public static final int lingji_usermessage_text=0x7f0e06c5;

	public static final int lingji_usermessage_title=0x7f0e06c4;
	public static final int lingji_user_name=0x7f0e04d6;
	public static final int lingji_user_yuncheng_listview=0x7f0e047f;
	public static final int lingji_vip_bazi_caiyun_fangweiText=0x7f0e06cd;
	public static final int lingji_vip_bazi_caiyun_fangweiTitle=0x7f0e06cc;

	public static final int lingji_vip_bazi_caiyun_liunianText=0x7f0e06d1;
	public static final int lingji_vip_bazi_caiyun_liunianTitle=0x7f0e06d0;
	public static final int lingji_vip_bazi_caiyun_xiantianText=0x7f0e06cf;
	public static final int lingji_vip_bazi_caiyun_xiantianTitle=0x7f0e06ce;
	public static final int lingji_vip_bazi_caiyun_zhuyiText=0x7f0e06d3;
	public static final int lingji_vip_bazi_caiyun_zhuyiTitle=0x7f0e06d2;
	public static final int lingji_vip_bazi_career_fangxiangText=0x7f0e06d9;
	public static final int lingji_vip_bazi_career_fangxiangTitle=0x7f0e06d8;
	public static final int lingji_vip_bazi_career_wuxingText=0x7f0e06d7;
	public static final int lingji_vip_bazi_career_wuxingTitle=0x7f0e06d6;
	public static final int lingji_vip_bazi_career_xiyongshenText=0x7f0e06d5;
	public static final int lingji_vip_bazi_career_xiyongshenTitle=0x7f0e06d4;
	public static final int lingji_vip_bazi_career_yunshiText=0x7f0e06db;
	public static final int lingji_vip_bazi_career_yunshiTitle=0x7f0e06da;
	public static final int lingji_vip_bazi_hunyin_aiqingText=0x7f0e06dd;
	public static final int lingji_vip_bazi_hunyin_aiqingTitle=0x7f0e06dc;
	public static final int lingji_vip_bazi_hunyin_hunpeiText=0x7f0e06e1;
	public static final int lingji_vip_bazi_hunyin_hunpeiTitle=0x7f0e06e0;
	public static final int lingji_vip_bazi_hunyin_jianyiText=0x7f0e06e3;
	public static final int lingji_vip_bazi_hunyin_jianyiTitle=0x7f0e06e2;
	public static final int lingji_vip_bazi_hunyin_taohuaText=0x7f0e06df;
	public static final int lingji_vip_bazi_hunyin_taohuaTitle=0x7f0e06de;
	public static final int lingji_vip_bazi_jiankangText=0x7f0e06e5;
	public static final int lingji_vip_bazi_jiankangTitle=0x7f0e06e4;


	public static final int lingji_vip_bazi_layout=0x7f0e06ea;
	public static final int lingji_vip_bazi_tab_main=0x7f0e06c8;
	public static final int lingji_vip_bazi_viewpaper_main=0x7f0e06c9;
	public static final int lingji_vip_listview=0x7f0e06e6;
	public static final int lingji_vip_listview_item_text=0x7f0e06e8;
	public static final int lingji_vip_listview_item_title=0x7f0e06e7;
	public static final int lingji_vip_scollview=0x7f0e06ca;
	public static final int lingji_vip_userBirthday_button=0x7f0e06f1;
	public static final int lingji_vip_userName_editText=0x7f0e06f0;
	public static final int lingji_vip_xingming_caiyun_fengxiText=0x7f0e06f8;
	public static final int lingji_vip_xingming_caiyun_fengxiTitle=0x7f0e06f7;
	public static final int lingji_vip_xingming_caiyun_zhuangkuangText=0x7f0e06f6;
	public static final int lingji_vip_xingming_caiyun_zhuangkuangTitle=0x7f0e06f5;
	public static final int lingji_vip_xingming_hunyinText=0x7f0e06fa;
	public static final int lingji_vip_xingming_hunyinTitle=0x7f0e06f9;
	public static final int lingji_vip_xingming_layout=0x7f0e06e9;
	public static final int lingji_vip_xingming_shiyeText=0x7f0e06fc;
	public static final int lingji_vip_xingming_shiyeTitle=0x7f0e06fb;
	public static final int lingji_vip_xingming_tab_main=0x7f0e06f3;
	public static final int lingji_vip_xingming_viewpaper_main=0x7f0e06f4;
	public static final int lingji_vip_ziwei_caiyun_fenxiText=0x7f0e0704;
	public static final int lingji_vip_ziwei_caiyun_fenxiTitle=0x7f0e0703;
	public static final int lingji_vip_ziwei_caiyun_fuxingText=0x7f0e0702;
	public static final int lingji_vip_ziwei_caiyun_fuxingTitle=0x7f0e0701;
	public static final int lingji_vip_ziwei_caiyun_zhuangkuangText=0x7f0e0700;
	public static final int lingji_vip_ziwei_caiyun_zhuangkuangTitle=0x7f0e06ff;
	public static final int lingji_vip_ziwei_hunyin_fenxiText=0x7f0e070a;
	public static final int lingji_vip_ziwei_hunyin_fenxiTitle=0x7f0e0709;
	public static final int lingji_vip_ziwei_hunyin_fuxingText=0x7f0e0708;
	public static final int lingji_vip_ziwei_hunyin_fuxingTitle=0x7f0e0707;
	public static final int lingji_vip_ziwei_hunyin_zhuangkuangText=0x7f0e0706;
	public static final int lingji_vip_ziwei_hunyin_zhuangkuangTitle=0x7f0e0705;
	public static final int lingji_vip_ziwei_layout=0x7f0e06eb;
	public static final int lingji_vip_ziwei_shiye_fenxiText=0x7f0e0710;
	public static final int lingji_vip_ziwei_shiye_fenxiTitle=0x7f0e070f;
	public static final int lingji_vip_ziwei_shiye_fuxingText=0x7f0e070e;
	public static final int lingji_vip_ziwei_shiye_fuxingTitle=0x7f0e070d;
	public static final int lingji_vip_ziwei_shiye_zhuangkuangText=0x7f0e070c;
	public static final int lingji_vip_ziwei_shiye_zhuangkuangTitle=0x7f0e070b;
	public static final int lingji_vip_ziwei_tab_main=0x7f0e06fd;
	public static final int lingji_vip_ziwei_viewpaper_main=0x7f0e06fe;

	public static final int lingji_web_back=0x7f0e056b;
	public static final int lingji_web_close=0x7f0e056c;
	public static final int lingji_wel_imgs=0x7f0e0712;
	public static final int lingji_xingzuo_luck=0x7f0e03ee;
	public static final int lingji_xingzuo_luck_dress=0x7f0e03f4;
	public static final int lingji_xingzuo_luck_drink=0x7f0e03f2;

	public static final int lingji_xingzuo_luck_food=0x7f0e03f0;
	public static final int lingji_xingzuo_name=0x7f0e03d7;
	public static final int lingji_yuncheng_almanac_day1_text=0x7f0e0727;
	public static final int lingji_yuncheng_almanac_day_text=0x7f0e0728;
	public static final int lingji_yuncheng_almanac_ji_text=0x7f0e072a;
	public static final int lingji_yuncheng_almanac_yi_text=0x7f0e0729;
	public static final int lingji_yuncheng_close_iv=0x7f0e0725;
	public static final int lingji_yuncheng_daxian_image=0x7f0e0745;
	public static final int lingji_yuncheng_daxian_name=0x7f0e0746;
	public static final int lingji_yuncheng_daxian_qifuday=0x7f0e0747;
	public static final int lingji_yuncheng_daxian_work=0x7f0e0748;
	public static final int lingji_yuncheng_detail_text=0x7f0e0737;
	public static final int lingji_yuncheng_example_image1=0x7f0e075e;
	public static final int lingji_yuncheng_example_image2=0x7f0e075b;
	public static final int lingji_yuncheng_example_username=0x7f0e075c;
	public static final int lingji_yuncheng_hdx_detail_text=0x7f0e0741;
	public static final int lingji_yuncheng_hdx_layout=0x7f0e0738;
	public static final int lingji_yuncheng_hdx_lingqian_poem_jixiong=0x7f0e073f;
	/**
	 * The four hdx poem lines run downward from 0x073d to 0x073a, so the id falls as the suffix
	 * rises. For example, content1 + 3 is 0x0740, which is hdx_lingqian_title, not content4.
	 */
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent1=0x7f0e073d;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent2=0x7f0e073c;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent3=0x7f0e073b;
	public static final int lingji_yuncheng_hdx_lingqian_poemcontent4=0x7f0e073a;
	public static final int lingji_yuncheng_hdx_lingqian_poemtitle=0x7f0e073e;
	public static final int lingji_yuncheng_hdx_lingqian_title=0x7f0e0740;
	public static final int lingji_yuncheng_hdx_title=0x7f0e0739;
	public static final int lingji_yuncheng_lingqian_layout=0x7f0e072e;
	public static final int lingji_yuncheng_lingqian_poem_jixiong=0x7f0e0735;
	/**
	 * This set also descends, from 0x0733 to 0x0730, one step below each suffix's predecessor. The
	 * matching title follows at 0x0734 and the poem_jixiong at 0x0735.
	 */
	public static final int lingji_yuncheng_lingqian_poemcontent1=0x7f0e0733;
	public static final int lingji_yuncheng_lingqian_poemcontent2=0x7f0e0732;
	public static final int lingji_yuncheng_lingqian_poemcontent3=0x7f0e0731;
	public static final int lingji_yuncheng_lingqian_poemcontent4=0x7f0e0730;


	public static final int lingji_yuncheng_lingqian_poemtitle=0x7f0e0734;
	public static final int lingji_yuncheng_lingqian_title=0x7f0e0736;
	public static final int lingji_yuncheng_login=0x7f0e06ae;
	public static final int lingji_yuncheng_login_btn=0x7f0e0726;
	public static final int lingji_yuncheng_newyear_noti_img=0x7f0e0744;
	public static final int lingji_yuncheng_newyear_noti_text=0x7f0e0743;
	public static final int lingji_yuncheng_prize_entry=0x7f0e075f;
	public static final int lingji_yuncheng_qifu_yindao=0x7f0e0764;
	public static final int lingji_yuncheng_qifutai_title=0x7f0e072b;
	public static final int lingji_yuncheng_recycler_view=0x7f0e04fe;
	/**
	 * Buttons and items interleave: item1 0x074a, btn1 0x074b, item2 0x074c, btn2 0x074d. The
	 * layout itself, score_layout, comes first at 0x0749.
	 */
	public static final int lingji_yuncheng_score_btn1=0x7f0e074b;
	public static final int lingji_yuncheng_score_btn2=0x7f0e074d;
	public static final int lingji_yuncheng_score_item1=0x7f0e074a;
	public static final int lingji_yuncheng_score_item2=0x7f0e074c;
	public static final int lingji_yuncheng_score_layout=0x7f0e0749;
	public static final int lingji_yuncheng_title=0x7f0e072f;
	public static final int lingji_yuncheng_xingzuo_title=0x7f0e074e;
	public static final int lingji_yuncheng_xingzuo_person=0x7f0e0750;
	public static final int lingji_yuncheng_xingzuo_zongti=0x7f0e0751;
	public static final int lingji_yuncheng_xingzuo_love=0x7f0e0752;
	public static final int lingji_yuncheng_xingzuo_work=0x7f0e0753;
	public static final int lingji_yuncheng_xingzuo_money=0x7f0e0754;
	public static final int lingji_yuncheng_yiqiwen_root=0x7f0e0755;
	public static final int lingji_yuncheng_yiqiwen_title=0x7f0e0756;
	public static final int lingji_yuncheng_yiqiwen_image=0x7f0e0757;
	public static final int lingji_yuncheng_yiqiwen_name=0x7f0e0758;
	public static final int lingji_yuncheng_yiqiwen_des1=0x7f0e0759;
	public static final int lingji_yuncheng_yiqiwen_des2=0x7f0e075a;
	public static final int lingji_yuncheng_zhengti_progress=0x7f0e075d;
	public static final int lingji_yunshi_synthesize_progress=0x7f0e0760;
	/**
	 * The progress ids run synthesize 0x0760, love 0x0761, caifu 0x0762, work 0x0763. The
	 * declaration lists work before caifu, so reading the list top to bottom does not give
	 * ascending values.
	 */
	public static final int lingji_yunshi_love_progress=0x7f0e0761;
	public static final int lingji_yunshi_work_progress=0x7f0e0763;
	public static final int lingji_yunshi_caifu_progress=0x7f0e0762;
	public static final int lingji_yunshi_backgound=0x7f0e0415;
	public static final int lingji_yunshi_main=0x7f0e069a;
	public static final int lingji_yunshi_headimage=0x7f0e0416;
	public static final int lingji_yunshi_headimage_example=0x7f0e0417;
	public static final int lingji_yunshi_user_name=0x7f0e0418;
	public static final int lingji_yunshi_user_date=0x7f0e0419;
	public static final int lingji_yunshi_xingzuo_name=0x7f0e074f;
	public static final int lingji_yunshi_zhanyan=0x7f0e06a3;
	public static final int lingji_yunshi_shichen_title=0x7f0e06a5;
	public static final int lingji_yunshi_score=0x7f0e06a6;
	public static final int lingji_yushi_dizhi_scrollview=0x7f0e0699;

	public static final int lingji_yunshiu_jixiong=0x7f0e06a7;
	public static final int lingji_yunshiu_chart=0x7f0e06ad;

	public static final int lingji_yunshi_chart_subject=0x7f0e06a8;

	public static final int lingji_yunshi_subject1=0x7f0e06a9;

	public static final int lingji_yunshi_subject2=0x7f0e06aa;
	public static final int lingji_yunshi_subject3=0x7f0e06ab;
	public static final int lingji_yunshi_subject4=0x7f0e06ac;
	public static final int liunian_yunshi_dot=0x7f0e0284;
	public static final int lingjiechu_wang_button_setting=0x7f0e02a3;

	public static final int liuyue_yuncheng_jianshu=0x7f0e0273;
	public static final int liuyue_yuncheng_zongti=0x7f0e0274;
	public static final int liuyue_yuncheng_caiyun=0x7f0e0275;
	public static final int liuyue_yuncheng_ganqing=0x7f0e0276;
	public static final int liuyue_yuncheng_zhangbei=0x7f0e0277;
	public static final int liuyue_yuncheng_jianshu_zinv=0x7f0e0278;
	
	public static final int liuyue_change_month_btn=0x7f0e0272;
	
	public static final int liuyue_dialog_item_nongligongli=0x7f0e026f;
	public static final int liuyue_nongli_yuefen=0x7f0e0270;
	public static final int liuyue_nongli_duiying_yangli=0x7f0e0271;
	public static final int liuyue_dia_grid_view=0x7f0e026c;
	public static final int liuyue_dia_close=0x7f0e026d;
	public static final int liuyue_dialog_item_ll=0x7f0e026e;
	/**
	 * From here the liuyue ids jump to the 0x09xx range (0x0977, then 0x09d1 onward), far from the
	 * 0x026c to 0x0278 block just above. Sharing a name prefix does not make ids numeric
	 * neighbours.
	 */
	public static final int liuyue_current_time_limit=0x7f0e0977;
	public static final int liuyue_detail_content1=0x7f0e09d1;
	public static final int liuyue_content_yunshi=0x7f0e09d2;
	public static final int liuyue_detail_content2=0x7f0e09d3;
	public static final int liuyue_content_yingxiang=0x7f0e09d4;
	public static final int liuyue_paid_record_list=0x7f0e09d8;
	public static final int liuyue_pay_person_info=0x7f0e09d9;
	/**
	 * The three plan groups do not keep equal offsets from their layouts. One month has lay 0x09da
	 * and date 0x09dd (+3); three months has lay 0x09e0 and date 0x09e2 (+2); six months has lay
	 * 0x09e5 and date 0x09e7 (+2). A child id therefore cannot be derived from its layout id.
	 */
	public static final int liuyue_pay_one_month_lay=0x7f0e09da;

	public static final int liuyue_pay_three_month_date=0x7f0e09e2;
	public static final int liuyue_pay_three_month_money=0x7f0e09e3;
	public static final int liuyue_pay_three_month_cheBox=0x7f0e09e4;

	public static final int liuyue_pay_six_month_cheBox=0x7f0e09e9;
	public static final int liuyue_container_layout=0x7f0e09d6;
	public static final int liuyue_button_layout=0x7f0e09c9;
	public static final int liuyue_one_month_index_text=0x7f0e09dc;
	public static final int liuyue_pay_six_month_lay=0x7f0e09e5;
	public static final int liuyue_pay_six_month_date=0x7f0e09e7;
	public static final int liuyue_pay_six_month_money=0x7f0e09e8;
	public static final int liuyue_contain=0x7f0e0969;
	public static final int liuyue_vhscrollview=0x7f0e09d5;
	public static final int liuyue_view=0x7f0e09d7;
	public static final int liuyue_pay_three_month_lay=0x7f0e09e0;
	public static final int liuyue_pay_btn=0x7f0e09ea;
	public static final int liuyue_pay_one_month_money=0x7f0e09de;
	public static final int liuyue_pay_one_month_date=0x7f0e09dd;



	/**
	 * This checkbox, 0x09df, directly follows the one-month money id 0x09de and precedes the
	 * three-month layout at 0x09e0. It is declared apart from its group, which again shows that
	 * position in the file carries no meaning.
	 */
	public static final int liuyue_pay_one_month_cheBox=0x7f0e09df;



	public static final int ll_name=0x7f0e0288;
	public static final int main_bottom_example_text=0x7f0e0289;
	public static final int main_bottom_name_text=0x7f0e028a;
	public static final int main_bottom_gender_icon_img=0x7f0e028b;



	public static final int main_bottom__gongli_text=0x7f0e028c;
	public static final int main_bottom_change_user_btn=0x7f0e028d;
	public static final int ll_name_sex=0x7f0e0350;








	public static final int lv_fragment_content_list=0x7f0e01ef;

	public static final int lv_content_list=0x7f0e022d;
	public static final int ll_tap=0x7f0e0413;

	/**
	 * ll_gua_main (0x0a1f) and ll_gua (0x0a20) are adjacent. lv_history, declared below them, is
	 * smaller at 0x0a1d.
	 */
	public static final int ll_gua_main=0x7f0e0a1f;
	public static final int ll_gua=0x7f0e0a20;

	public static final int lv_history=0x7f0e0a1d;

	public static final int liunian_button_layout=0x7f0e09bb;
	public static final int liunian_top_title=0x7f0e09c0;
	public static final int liunian_minggong=0x7f0e09c1;
	public static final int liunian_right_text=0x7f0e09c2;
	public static final int liunian_content_text=0x7f0e09c3;
	public static final int liunian_fuxin_text=0x7f0e09c4;
	public static final int liunian_contain=0x7f0e09bf;
	public static final int liunian_vhscrollview=0x7f0e09c6;
	public static final int liunian_container_layout=0x7f0e09c7;
	public static final int liunian_view=0x7f0e09c8;
	/**
	 * listMode (0x001b) and list_item (0x0069) have much lower entry numbers than the ids around
	 * them. Entry numbers say nothing about where an id appears in this class.
	 */
	public static final int listMode=0x7f0e001b;
	public static final int listView1=0x7f0e03c5;
	public static final int lunar_date_type=0x7f0e03b2;
	public static final int lunar_date_year=0x7f0e03b3;
	public static final int lunar_date_month=0x7f0e03b4;
	public static final int lunar_date_day=0x7f0e03b5;
	public static final int lunar_date_hour=0x7f0e03b6;
	/**
	 * The radio group is 0x07d1, followed by the lunar and solar buttons at 0x07d2 and 0x07d3. The
	 * confirm button (0x07d4) comes before the time field (0x07d5), which is the reverse of their
	 * declaration order.
	 */
	public static final int lunar_date_radiogroup=0x7f0e07d1;
	public static final int lunar_date_lunar_radiobtn=0x7f0e07d2;
	public static final int lunar_date_solar_radiobtn=0x7f0e07d3;
	public static final int lunar_date_time=0x7f0e07d5;
	public static final int lunar_date_confirm_btn=0x7f0e07d4;
	public static final int lunar_datepicker_view=0x7f0e07d6;
	public static final int lundar_date_picker=0x7f0e07eb;
	public static final int luopan_imageview=0x7f0e07fd;
	public static final int list=0x7f0e035f;
	public static final int list_item=0x7f0e0069;
	public static final int loading=0x7f0e03c8;
	public static final int location_tv_title=0x7f0e0497;
	public static final int location_item=0x7f0e051c;
	public static final int load_more_list_view_container=0x7f0e047d;

	public static final int login_car_image=0x7f0e051d;
	public static final int look_btn=0x7f0e011e;
	public static final int look_sample_btn=0x7f0e0134;
	public static final int lingqian_group_poem=0x7f0e03c2;
	public static final int lingqian_title=0x7f0e03c1;
	public static final int lingqian_lnl_loading=0x7f0e03c0;
	public static final int lingqian_pgb_loading=0x7f0e013a;
	public static final int lingqian_txv_loading=0x7f0e013b;
	public static final int lingqian_save_qian=0x7f0e03c4;
	public static final int loading_circle_iv=0x7f0e051b;
	public static final int loader_message_text=0x7f0e0517;
	public static final int loader_progressbar=0x7f0e0516;
	public static final int loader_container=0x7f0e0518;
	public static final int loader_progress_layout=0x7f0e0519;
	public static final int lingqian_touch=0x7f0e0768;
	public static final int lingqian_group_introduce=0x7f0e0769;
	public static final int lingqian_introduce=0x7f0e076a;
	public static final int lingqian_enter_measure=0x7f0e076b;
	public static final int lingqian_main_bg=0x7f0e076c;
	public static final int lingqian_play_anim=0x7f0e076d;
	public static final int lingqian_play_prompt=0x7f0e076e;
	public static final int lingqian_auto_shake_qian=0x7f0e076f;
	public static final int lingqian_sound_switch=0x7f0e0770;
	public static final int lingqian_prize_entry=0x7f0e0771;
	public static final int main_btn_master=0x7f0e091b;

}
