/*
 * Builds a filled Bazi chart entity from a birth timestamp: createBazi turns the millis into a
 * Calendar and a Lunar date, then fills each chart field from the year, month, day and hour stem
 * and branch indexes. Private helpers render stems and branches as coloured spans, list hidden
 * stems, look up twelve-stage names and seasonal strength, and build the luck pillars. The static
 * tables all share one element numbering (0 gold, 1 wood, 2 water, 3 fire, 4 earth), so an element
 * number from any table can index the colour and icon arrays. Every method is static and the
 * singleton instance carries no fields.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.Calendar;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CodeParser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CycleIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.EightCharFormatter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.Elements;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.HiddenStems;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.KongWang;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.MingGongCalculator;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShen;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.WuXingStrength;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.Bazi;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;
import oms.mmc.numerology.StartLuckInfo;

public class BaziChartBuilder {
    /**
     * Created lazily by getInstance; no method reads fields from it.
     */
    static BaziChartBuilder instance = null;
    /**
     * 五行颜色
     * 所用到的五行，0金、1木、2水、3火、4土
     */
    private final static int[] wuxingColors = new int[]{
            R.color.eightcharacters_wuxing_color_gold,
            R.color.eightcharacters_wuxing_color_wood,
            R.color.eightcharacters_wuxing_color_water,
            R.color.eightcharacters_wuxing_color_fire,
            R.color.eightcharacters_wuxing_color_earth
    };
    /**
     * Element icons, indexed by the same element number as wuxingColors; only the big span
     * variants use them.
     */
    private final static int[] wuxingPhotoIds = new int[]{
            R.drawable.eightcharacters_wuxing_gold,
            R.drawable.eightcharacters_wuxing_wood,
            R.drawable.eightcharacters_wuxing_water,
            R.drawable.eightcharacters_wuxing_fire,
            R.drawable.eightcharacters_wuxing_earth
    };

    /**
     * 生肖图片
     */
    private final static int[] zodiacPhotoIds = new int[]{
            R.drawable.eightcharacters_zodiac_shu,
            R.drawable.eightcharacters_zodiac_niu,
            R.drawable.eightcharacters_zodiac_hu,
            R.drawable.eightcharacters_zodiac_tu,
            R.drawable.eightcharacters_zodiac_long,
            R.drawable.eightcharacters_zodiac_she,
            R.drawable.eightcharacters_zodiac_ma,
            R.drawable.eightcharacters_zodiac_yang,
            R.drawable.eightcharacters_zodiac_hou,
            R.drawable.eightcharacters_zodiac_ji,
            R.drawable.eightcharacters_zodiac_gou,
            R.drawable.eightcharacters_zodiac_zhu
    };
    /**
     * 天干所属五行
     * 甲乙丙丁戊己庚辛壬癸
     */
    public static final int[] wuxingIndexes = new int[]{
            1, 1, 3, 3, 4, 4, 0, 0, 2, 2
    };

    /**
     * The five element numbers in their shared order.
     */
    public static final int[] fiveElementOrder = new int[]{
            0, 1, 2, 3, 4
    };

    public static final int[] emptyIntArray = new int[]{
    };
    /**
     * 五行所克：金克木、木克土、水克火、火克金、土克水（下标为克者，值为被克者）
     */
    public static final int[] emptyIntArrayTwo = new int[]{
            1, 4, 3, 0, 2
    };
    /**
     * 地支所属五行
     * 子丑寅卯辰巳午未申酉戌亥
     */
    public static final int[] emptyIntArrayThree = new int[]{
            2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2
    };
    /**
     * 五行所属天干：金庚辛、木甲乙、水壬癸、火丙丁、土戊己
     */
    public static final int[][] emptyIntTable = new int[][]{
            {6, 7}, {0, 1}, {8, 9}, {2, 3}, {4, 5}
    };
    /**
     * 地势表，日干与地支对应的十二长生编号
     */
    private final static int[][] dishiTable = new int[][]{
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
            {6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
            {7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6},
            {0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1},
            {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
            {3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4}
    };

    /**
     * 当前月，月令旺相休囚死所对应的五行编号
     */
    private final static int[][] wangxiangTable = new int[][]{
            {1, 3, 2, 0, 4},
            {1, 3, 2, 0, 4},
            {4, 0, 3, 1, 2},
            {3, 4, 1, 2, 0},
            {3, 4, 1, 2, 0},
            {4, 0, 3, 1, 2},
            {0, 2, 4, 3, 1},
            {0, 2, 4, 3, 1},
            {4, 0, 3, 1, 2},
            {2, 1, 0, 4, 3},
            {2, 1, 0, 4, 3},
            {4, 0, 3, 1, 2}
    };

    /**
     * Private so the only instance comes from getInstance.
     */
    private BaziChartBuilder() {
    }


    /**
     * The colour comes from the stem's element. When big, a trailing space is added and an
     * ImageSpan covers only that space, so the element icon shows after the stem character, which
     * alone carries the colour.
     */
    private static SpannableString tianGanSpan(Context context, int tianGanIndex, boolean big) {
        String s = Lunar.getTianGanString(context, tianGanIndex);
        int wuxingIndex = wuxingIndexes[tianGanIndex];
        SpannableString span = null;
        if (big) {
            span = new SpannableString(s + " ");
            int color = wuxingColors[wuxingIndex];
            int photoId = wuxingPhotoIds[wuxingIndex];
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ImageSpan(context, photoId), s.length(), s.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span = new SpannableString(s);
            int color = wuxingColors[wuxingIndex];
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Returns the five element names for the current month joined in rank order, read from the
     * eightcharacters_bazi_wangxiangxiuqiusi_wuxing string array.
     */
    private static String wangxiangXiuqiusi(Context context, Lunar lunar) {
        // 给出五行旺相休囚死。
        String wuxings = "";
        int m = lunar.getLunarMonth();
        // Month numbers above 12 are folded back by 12 so the row index stays 0..11; e.g. 14
        // becomes 2 and uses row 1.
        if (m > 12) {
            m = m - 12;
        }

        new StringBuilder("").append(m).append("").append(m);

        int[] wangxiangTable = BaziChartBuilder.wangxiangTable[m - 1];
        // Each element number in the row picks its name, so the output always has five names.
        for (int wx : wangxiangTable) {
            wuxings += context.getResources().getStringArray(R.array.eightcharacters_bazi_wangxiangxiuqiusi_wuxing)[wx];
        }
        return wuxings;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops a second instance when two threads race past the first.
     */
    private static BaziChartBuilder getInstance() {
        if (instance == null) {
            synchronized (BaziChartBuilder.class) {
                if (instance == null) {
                    instance = new BaziChartBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * 创建日历相关的东西
     */
    public static Bazi createBazi(Context context, String name, int sex, long date, boolean big, boolean isPan) {
        getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        Lunar lunar = CalendarUtil.solarToLunar(calendar); // 当前的阴历。

        Bazi bazi = new Bazi();

        bazi.setName(name);
        // Only 0 and 1 set a sex label; any other value leaves it unset, while the raw sex value
        // is still passed on to StartLuckInfo below.
        if (sex == 0) {
            bazi.setSex(context.getString(R.string.eightcharacters_female));
        } else if (sex == 1) {
            bazi.setSex(context.getString(R.string.eightcharacters_male));
        }
        bazi.setGongli(EightCharFormatter.formatDateText(context, date, isPan));
        bazi.setNongli(EightCharFormatter.formatLunarDate(context, date, isPan));

        int zodiac = lunar.getAnimal(); // 生肖 0表示鼠
        bazi.setZodiacPhotoId(zodiacPhotoIds[zodiac]);
        bazi.setZodiac(Lunar.getAnimal(context, zodiac));

        // 十神。如“偏财”，放在天干下面
        int nianGanIndex = GanZhiIndex.getYearGanIndex(lunar);
        int yueGanIndex = GanZhiIndex.getMonthGanIndex(lunar);
        int riGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        int shiGanIndex = GanZhiIndex.getTimeGanIndex(lunar);
        // Order is year, month, day, hour. The day slot uses the fixed 日元 label because every
        // other ten-god name is computed relative to the day stem.
        String[] shishens = new String[]{
                ShiShenTable.getShiShen(context, riGanIndex, nianGanIndex),
                ShiShenTable.getShiShen(context, riGanIndex, yueGanIndex),
                context.getString(R.string.eightcharacters_riyuan),
                ShiShenTable.getShiShen(context, riGanIndex, shiGanIndex)
        };
        bazi.setShishens(shishens);

        // 天干地支，以及前造和坤造。
        SpannableStringBuilder[] qianzaoKunzaos = new SpannableStringBuilder[4]; // 年月日时
        // Each entry holds a stem and a branch on two lines, at index 0 year, 1 month, 2 day, 3
        // hour; tgIndex and dzIndex start at 0 only to satisfy definite assignment, since i covers
        // all four cases.
        for (int i = 0; i < 4; i++) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int tgIndex = 0, dzIndex = 0;
            if (i == 0) {
                tgIndex = GanZhiIndex.getYearGanIndex(lunar);
                dzIndex = GanZhiIndex.getYearZhiIndex(lunar);
            } else if (i == 1) {
                tgIndex = GanZhiIndex.getMonthGanIndex(lunar);
                dzIndex = GanZhiIndex.getMonthZhiIndex(lunar);
            } else if (i == 2) {
                tgIndex = GanZhiIndex.getDayGanIndex(lunar);
                dzIndex = GanZhiIndex.getDayZhiIndex(lunar);
            } else if (i == 3) {
                tgIndex = GanZhiIndex.getTimeGanIndex(lunar);
                dzIndex = GanZhiIndex.getTimeZhiIndex(lunar);
            }

            // The big flag is passed to both span helpers, which decide whether element icons are
            // added.
            if (big) {
                builder.append(tianGanSpan(context, tgIndex, big));
                builder.append("\n");
                builder.append(diZhiSpan(context, dzIndex, big));
            } else {
                builder.append(tianGanSpan(context, tgIndex, big));
                builder.append("\n");
                builder.append(diZhiSpan(context, dzIndex, big));
            }
            qianzaoKunzaos[i] = builder;
        }

        bazi.setQianzaoKunzaos(qianzaoKunzaos);
        bazi.setZanggans(zangGans(context, lunar)); // 设置年月日时的藏干。

        int riGan = GanZhiIndex.getDayGanIndex(lunar); // 今日代表自己的天干

        int nianzhongS[] = HiddenStems.getStemsOfBranch(GanZhiIndex.getYearZhiIndex(lunar));
        int yuezhongS[] = HiddenStems.getStemsOfBranch(GanZhiIndex.getMonthZhiIndex(lunar));
        int rizhongS[] = HiddenStems.getStemsOfBranch(GanZhiIndex.getDayZhiIndex(lunar));
        int shizhongS[] = HiddenStems.getStemsOfBranch(GanZhiIndex.getTimeZhiIndex(lunar));

        // Same day-stem reference as the stem ten gods, applied to each branch's hidden stems, so
        // one entry may name several gods.
        String zhongShiShens[] = new String[]{
                ShiShen.getShiShenNames(context, riGan, nianzhongS),
                ShiShen.getShiShenNames(context, riGan, yuezhongS),
                ShiShen.getShiShenNames(context, riGan, rizhongS),
                ShiShen.getShiShenNames(context, riGan, shizhongS),
        };

        bazi.setZhishens(zhongShiShens);

        // 纳音，例如，大驿土
        bazi.setNayins(new String[]{
                Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalYear()),
                Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalMonth()),
                Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalDay()),
                Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalTime())
        });

        // 地势, 根据天干取得。
        bazi.setDishis(dishis(context, lunar));


        // 五行信息
        bazi.setGoldProgress(CodeParser.parseFirstTwo(Elements.getElementSummary0(lunar)));
        // Each element summary string is stored twice: parsed by CodeParser.parseFirstTwo as the
        // progress value, and as-is as the text.
        bazi.setWoodProgress(CodeParser.parseFirstTwo(Elements.getElementSummary1(lunar)));
        bazi.setWaterProgress(CodeParser.parseFirstTwo(Elements.getElementSummary2(lunar)));
        bazi.setFireProgress(CodeParser.parseFirstTwo(Elements.getElementSummary3(lunar)));
        bazi.setEarthProgress(CodeParser.parseFirstTwo(Elements.getElementSummary4(lunar)));
        bazi.setGoldProgressStr(Elements.getElementSummary0(lunar));
        bazi.setWoodProgressStr(Elements.getElementSummary1(lunar));
        bazi.setWaterProgressStr(Elements.getElementSummary2(lunar));
        bazi.setFireProgressStr(Elements.getElementSummary3(lunar));
        bazi.setEarthProgressStr(Elements.getElementSummary4(lunar));

        // 喜用神
        WuXingStrength wxs = new WuXingStrength(lunar, context);
        bazi.setXiyongShen(wxs.favorableName);

        //---胎元
        int riyuanGan = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
        int riyuanZhi = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
        // Stem 9 wraps to 0 because stems run 0..9.
        if (riyuanGan == 9) {
            riyuanGan = 0;
        } else {
            riyuanGan = riyuanGan + 1;
        }
        // Branches 9, 10 and 11 wrap to 0, 1 and 2, the same as adding 3 modulo 12.
        if (riyuanZhi == 11) {
            riyuanZhi = 2;
        } else if (riyuanZhi == 10) {
            riyuanZhi = 1;
        } else if (riyuanZhi == 9) {
            riyuanZhi = 0;
        } else {
            riyuanZhi = riyuanZhi + 3;
        }
        // The two indexes pick text from the shared stem and branch arrays, so the arrays must
        // keep the 0..9 and 0..11 order.
        String riyuanGanText = context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[riyuanGan];
        String riyuanZhiText = context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[riyuanZhi];
        bazi.setTaiyuan(riyuanGanText + riyuanZhiText);

        //---命宫。
        String mingGong = MingGongCalculator.getMingGong(context, calendar);
        bazi.setMinggong(mingGong);

        // 日空
        String rikong = KongWang.getKongWang(context,
                Lunar.getTianGanIndex(lunar.getCyclicalDay()),
                Lunar.getDiZhiIndex(lunar.getCyclicalDay()));
        bazi.setRikong(rikong);

        // 起运时间和大运
        StartLuckInfo startLuck = new StartLuckInfo(lunar, sex);
        int _luckYears = startLuck.luckYears;
        int _luckMonths = startLuck.luckMonths;
        // Years and months are filled into the localized eightcharacters_qi_dayun_message format.
        String sqdy = String.format(context.getString(R.string.eightcharacters_qi_dayun_message),
                _luckYears, _luckMonths);
        bazi.setQidayun(sqdy);


        // 当前日历旺相休囚死
        bazi.setWangxiangxiuqiusi(wangxiangXiuqiusi(context, lunar));


        // 日主旺弱
        bazi.setRizhuWangruo(CycleIndex.getRizhuWangruo(context, lunar));

        //---大运
        bazi.setDayunAges(dayunAges(lunar, sex));
        bazi.setDayunCyclicaYears(dayunCyclicaYears(context, lunar, sex));

        return bazi;
    }


    /**
     * 大运开始时的年龄一大组
     */
    private static int[] dayunAges(Lunar lunar, int sex) {
        int[] dayuns = new int[8];
        lunar.getSolarYear();
        StartLuckInfo call = new StartLuckInfo(lunar, sex);
        int[] ages = call.luckAges; // 大运开始那年几岁。
        for (int i = 0; i < 8; i++) {
            dayuns[i] = ages[i];
        }
        return dayuns;
    }

    /**
     * Each yearPillars value is a cyclical number, split into stem and branch by the Lunar
     * helpers, and drawn as small coloured spans. The result has eight slots, so yearPillars may
     * hold at most eight values, and slots beyond its length stay null.
     */
    private static SpannableStringBuilder[] dayunCyclicaYears(Context context, Lunar lunar, int sex) {
        SpannableStringBuilder builders[] = new SpannableStringBuilder[8];
        StartLuckInfo call = new StartLuckInfo(lunar, sex);
        int[] ages = call.yearPillars; // 每年的干支历
        for (int i = 0; i < ages.length; i++) {
            int year = ages[i];

            int gan = Lunar.getTianGanIndex(year);
            int zhi = Lunar.getDiZhiIndex(year);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(tianGanSpan(context, gan, false));
            builder.append("\n");
            builder.append(diZhiSpan(context, zhi, false));
            builders[i] = builder;
        }
        return builders;
    }

    /**
     * Same layout as tianGanSpan, with the element taken from emptyIntArrayThree. In the big form
     * the colour spans the whole string, including the trailing space that the ImageSpan then
     * covers with the element icon.
     */
    private static SpannableString diZhiSpan(Context context, int diZhiIndex, boolean big) {
        String s = Lunar.getDiZhiString(context, diZhiIndex);
        // Branch to element; e.g. branch 0 (子) maps to 2, water.
        int idIndex = emptyIntArrayThree[diZhiIndex];
        SpannableString span = null;
        if (big) {
            span = new SpannableString(s + " ");
            int color = wuxingColors[idIndex];
            int photoId = wuxingPhotoIds[idIndex];
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ImageSpan(context, photoId), s.length(), s.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span = new SpannableString(s);
            int color = wuxingColors[idIndex];
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * For each pillar, in year, month, day, hour order, the branch's hidden stems are appended as
     * small coloured stem spans with no separator; a branch with no hidden stems would leave that
     * builder empty.
     */
    private static SpannableStringBuilder[] zangGans(Context context, Lunar lunar) {
        int zhis[] = new int[]{
                GanZhiIndex.getYearZhiIndex(lunar),
                GanZhiIndex.getMonthZhiIndex(lunar),
                GanZhiIndex.getDayZhiIndex(lunar),
                GanZhiIndex.getTimeZhiIndex(lunar),
        };

        SpannableStringBuilder builder[] = new SpannableStringBuilder[4];
        for (int i = 0; i < 4; i++) {
            int zhi = zhis[i];
            int zanggans[] = HiddenStems.getStemsOfBranch(zhi);
            builder[i] = new SpannableStringBuilder();
            for (int j = 0; j < zanggans.length; j++) {
                int zanggan = zanggans[j];
                builder[i].append(tianGanSpan(context, zanggan, false));
            }
        }

        return builder;
    }

    /**
     * 地势
     */
    private static String[] dishis(Context context, Lunar lunar) {
        String[] dishis = new String[4];

        int riGanIndex = GanZhiIndex.getDayGanIndex(lunar);
        int zhis[] = new int[]{
                GanZhiIndex.getYearZhiIndex(lunar),
                GanZhiIndex.getMonthZhiIndex(lunar),
                GanZhiIndex.getDayZhiIndex(lunar),
                GanZhiIndex.getTimeZhiIndex(lunar),
        };

        for (int i = 0; i < 4; i++) {
            int zhi = zhis[i];
            // Day stem selects the row and branch the column; e.g. day stem 6 with branch 5 gives
            // stage 0, the first name in eightcharacters_dishis.
            int dishiIndex = dishiTable[riGanIndex][zhi];
            dishis[i] = context.getResources().getStringArray(R.array.eightcharacters_dishis)[dishiIndex];
        }

        return dishis;
    }

}
