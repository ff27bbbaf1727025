/*
 * Holds integer IDs for an Android app's animation resources, one public static final int per
 * animation name, as constants nested under R. Every value has the same upper half, 0x7f04. Only
 * the lower 16 bits differ, rising by one per constant in alphabetical order of the names, so no
 * two IDs here are equal.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

/**
 * The class is final and has only static constants, so it serves purely as a namespace. Each field
 * is a compile-time constant, and Java copies its value into any class that reads it, so changing
 * a number here does not reach classes already compiled against the old one.
 */
public final class R$anim {
	/**
	 * The lower half starts at 0x0000 with the alphabetically first name, giving 0x7f040000.
	 */
	public static final int abc_fade_in=0x7f040000;
	public static final int abc_fade_out=0x7f040001;
	public static final int abc_grow_fade_in_from_bottom=0x7f040002;
	public static final int abc_popup_enter=0x7f040003;
	public static final int abc_popup_exit=0x7f040004;
	public static final int abc_shrink_fade_out_from_bottom=0x7f040005;
	public static final int abc_slide_in_bottom=0x7f040006;
	public static final int abc_slide_in_top=0x7f040007;
	public static final int abc_slide_out_bottom=0x7f040008;
	public static final int abc_slide_out_top=0x7f040009;
	/**
	 * The count carries on past the ten abc_ entries: activity_logo is the eleventh name, so its
	 * lower half is 10, written 0x000a.
	 */
	public static final int activity_logo=0x7f04000a;
	public static final int activity_scale_down_enter=0x7f04000b;
	public static final int activity_scale_down_exit=0x7f04000c;
	public static final int activity_scale_up_enter=0x7f04000d;
	public static final int activity_scale_up_exit=0x7f04000e;
	public static final int arrow_rotate=0x7f04000f;
	public static final int default_loading=0x7f040010;
	public static final int design_bottom_sheet_slide_in=0x7f040011;
	public static final int design_bottom_sheet_slide_out=0x7f040012;
	public static final int design_fab_in=0x7f040013;
	public static final int design_fab_out=0x7f040014;
	public static final int design_snackbar_in=0x7f040015;
	public static final int design_snackbar_out=0x7f040016;
	/**
	 * Names sort by plain character order, so dialog_tv_off (0x17) comes before dialog_tv_on
	 * (0x18), and the IDs follow that order rather than on-before-off.
	 */
	public static final int dialog_tv_off=0x7f040017;
	public static final int dialog_tv_on=0x7f040018;
	public static final int fade_in=0x7f040019;
	public static final int fade_out=0x7f04001a;
	public static final int fy_dade_bai=0x7f04001b;
	public static final int fy_dade_bottom_in=0x7f04001c;
	public static final int fy_dade_bottom_out=0x7f04001d;
	public static final int fy_direct_left_in=0x7f04001e;
	public static final int fy_direct_left_out=0x7f04001f;
	public static final int fy_direct_right_in=0x7f040020;
	public static final int fy_direct_right_out=0x7f040021;
	public static final int fy_lingfu_light=0x7f040022;
	public static final int fy_main_text=0x7f040023;
	public static final int fy_slide_left_in=0x7f040024;
	public static final int fy_slide_left_out=0x7f040025;
	public static final int fy_slide_right_in=0x7f040026;
	public static final int fy_slide_right_out=0x7f040027;
	public static final int in_from_left=0x7f040028;
	public static final int in_from_right=0x7f040029;
	public static final int left_out=0x7f04002a;
	public static final int lingji_left_out=0x7f04002b;
	public static final int lingji_loading_exit=0x7f04002c;
	public static final int lingji_right_in=0x7f04002d;
	public static final int lingji_scale=0x7f04002e;
	public static final int lingji_slide_bottom_down=0x7f04002f;
	public static final int lingji_slide_bottom_up=0x7f040030;
	public static final int lingji_stay=0x7f040031;
	public static final int lingji_toast_anim_in=0x7f040032;
	public static final int lingji_toast_anim_out=0x7f040033;
	public static final int lingji_vote_animal=0x7f040034;
	public static final int mbti_left_in=0x7f040035;
	public static final int mbti_left_out=0x7f040036;
	public static final int mbti_menu_in=0x7f040037;
	public static final int mbti_menu_out=0x7f040038;
	public static final int mbti_right_in=0x7f040039;
	public static final int mbti_right_out=0x7f04003a;
	public static final int new_year_dialog_sign=0x7f04003b;
	public static final int oms_mmc_popup_in=0x7f04003c;
	public static final int oms_mmc_popup_out=0x7f04003d;
	public static final int out_to_left=0x7f04003e;
	public static final int out_to_right=0x7f04003f;
	/**
	 * Numbered names sort by their trailing digit, so qifu_biggift_anim0 through anim4 take five
	 * consecutive IDs, 0x40 to 0x44.
	 */
	public static final int qifu_biggift_anim0=0x7f040040;
	public static final int qifu_biggift_anim1=0x7f040041;
	public static final int qifu_biggift_anim2=0x7f040042;
	public static final int qifu_biggift_anim3=0x7f040043;
	public static final int qifu_biggift_anim4=0x7f040044;
	public static final int qifu_bling_fade=0x7f040045;
	public static final int qifu_bling_fade_3=0x7f040046;
	public static final int qifu_dialog_hide=0x7f040047;
	public static final int qifu_dialog_show=0x7f040048;
	public static final int qifu_gongfeng_progress_anim=0x7f040049;
	/**
	 * In the same way, qifu_guangquan_anim0 to anim3 take four consecutive IDs, 0x4a to 0x4d.
	 */
	public static final int qifu_guangquan_anim0=0x7f04004a;
	public static final int qifu_guangquan_anim1=0x7f04004b;
	public static final int qifu_guangquan_anim2=0x7f04004c;
	public static final int qifu_guangquan_anim3=0x7f04004d;
	public static final int qifu_light_spots=0x7f04004e;
	/**
	 * qifu_score_anim sorts before qifu_score_anim2 because it is a prefix of it, which gives 0x4f
	 * and then 0x50.
	 */
	public static final int qifu_score_anim=0x7f04004f;
	public static final int qifu_score_anim2=0x7f040050;
	public static final int qifu_sun_anim=0x7f040051;
	public static final int right_in=0x7f040052;
	public static final int ziwei_plug_bottom_in=0x7f040053;
	public static final int ziwei_plug_right_in=0x7f040054;
	public static final int ziwei_plug_right_out=0x7f040055;
	public static final int ziwei_plug_rotate_anim=0x7f040056;
	public static final int ziwei_plug_rotate_anim2=0x7f040057;
	/**
	 * The last name, ziwei_plug_top_out, ends the range at 0x58, which is 88, so the class holds
	 * 89 constants numbered 0 to 88 with no gaps.
	 */
	public static final int ziwei_plug_top_out=0x7f040058;
}
