/*
 * Keeps the drawable and string resource ids for the prayer-platform screens as parallel static
 * arrays, and maps numeric ids or lamp names to drawables. The gp images are resolved two ways:
 * getGpDrawableId uses a fixed switch compiled against R, while getGpIdentifier and
 * getGodDrawableId build a name such as "gp_7" or "god_5" and ask Resources.getIdentifier for it
 * at runtime, which needs a Context. The two lamp lookups take a lamp name in simplified or
 * traditional Chinese and return the lit or grey small icon, falling back to the fortune lamp when
 * the name is unknown. All members are static and shared by every caller, so nothing must be set
 * up or called first.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import android.content.Context;

import oms.mmc.util.DebugConfig;
import oms.mmc.lingji.plug.R;

/**
 * 所有祈福台用到的资源文件都放在这里
 */
public final class QifutaiResources {

    // 引导页
    public static Integer[] guideImages = new Integer[] { R.drawable.lingji_qifutai_first_guide1, R.drawable.lingji_qifutai_first_guide2, R.drawable.lingji_qifutai_first_guide3, R.drawable.lingji_qifutai_first_guide4 };
    /**
     * Same length as guideImages (four), so guideTexts[i] is the caption for guideImages[i];
     * adding a guide page means growing both arrays together.
     */
    public static Integer[] guideTexts = new Integer[] { R.string.qifu_guide_text1, R.string.qifu_guide_text2, R.string.qifu_guide_text3, R.string.qifu_guide_text4 };
    /**
     * Two entries: index 0 is the check_true icon and index 1 the check_false icon, so callers
     * choose by index rather than by a boolean.
     */
    public static Integer[] guideCheckIcons = new Integer[] { R.drawable.lingji_qifutai_guide_check_true, R.drawable.lingji_qifutai_guide_check_false };
    // 诸神介绍
    public static Integer[] godImages = new Integer[] { R.drawable.god_1, R.drawable.god_3, R.drawable.god_5, R.drawable.god_7, R.drawable.god_9, R.drawable.god_11, R.drawable.god_13, R.drawable.god_15, R.drawable.god_17, R.drawable.god_19, R.drawable.god_21, R.drawable.god_23, R.drawable.god_25, R.drawable.god_27, R.drawable.god_29, R.drawable.god_31, R.drawable.god_33, R.drawable.god_35, };

    /**
     * Eighteen entries numbered 00 to 17, the same count as godImages (god_1 to god_35, odd
     * numbers only), so index i lines up with drawable god_(2i+1); for i = 2 that is name_02 with
     * god_5. daxianWorks, daxianEffects and daxianIntroductions follow the same indexing and must
     * stay in the same order.
     */
    public static Integer[] daxianNames = new Integer[] { R.string.qifu_daxian_name_00, R.string.qifu_daxian_name_01, R.string.qifu_daxian_name_02, R.string.qifu_daxian_name_03, R.string.qifu_daxian_name_04, R.string.qifu_daxian_name_05, R.string.qifu_daxian_name_06, R.string.qifu_daxian_name_07, R.string.qifu_daxian_name_08, R.string.qifu_daxian_name_09, R.string.qifu_daxian_name_10, R.string.qifu_daxian_name_11, R.string.qifu_daxian_name_12, R.string.qifu_daxian_name_13, R.string.qifu_daxian_name_14, R.string.qifu_daxian_name_15, R.string.qifu_daxian_name_16, R.string.qifu_daxian_name_17, };
    /**
     * Parallel to daxianNames: daxianWorks[i] belongs to the same entry as daxianNames[i] and
     * godImages[i].
     */
    public static Integer[] daxianWorks = new Integer[] { R.string.qifu_daxian_work_00, R.string.qifu_daxian_work_01, R.string.qifu_daxian_work_02, R.string.qifu_daxian_work_03, R.string.qifu_daxian_work_04, R.string.qifu_daxian_work_05, R.string.qifu_daxian_work_06, R.string.qifu_daxian_work_07, R.string.qifu_daxian_work_08, R.string.qifu_daxian_work_09, R.string.qifu_daxian_work_10, R.string.qifu_daxian_work_11, R.string.qifu_daxian_work_12, R.string.qifu_daxian_work_13, R.string.qifu_daxian_work_14, R.string.qifu_daxian_work_15, R.string.qifu_daxian_work_16, R.string.qifu_daxian_work_17, };
    /**
     * Parallel to daxianNames, index 00 to 17.
     */
    public static Integer[] daxianEffects = new Integer[] { R.string.qifu_daxian_effect_00, R.string.qifu_daxian_effect_01, R.string.qifu_daxian_effect_02, R.string.qifu_daxian_effect_03, R.string.qifu_daxian_effect_04, R.string.qifu_daxian_effect_05, R.string.qifu_daxian_effect_06, R.string.qifu_daxian_effect_07, R.string.qifu_daxian_effect_08, R.string.qifu_daxian_effect_09, R.string.qifu_daxian_effect_10, R.string.qifu_daxian_effect_11, R.string.qifu_daxian_effect_12, R.string.qifu_daxian_effect_13, R.string.qifu_daxian_effect_14, R.string.qifu_daxian_effect_15, R.string.qifu_daxian_effect_16, R.string.qifu_daxian_effect_17, };
    /**
     * Parallel to daxianNames; the initializer spans three source lines but still holds exactly
     * eighteen ids, 00 to 17.
     */
    public static Integer[] daxianIntroductions = new Integer[] { R.string.qifu_daxian_introduce_00, R.string.qifu_daxian_introduce_01, R.string.qifu_daxian_introduce_02, R.string.qifu_daxian_introduce_03, R.string.qifu_daxian_introduce_04, R.string.qifu_daxian_introduce_05,
            R.string.qifu_daxian_introduce_06, R.string.qifu_daxian_introduce_07, R.string.qifu_daxian_introduce_08, R.string.qifu_daxian_introduce_09, R.string.qifu_daxian_introduce_10, R.string.qifu_daxian_introduce_11, R.string.qifu_daxian_introduce_12, R.string.qifu_daxian_introduce_13, R.string.qifu_daxian_introduce_14, R.string.qifu_daxian_introduce_15, R.string.qifu_daxian_introduce_16,
            R.string.qifu_daxian_introduce_17, };
    // 灯盏
    public static Integer[] lightContents = new Integer[] { R.string.light_content_01, R.string.light_content_02, R.string.light_content_01, R.string.light_content_01 };
    /**
     * Thirteen entries whose resource names step by 7 from day0 to day77 and then end at day81
     * rather than day84, so an index maps to day 7*i only for i up to 11, and index 12 is day81.
     */
    public static Integer[] xuyuanDays = new Integer[] { R.string.qifu_xuyuan_day0, R.string.qifu_xuyuan_day7, R.string.qifu_xuyuan_day14, R.string.qifu_xuyuan_day21, R.string.qifu_xuyuan_day28, R.string.qifu_xuyuan_day35, R.string.qifu_xuyuan_day42, R.string.qifu_xuyuan_day49, R.string.qifu_xuyuan_day56, R.string.qifu_xuyuan_day63, R.string.qifu_xuyuan_day70, R.string.qifu_xuyuan_day77, R.string.qifu_xuyuan_day81 };

    /**
     * Maps an odd gp number to its compiled drawable id through a fixed switch; the cases cover
     * odd numbers from 1 to 153. Any other value, including even numbers, negatives and anything
     * above 153, returns 0, which Android never uses as a valid resource id. For example, 7 gives
     * R.drawable.gp_7 and 8 gives 0.
     */
    public static int getGpDrawableId(int id) {
        // Starts at 0 so that every value not listed below leaves the method with 0 instead of a
        // drawable.
        int drawId = 0;
        switch (id) {
        case 1:
            drawId = R.drawable.gp_1;
            break;
        case 3:
            drawId = R.drawable.gp_3;
            break;
        case 5:
            drawId = R.drawable.gp_5;
            break;
        case 7:
            drawId = R.drawable.gp_7;
            break;
        case 9:
            drawId = R.drawable.gp_9;
            break;
        case 11:
            drawId = R.drawable.gp_11;
            break;
        case 13:
            drawId = R.drawable.gp_13;
            break;
        case 15:
            drawId = R.drawable.gp_15;
            break;
        case 17:
            drawId = R.drawable.gp_17;
            break;
        case 19:
            drawId = R.drawable.gp_19;
            break;
        case 21:
            drawId = R.drawable.gp_21;
            break;
        case 23:
            drawId = R.drawable.gp_23;
            break;
        case 25:
            drawId = R.drawable.gp_25;
            break;
        case 27:
            drawId = R.drawable.gp_27;
            break;
        case 29:
            drawId = R.drawable.gp_29;
            break;
        case 31:
            drawId = R.drawable.gp_31;
            break;
        case 33:
            drawId = R.drawable.gp_33;
            break;
        case 35:
            drawId = R.drawable.gp_35;
            break;
        case 37:
            drawId = R.drawable.gp_37;
            break;
        case 39:
            drawId = R.drawable.gp_39;
            break;
        case 41:
            drawId = R.drawable.gp_41;
            break;
        case 43:
            drawId = R.drawable.gp_43;
            break;
        case 45:
            drawId = R.drawable.gp_45;
            break;
        case 47:
            drawId = R.drawable.gp_47;
            break;
        case 49:
            drawId = R.drawable.gp_49;
            break;
        case 51:
            drawId = R.drawable.gp_51;
            break;
        case 53:
            drawId = R.drawable.gp_53;
            break;
        case 55:
            drawId = R.drawable.gp_55;
            break;
        case 57:
            drawId = R.drawable.gp_57;
            break;
        case 59:
            drawId = R.drawable.gp_59;
            break;
        case 61:
            drawId = R.drawable.gp_61;
            break;
        case 63:
            drawId = R.drawable.gp_63;
            break;
        case 65:
            drawId = R.drawable.gp_65;
            break;
        case 67:
            drawId = R.drawable.gp_67;
            break;
        case 69:
            drawId = R.drawable.gp_69;
            break;
        case 71:
            drawId = R.drawable.gp_71;
            break;
        case 73:
            drawId = R.drawable.gp_73;
            break;
        // The cases jump from 73 to 79: there is no case for 75 or 77, so those ids fall to
        // default and return 0, unlike getGpIdentifier, which looks them up by name.
        case 79:
            drawId = R.drawable.gp_79;
            break;
        case 81:
            drawId = R.drawable.gp_81;
            break;
        case 83:
            drawId = R.drawable.gp_83;
            break;
        case 85:
            drawId = R.drawable.gp_85;
            break;
        case 87:
            drawId = R.drawable.gp_87;
            break;
        case 89:
            drawId = R.drawable.gp_89;
            break;
        case 91:
            drawId = R.drawable.gp_91;
            break;
        case 93:
            drawId = R.drawable.gp_93;
            break;
        case 95:
            drawId = R.drawable.gp_95;
            break;
        case 97:
            drawId = R.drawable.gp_97;
            break;
        case 99:
            drawId = R.drawable.gp_99;
            break;
        case 101:
            drawId = R.drawable.gp_101;
            break;
        case 103:
            drawId = R.drawable.gp_103;
            break;
        case 105:
            drawId = R.drawable.gp_105;
            break;
        case 107:
            drawId = R.drawable.gp_107;
            break;
        case 109:
            drawId = R.drawable.gp_109;
            break;
        case 111:
            drawId = R.drawable.gp_111;
            break;
        case 113:
            drawId = R.drawable.gp_113;
            break;
        case 115:
            drawId = R.drawable.gp_115;
            break;
        case 117:
            drawId = R.drawable.gp_117;
            break;
        case 119:
            drawId = R.drawable.gp_119;
            break;
        case 121:
            drawId = R.drawable.gp_121;
            break;
        case 123:
            drawId = R.drawable.gp_123;
            break;
        case 125:
            drawId = R.drawable.gp_125;
            break;
        case 127:
            drawId = R.drawable.gp_127;
            break;
        case 129:
            drawId = R.drawable.gp_129;
            break;
        case 131:
            drawId = R.drawable.gp_131;
            break;
        case 133:
            drawId = R.drawable.gp_133;
            break;
        case 135:
            drawId = R.drawable.gp_135;
            break;
        case 137:
            drawId = R.drawable.gp_137;
            break;
        case 139:
            drawId = R.drawable.gp_139;
            break;
        case 141:
            drawId = R.drawable.gp_141;
            break;
        case 143:
            drawId = R.drawable.gp_143;
            break;
        case 145:
            drawId = R.drawable.gp_145;
            break;
        case 147:
            drawId = R.drawable.gp_147;
            break;
        case 149:
            drawId = R.drawable.gp_149;
            break;
        case 151:
            drawId = R.drawable.gp_151;
            break;
        case 153:
            drawId = R.drawable.gp_153;
            break;
        // Unmatched ids leave drawId at its initial 0.
        default:
            break;
        }
        return drawId;
    }

    /**
     * Builds the drawable name "god_" + id and resolves it in the app's own package at runtime, so
     * it works for any number that has a god_ drawable, not only the eighteen in godImages; id 5
     * looks up "god_5".
     */
    public static int getGodDrawableId(Context mContext, int id) {
        // This fallback survives only when the lookup throws, for example on a null Context (the
        // NullPointerException from getResources is caught below). A name with no matching
        // drawable makes getIdentifier return 0, which overwrites it.
        int resId = R.drawable.qifu_qingxian;
        try {
            // getIdentifier returns 0 when no drawable with that name exists, so callers should
            // treat 0 as not found.
            resId = mContext.getResources().getIdentifier("god_" + id, "drawable", mContext.getPackageName());
        } catch (Exception e) {

        }

        // Either the resolved id, 0 for an unknown name, or qifu_qingxian if an exception was
        // caught.
        return resId;
    }

    /**
     * 获得灯盏小图标
     */
    public static int getLampSmallIconId(String lightName) {
        // Default for names that match no case: the fortune lamp icon, so an unknown or misspelled
        // name still shows an image. A null lightName is not covered, because a Java switch on a
        // null String throws NullPointerException before any case is tested.
        int resId = R.drawable.qifu_lamp_caiyun_small_1;
        switch (lightName) {
        // Each lamp is listed twice, in simplified and in traditional characters, falling through
        // to the same icon; for example "平安燈" and "平安灯" both give qifu_lamp_pingan_small_3. There
        // are eighteen lamps, numbered 1 to 18 in the drawable names.
        case "招财灯":
        case "招財燈":
            resId = R.drawable.qifu_lamp_caiyun_small_1;
            break;
        case "事业灯":
        case "事業燈":
            resId = R.drawable.qifu_lamp_shiye_small_2;
            break;
        case "平安灯":
        case "平安燈":
            resId = R.drawable.qifu_lamp_pingan_small_3;
            break;
        case "桃花灯":
        case "桃花燈":
            resId = R.drawable.qifu_lamp_taohua_small_4;
            break;
        case "姻缘灯":
        case "姻緣燈":
            resId = R.drawable.qifu_lamp_yinyuan_small_5;
            break;
        case "文昌灯":
        case "文昌燈":
            resId = R.drawable.qifu_lamp_wenchang_small_6;
            break;
        case "健康灯":
        case "健康燈":
            resId = R.drawable.qifu_lamp_jiankang_small_7;
            break;
        case "求子灯":
        case "求子燈":
            resId = R.drawable.qifu_lamp_qiuzi_small_8;
            break;
        case "还愿灯":
        case "還願燈":
            resId = R.drawable.qifu_lamp_huanyuan_small_9;
            break;
        case "光明灯":
        case "光明燈":
            resId = R.drawable.qifu_lamp_guanming_small_10;
            break;
        case "团圆灯":
        case "團圓燈":
            resId = R.drawable.qifu_lamp_tuanyuan_small_11;
            break;
        case "往生灯":
        case "往生燈":
            resId = R.drawable.qifu_lamp_wangsheng_small_12;
            break;
        case "忏悔灯":
        case "懺悔燈":
            resId = R.drawable.qifu_lamp_chanhui_snall_13;
            break;
        case "添寿灯":
        case "添壽燈":
            resId = R.drawable.qifu_lamp_tianshou_small_14;
            break;
        case "除秽灯":
        case "除穢燈":
            resId = R.drawable.qifu_lamp_chuhui_small_15;
            break;
        case "生辰灯":
        case "生辰燈":
            resId = R.drawable.qifu_lamp_shengchen_small_16;
            break;
        case "太岁灯":
        case "太歲燈":
            resId = R.drawable.qifu_lamp_taisui_small_17;
            break;
        case "追忆灯":
        case "追憶燈":
            resId = R.drawable.qifu_lamp_zhuiyi_small_18;
            break;
        }
        // Either the matched lamp icon or the fortune-lamp default; this method never returns 0.
        return resId;
    }
    /**
     * Grey counterpart of getLampSmallIconId: the same eighteen lamp names in both scripts, in the
     * same order, mapped to the gray_small drawables. A lamp added to one switch must be added to
     * the other, or it will fall back to the fortune lamp in one state only.
     */
    public static int getLampGrayIconId(String lightName) {
        // Fallback for unknown names is the grey fortune lamp, matching the lit default in
        // getLampSmallIconId.
        int resId = R.drawable.qifu_lamp_caiyun_gray_small_1;
        // As in the lit version, a null lightName throws NullPointerException here, so callers
        // must pass a non-null name.
        switch (lightName) {
        case "招财灯":
        case "招財燈":
            resId = R.drawable.qifu_lamp_caiyun_gray_small_1;
            break;
        case "事业灯":
        case "事業燈":
            resId = R.drawable.qifu_lamp_shiye_gray_small_2;
            break;
        case "平安灯":
        case "平安燈":
            resId = R.drawable.qifu_lamp_pingan_gray_small_3;
            break;
        case "桃花灯":
        case "桃花燈":
            resId = R.drawable.qifu_lamp_taohua_gray_small_4;
            break;
        case "姻缘灯":
        case "姻緣燈":
            resId = R.drawable.qifu_lamp_yinyuan_gray_small_5;
            break;
        case "文昌灯":
        case "文昌燈":
            resId = R.drawable.qifu_lamp_wenchang_gray_small_6;
            break;
        case "健康灯":
        case "健康燈":
            resId = R.drawable.qifu_lamp_jiankang_gray_small_7;
            break;
        case "求子灯":
        case "求子燈":
            resId = R.drawable.qifu_lamp_qiuzi_gray_small_8;
            break;
        case "还愿灯":
        case "還願燈":
            resId = R.drawable.qifu_lamp_huanyuan_gray_small_9;
            break;
        case "光明灯":
        case "光明燈":
            resId = R.drawable.qifu_lamp_guangming_gray_small_10;
            break;
        case "团圆灯":
        case "團圓燈":
            resId = R.drawable.qifu_lamp_tuanyuan_gray_small_11;
            break;
        case "往生灯":
        case "往生燈":
            resId = R.drawable.qifu_lamp_wangsheng_gray_small_12;
            break;
        case "忏悔灯":
        case "懺悔燈":
            resId = R.drawable.qifu_lamp_chanhui_gray_small_13;
            break;
        case "添寿灯":
        case "添壽燈":
            resId = R.drawable.qifu_lamp_tianshou_gray_small_14;
            break;
        case "除秽灯":
        case "除穢燈":
            resId = R.drawable.qifu_lamp_chuhui_gray_small_15;
            break;
        case "生辰灯":
        case "生辰燈":
            resId = R.drawable.qifu_lamp_shengchen_gray_small_16;
            break;
        case "太岁灯":
        case "太歲燈":
            resId = R.drawable.qifu_lamp_taisui_gray_small_17;
            break;
        case "追忆灯":
        case "追憶燈":
            resId = R.drawable.qifu_lamp_zhuiyi_gray_small_18;
            break;
        }
        // Always a grey lamp drawable, never 0.
        return resId;
    }

    /**
     * Runtime counterpart of getGpDrawableId: builds "gp_" + id and resolves it by name in the
     * app's own package, so it is not limited to the switch list; for example, id 153 looks up
     * "gp_153". Every failure, whether the name is unknown or an exception is thrown, gives 0.
     */
    public static int getGpIdentifier(Context mContext, int id) {
        // 0 doubles as the not-found value, matching what getIdentifier returns for an unknown
        // name.
        int resId = 0;
        String group = "gp_";
        try {
            // Unlike getGodDrawableId, there is no drawable fallback here: a missing name simply
            // yields 0.
            resId = mContext.getResources().getIdentifier(group + id, "drawable", mContext.getPackageName());
            // Logs the resolved id through DebugConfig on every call, including the 0 result for
            // an unknown name.
            DebugConfig.log("**************" + resId);
        } catch (Exception e) {
            // An exception, such as from a null Context, is folded into the same 0 as not found,
            // so callers cannot tell the two cases apart.
            resId = 0;
        }

        // Callers must check for 0 before using the result as a drawable id.
        return resId;
    }

}
