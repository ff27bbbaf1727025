/*
 * Builds Zi Wei chart objects from lunar birth data. createMingPan fills a natal MingPan.
 * createLiuNianPan wraps a MingPanComponent in a decade pan and then a yearly pan, createLiuYuePan
 * adds a month layer on a yearly one, and createLiuRiPan adds a day layer on a month one, so
 * callers go natal, year, month, day in that order. Each builder turns stems, branches, month,
 * hour and day into palace indices through the fixed int tables and small modular helpers. It then
 * looks up a star by id, stamps the palace index into it and adds it to the layer. Star templates
 * come from one starMap and display names from string-array resources, both loaded once per
 * instance, and getInstance shares that instance through a weak reference.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarMapLoader;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCycleInfo;

/**
 * Instances come only from getInstance, as the constructor is private; apart from starMap every
 * field is final and filled once, and the builders read these tables and arrays without changing
 * them.
 */
public class MingGongFactory {
    /**
     * Held weakly so the factory, with its resource arrays and star map, can be garbage-collected
     * once no caller keeps a strong reference; getInstance then rebuilds it.
     */
    private static WeakReference<MingGongFactory> instanceRef;
    /**
     * 五行局表：行为年干，列由命宫决定
     */
    private final int[][] wuJuTable = new int[][]{
        new int[]{2, 6, 3, 5, 4, 6},
        new int[]{6, 5, 4, 3, 2, 5},
        new int[]{5, 3, 2, 4, 6, 3},
        new int[]{3, 4, 6, 2, 5, 4},
        new int[]{4, 2, 5, 6, 3, 2}};
    /**
     * 紫微所在宫对应的天府宫
     */
    private final int[] shiChenGongTable = new int[]{
        4, 3, 2,
        1, 0, 11,
        10, 9, 8,
        7, 6, 5
    };
    /**
     * 干系星表，行为天干
     */
    private final int[][] ganXiTable = new int[][]{
        new int[]{2, 3, 1, 1, 7, 7, 9, 5, 8}, // 甲
        new int[]{3, 4, 2, 0, 8, 4, 8, 6, 6}, // 乙
        new int[]{5, 6, 4, 11, 9, 5, 0, 0, 4}, // 丙
        new int[]{6, 7, 5, 11, 9, 2, 11, 5, 2}, // 丁
        new int[]{5, 6, 4, 1, 7, 3, 3, 6, 0}, // 戊
        new int[]{6, 7, 5, 0, 8, 9, 2, 8, 9}, // 己
        new int[]{8, 9, 7, 1, 7, 11, 6, 2, 7}, // 庚
        new int[]{9, 10, 8, 6, 2, 9, 5, 6, 5}, // 辛
        new int[]{11, 0, 10, 3, 5, 10, 6, 9, 3}, // 壬
        new int[]{0, 1, 11, 3, 5, 6, 5, 11, 1}, // 癸
    };
    /**
     * 支系星表，列为年支
     */
    private final int[][] zhiXiTable = new int[][]{
        new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
        new int[]{6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7},
        new int[]{6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5},
        new int[]{4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
        new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11},
        new int[]{3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4},
        new int[]{9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
        new int[]{2, 2, 5, 5, 5, 8, 8, 8, 11, 11, 11, 2},
        new int[]{10, 10, 1, 1, 1, 4, 4, 4, 7, 7, 7, 10},
        new int[]{2, 11, 8, 5, 2, 11, 8, 5, 2, 11, 8, 5}
    };
    /**
     * 月系星表，行为农历月份
     */
    private final int[][] yueXiTable = new int[][]{
        new int[]{4, 10, 9, 1, 8, 5, 10, 2},
        new int[]{5, 9, 10, 2, 8, 8, 5, 0},
        new int[]{6, 8, 11, 3, 10, 2, 4, 10},
        new int[]{7, 7, 0, 4, 10, 11, 2, 8},
        new int[]{8, 6, 1, 5, 0, 5, 7, 6},
        new int[]{9, 5, 2, 6, 0, 8, 3, 4},
        new int[]{10, 4, 3, 7, 2, 2, 11, 2},
        new int[]{11, 3, 4, 8, 2, 11, 7, 0},
        new int[]{0, 2, 5, 9, 4, 5, 2, 10},
        new int[]{1, 1, 6, 10, 4, 8, 6, 8},
        new int[]{2, 0, 7, 11, 6, 2, 10, 6},
        new int[]{3, 11, 8, 0, 6, 11, 2, 4}
    };

    /**
     * 月系星表二，列为年支
     */
    private final int[][] yueXi2Table = new int[][]{
        new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
        new int[]{5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4},
        new int[]{5, 1, 9, 5, 1, 9, 5, 1, 9, 5, 1, 9},
        new int[]{8, 9, 10, 5, 6, 7, 2, 3, 4, 11, 0, 1}
    };
    /**
     * 四化星表，行为天干
     */
    private final int[][] siHuaTable = new int[][]{
        new int[]{5, 13, 3, 2}, // 甲
        new int[]{1, 11, 0, 7}, // 乙
        new int[]{4, 1, 17, 5}, // 丙
        new int[]{7, 4, 1, 9}, // 丁
        new int[]{8, 7, 19, 1}, // 戊
        new int[]{3, 8, 11, 16}, // 己
        new int[]{2, 3, 7, 4}, // 庚
        new int[]{9, 2, 16, 17}, // 辛
        new int[]{11, 0, 18, 3}, // 壬
        new int[]{13, 9, 7, 8}// 癸
    };
    /**
     * 时系星表，行为年支 % 4，列为时辰
     */
    private final int[][] hourStarTable1 = new int[][]{
        new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1},
        new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2},
        new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
        new int[]{9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8}};
    /**
     * Same shape as hourStarTable1: the row is year branch % 4 and the column is the hour index,
     * read once into t2[3] by createMingPan.
     */
    private final int[][] hourStarTable2 = new int[][]{
        new int[]{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
        new int[]{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
        new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2},
        new int[]{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}};
    /**
     * Only row 0 is read, by computeRiXiIndices, at column r + wuJu * 2; for wuJu 0 to 4 and r 0
     * or 1 that spans columns 0 to 9, e.g. wuJu 2 and r 1 give column 5 and value 5.
     */
    private final int[][] riXiTable = new int[][]{
        new int[]{8, 8, 11, 11, 5, 5, 8, 8, 2, 2},
        new int[]{9, 7, 0, 10, 6, 4, 9, 7, 3, 1},
        new int[]{10, 6, 1, 9, 7, 3, 10, 6, 4, 0},
        new int[]{11, 5, 2, 8, 8, 2, 11, 5, 5, 11},
        new int[]{0, 4, 3, 7, 9, 1, 0, 4, 6, 10},
        new int[]{1, 3, 4, 6, 10, 0, 1, 3, 7, 9},
        new int[]{2, 2, 5, 5, 11, 11, 2, 2, 8, 8},
        new int[]{3, 1, 6, 4, 0, 10, 3, 1, 9, 7},
        new int[]{4, 0, 7, 3, 1, 9, 4, 0, 10, 6},
        new int[]{5, 11, 8, 2, 2, 8, 5, 11, 11, 5},
        new int[]{6, 10, 9, 1, 3, 7, 6, 10, 0, 4},
        new int[]{7, 9, 10, 0, 4, 6, 7, 9, 1, 3}
    };
    /**
     * 十四正曜旺度表，行为星 id，列为所在宫
     */
    private final int[][] wangDuTable = new int[][]{
        new int[]{4, 0, 0, 1, 8, 1, 0, 0, 1, 1, 8, 1},
        new int[]{0, 6, 8, 1, 4, 4, 0, 6, 8, 1, 4, 4},
        new int[]{6, 6, 1, 0, 1, 1, 0, 8, 8, 4, 6, 6},
        new int[]{1, 0, 8, 4, 0, 4, 1, 0, 8, 4, 0, 4},
        new int[]{1, 6, 4, 0, 4, 0, 6, 6, 1, 4, 4, 0},
        new int[]{4, 4, 0, 4, 4, 6, 4, 4, 0, 4, 3, 6},
        new int[]{0, 0, 0, 8, 0, 8, 1, 0, 8, 1, 0, 8},
        new int[]{0, 0, 1, 6, 6, 6, 6, 4, 4, 1, 1, 0},
        new int[]{1, 0, 4, 8, 0, 6, 1, 0, 4, 4, 0, 6},
        new int[]{1, 6, 0, 0, 4, 4, 1, 6, 0, 0, 6, 1},
        new int[]{0, 0, 0, 6, 8, 8, 0, 8, 0, 6, 8, 8},
        new int[]{0, 1, 0, 0, 0, 6, 0, 1, 6, 8, 0, 6},
        new int[]{1, 0, 0, 1, 0, 4, 1, 0, 0, 1, 0, 4},
        new int[]{0, 1, 8, 6, 1, 4, 0, 1, 8, 6, 1, 4}
    };
    /**
     * Row 0 is indexed by the life palace and row 1 by the year branch; createMingPan turns the
     * chosen value into a star id and copies that star's name into dayGanZhi and hourGanZhi.
     */
    private final int[][] zhuXingTable = new int[][]{
        new int[]{8, 9, 14, 16, 5, 3, 13, 3, 5, 16, 14, 9}, // 按命宫
        new int[]{24, 10, 11, 4, 17, 1, 24, 10, 11, 4, 17, 1} // 按年支
    };
    /**
     * Each row is 0 to 11 shifted back by two more places than the row above, so column g of row i
     * holds (g - 2i) mod 12; findTianZhiPair scans it for the row whose stem column equals the
     * branch.
     */
    private final int[][] tianZhiPairTable = new int[][]{
        new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[]{10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
        new int[]{8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7},
        new int[]{6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5},
        new int[]{4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
        new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1}
    };

    private final int[][] gongIndexTable = new int[][]{
        new int[]{4, 0, 4, 6, 0, 8, 4, 0, 0, 4, 0, 0},
        new int[]{7, 0, 1, 1, 4, 4, 0, 1, 1, 4, 0, 1},
        new int[]{1, 1, 1, 0, 0, 7, 0, 1, 0, 4, 1, 1},
        new int[]{1, 0, 6, 1, 7, 6, 6, 1, 6, 6, 6, 6}};
    /**
     * 八星旺度表(-1 为空 其他为旺弱坐标)
     */
    private final int[][] baXingTable = new int[][]{
        new int[]{1, -1, 0, 1, -1, 0, 1, -1, 0, 1, -1, 0},
        new int[]{-1, -1, 1, -1, -1, 4, -1, -1, 1, -1, -1, 4},
        new int[]{8, 0, 4, 1, 8, 0, 6, 1, 8, 0, 6, 1},
        new int[]{8, 0, 6, 4, 8, 0, 6, 4, 8, 0, 6, 4},
        new int[]{1, 0, 0, 6, 0, 4, 1, 0, 4, 6, 0, 8},
        new int[]{0, 0, 1, 6, 0, 4, 6, 0, 8, 6, 0, 4},
        new int[]{1, 1, -1, 0, -1, -1, 0, -1, -1, -1, -1, 1},
        new int[]{-1, -1, 1, -1, -1, 1, -1, 1, 0, 0, -1, -1},
        new int[]{6, 0, -1, 6, 0, -1, 6, 0, -1, 6, 0, -1},
        new int[]{-1, 0, 6, -1, 0, 6, -1, 0, 6, -1, 0, 6},
        new int[]{6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4},
        new int[]{6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4},
        new int[]{4, 6, 6, 4, 6, 0, 0, 4, 0, 0, 6, 6},
        new int[]{6, 6, 4, 4, 6, 8, 0, 4, 0, 4, 4, 1},
        new int[]{4, 6, 0, 0, 4, 4, 4, 6, 4, 0, 0, 4}
    };

    /**
     * Indexed by a stem 0 to 9; row 0 and row 1 give the palaces for shiXiStarIds[0] and
     * shiXiStarIds[1] in the decade, year, month and day layers, e.g. stem 2 puts them at 8 and 6.
     */
    private final int[][] tianGanOffsetTable = new int[][]{
        new int[]{5, 6, 8, 9, 8, 9, 11, 0, 2, 3},
        new int[]{9, 8, 6, 5, 6, 5, 3, 2, 0, 11}
    };
    /**
     * Keys into starMap for the stars that createMingPan places one by one rather than through an
     * id array.
     */
    private final String ziWeiStarId = "0";
    private final String tianFuStarId = "6";
    private final String qingYangStarId = "86";
    private final String tuoLuoStarId = "87";
    private final String extraStarId = "91";
    /**
     * These arrays are read once in the constructor; their lengths set loop bounds, and diZhiNames
     * and xianTianGongNames also set the modulus of wrapZhi and pos.
     */
    private final String[] xianTianGongNames;
    private final String[] tianGanNames;
    private final String[] diZhiNames;
    private final String[] wuXingNames;
    private final String[] yinYangNames;
    /**
     * Each star id array is read in step with a palace array: entry i is placed at entry i of the
     * palace array built for that group, so an id array longer than its table row would read past
     * that row.
     */
    private final String[] ziWeiStarIds;
    private final String[] tianFuStarIds;
    private final String[] ganXiStarIds;
    private final String[] zhiXiStarIds;
    private final String[] yueXi1StarIds;
    private final String[] yueXi2StarIds;
    private final String[] riXiStarIds;
    private final String[] shiXiStarIds;
    private final String[] siHuaIds;
    private final String[] shiErChangShengIds;
    private final String[] boShiShiErIds;
    private final String[] liuNianSuiQianIds;
    private final String[] taiSuiShaLuIds;
    /**
     * Looked up by the weight values taken from wangDuTable and baXingTable; a weight of -1 leaves
     * the star's altName as it was.
     */
    private final String[] wangDuNames;
    /**
     * The four per-layer name lists are read at fixed offsets: 0 and 1 name the two stars placed
     * through tianGanOffsetTable, 2 to 6 the five gan-series stars, and 7 to 10 the four si hua
     * stars.
     */
    private final String[] daXianMingPanNames;
    private final String[] liuNianMingPanNames;
    private final String[] liuYueMingPanNames;
    private final String[] liuRiMingPanNames;
    /**
     * Palace labels for each layer, rotated so label 0 falls on that layer's start palace and the
     * following labels step backwards, as in buildLiuNianGongNames.
     */
    private final String[] daXianGongNames;
    private final String[] liuNianGongNames;
    private final String[] liuYueGongNames;
    private final String[] liuRiGongNames;

    /**
     * Templates keyed by star id; findStar hands out the result of copy() rather than the entry,
     * and placeStar writes only to that result.
     */
    private Map<String, Star> starMap;

    /**
     * Every string array and the star map are loaded here from the context's resources, so
     * building one instance costs a full resource read; the rest of the class assumes these arrays
     * have the lengths its tables expect.
     */
    private MingGongFactory(Context context) {
        Resources res = context.getResources();
        xianTianGongNames = res.getStringArray(R.array.ziwei_plug_xiantian_gong_name);
        tianGanNames = res.getStringArray(R.array.oms_mmc_tian_gan);
        diZhiNames = res.getStringArray(R.array.oms_mmc_di_zhi);
        wuXingNames = res.getStringArray(R.array.ziwei_plug_wuxing);
        yinYangNames = res.getStringArray(R.array.ziwei_plug_yinyang);
        ziWeiStarIds = res.getStringArray(R.array.ziwei_plug_ziwei_zhuyao_id);
        tianFuStarIds = res.getStringArray(R.array.ziwei_plug_tianfu_zhuyao_id);
        ganXiStarIds = res.getStringArray(R.array.ziwei_plug_ganxi_zhuyao_id);
        zhiXiStarIds = res.getStringArray(R.array.ziwei_plug_zhixi_zhuyao_id);
        yueXi1StarIds = res.getStringArray(R.array.ziwei_plug_yuexi1_zhuyao_id);
        yueXi2StarIds = res.getStringArray(R.array.ziwei_plug_yuexi2_zhuyao_id);
        riXiStarIds = res.getStringArray(R.array.ziwei_plug_rixi_zhuyao_id);
        shiXiStarIds = res.getStringArray(R.array.ziwei_plug_shixi_zhuyao_id);
        siHuaIds = res.getStringArray(R.array.ziwei_plug_sihua_id);
        shiErChangShengIds = res.getStringArray(R.array.ziwei_plug_shier_changsheng_id);
        boShiShiErIds = res.getStringArray(R.array.ziwei_plug_boshi_shier_id);
        liuNianSuiQianIds = res.getStringArray(R.array.ziwei_plug_liunian_suiqian_id);
        taiSuiShaLuIds = res.getStringArray(R.array.ziwei_plug_taisui_shalu_id);
        wangDuNames = res.getStringArray(R.array.ziwei_plug_wangdu);
        daXianMingPanNames = res.getStringArray(R.array.ziwei_plug_daxianmingpan);
        liuNianMingPanNames = res.getStringArray(R.array.ziwei_plug_liunianmingpan);
        liuYueMingPanNames = res.getStringArray(R.array.ziwei_plug_liuyuemingpan);
        liuRiMingPanNames = res.getStringArray(R.array.ziwei_plug_liurimingpan);
        daXianGongNames = res.getStringArray(R.array.ziwei_plug_daxian_gongname);
        liuNianGongNames = res.getStringArray(R.array.ziwei_plug_liunian_gongname);
        liuYueGongNames = res.getStringArray(R.array.ziwei_plug_liuyue_gongname);
        liuRiGongNames = res.getStringArray(R.array.ziwei_plug_liuri_gongname);
        starMap = new StarMapLoader(context).loadStarMap();
    }

    public static int mod12(int i) {
        // Adding |i| * 12 makes the dividend non-negative before %, so the result lies in 0 to 11,
        // e.g. -5 gives (60 - 5) % 12 = 7 and 14 gives 182 % 12 = 2.
        return (Math.abs(i) * 12 + i) % 12;
    }

    /**
     * 闭区间 [i, i0] 内的整数个数
     */
    public static int rangeLength(int i, int i0) {
        // Counts both ends, e.g. [3, 7] gives 5; i0 = i - 1 gives 0 and a smaller i0 gives a
        // negative count.
        return i0 - i + 1;
    }

    /**
     * Returns the cached factory while the weak reference still holds one; otherwise builds a new
     * one from this context and caches it. The context is read only on a rebuild, and a rebuild
     * reloads all resources.
     */
    public static MingGongFactory getInstance(Context context) {
        MingGongFactory factory;
        // Assigning inside the condition keeps a strong local reference, so the instance checked
        // is the one returned even if the weak reference is cleared right after.
        if (instanceRef == null || (factory = instanceRef.get()) == null) {
            factory = new MingGongFactory(context);
            instanceRef = new WeakReference<MingGongFactory>(factory);
        }
        return factory;
    }

    /**
     * Returns null for an unknown id; callers that set fields on the result right away need the id
     * to exist in starMap.
     */
    private Star findStar(String starId) {
        Star star = starMap.get(starId);
        return star == null ? null : star.copy();
    }

    /**
     * The palace index goes into sihuaType; applyWangDuToPan, applyBaXingWangDu and the si hua
     * helpers later read that field back as the star's palace.
     */
    private Star placeStar(final String starId, int gongIndex) {
        Star star = findStar(starId);
        if (star != null) {
            star.sihuaType = gongIndex;
        }
        return star;
    }

    /**
     * Rates stars "0" to "13": the row is the star id and the column is the palace stored by
     * placeStar, e.g. star "0" at palace 4 gets wangDuTable[0][4] = 8 and altName wangDuNames[8].
     * It must run after all placements, since it finds stars through the pan.
     */
    private void applyWangDuToPan(final MingPan pan) {
        for (int i = 0; i < 14; i++) {
            Star star = pan.findStar(String.valueOf(i));
            if ( star == null ) {
                DebugConfig.logWarn("getShiSiZhengYao star == null, id=" + i);
            } else {
                star.weight = wangDuTable[i][star.sihuaType];
                if ( star.weight >= 0 ) {
                    star.altName = wangDuNames[star.weight];
                }
            }
        }
    }

    /**
     * For the year stem, siHuaTable gives four host star ids, e.g. stem 0 gives 5, 13, 3 and 2.
     * Each host found on the pan gets a fresh si hua star carrying its palace as linkedStar and is
     * stored in outStars[i]; a missing host leaves outStars[i] null. Here the host star held by
     * the natal pan is changed itself.
     */
    private void applySiHuaStars(final MingPan pan, final int yearGanIndex, final Star[] outStars) {
        if (yearGanIndex == -1) {
            DebugConfig.logError("参数错误,没有找到该年干:" + yearGanIndex);
        } else {
            // 找出四化星
            for (int i = 0; i < siHuaIds.length; i++) {
                int index = siHuaTable[yearGanIndex][i];
                Star star = pan.findStar(String.valueOf(index));
                if ( star == null ) {
                    DebugConfig.logWarn("getShiHuaXing star = null,id=" + index);
                } else {
                    Star outStar = findStar(siHuaIds[i]);
                    outStar.sihuaType = star.sihuaType;
                    star.linkedStar = outStar;
                    outStars[i] = star;
                }
            }
        }

    }

    private void applyLiuNianSiHua(final MingPanLiuNianPan pan, final int yearGanIndex, final Star[] outStars) {
        if (yearGanIndex == -1) {
            DebugConfig.logError("参数错误,没有找到该年干:" + yearGanIndex);
        } else {
            // 找出四化星
            for (int i = 0; i < siHuaIds.length; i++) {
                int index = siHuaTable[yearGanIndex][i];
                Star star = pan.findStar(String.valueOf(index));
                if ( star == null ) {
                    DebugConfig.logWarn("getShiHuaXing star = null,id=" + index);
                } else {
                    // The link is set on the result of copy(), not on the star found on the pan,
                    // and that result is what goes into outStars and liuNianStarMap.
                    Star outStar = star.copy();
                    Star sihuaStar = findStar(siHuaIds[i]);
                    
                    // Offsets 7 to 10 of the name list hold the four si hua labels, in the order
                    // of siHuaIds.
                    sihuaStar.name = liuNianMingPanNames[i + 7];
                    sihuaStar.sihuaType = outStar.sihuaType;
                    outStar.linkedStar = sihuaStar;
                    outStars[i] = outStar;
                    
                    // Keyed by "sihua" plus the host id, so two si hua entries on the same host
                    // within one map would share one key and the later one would replace the
                    // earlier.
                    String key = "sihua" + outStar.starId;
                    pan.liuNianStarMap.put(key, outStar);
                }
            }

        }

    }

    /**
     * Same steps as applyLiuNianSiHua for the month layer; createLiuYuePan passes the month stem
     * as yearGanIndex.
     */
    private void applyLiuYueSiHua(final MingPanLiuYuePan pan, final int yearGanIndex, final Star[] outStars) {
        if (yearGanIndex == -1) {
            DebugConfig.logError("参数错误,没有找到该月干:" + yearGanIndex);
        } else {
            // 找出四化星
            for (int i = 0; i < siHuaIds.length; i++) {
                int index = siHuaTable[yearGanIndex][i];
                Star star = pan.findStar(String.valueOf(index));
                if (star == null) {
                    DebugConfig.logWarn("getShiHuaXing star = null,id=" + index);
                } else {
                    Star outStar = star.copy();
                    Star sihuaStar = findStar(siHuaIds[i]);
                    sihuaStar.name = liuYueMingPanNames[i + 7];
                    sihuaStar.sihuaType = outStar.sihuaType;
                    outStar.linkedStar = sihuaStar;
                    outStars[i] = outStar;
                    
                    String key = "sihua" + outStar.starId;
                    pan.liuYueStarMap.put(key, outStar);
                }
            }
        }
    }

    /**
     * Entries 0 and 1 move the life and body palaces forward by the year branch, e.g. life palace
     * 3 and branch 10 give wrapZhi(13) = 1; entries from 2 on read row i of yueXi2Table at the
     * branch column. Returns null when the branch is -1.
     */
    private int[] buildYueXi2Indices(int diZhiIndex, int lifeGong, int bodyGong) {
        int[] gongs = null;
        if (diZhiIndex == -1) {
            DebugConfig.logError("参数错误，没有找到该年干:" + diZhiIndex);
        } else {
            gongs = new int[yueXi2StarIds.length];
            gongs[0] = wrapZhi(lifeGong + diZhiIndex);
            gongs[1] = wrapZhi(bodyGong+ diZhiIndex);
            for(int i = 2; i < gongs.length; i++){
                gongs[i] = yueXi2Table[i][diZhiIndex];
            }
        }
        
        return gongs;
    }

    private int wrapZhi(int value) {
        // Same non-negative modulo as mod12 but over diZhiNames.length; with 12 names, -3 gives
        // (36 - 3) % 12 = 9.
        return (Math.abs(value) * diZhiNames.length + value) % diZhiNames.length;
    }

    /**
     * Finds the smallest x >= 0 that makes day + x divisible by n = wuJu + 2 and takes the
     * quotient q. It uses q + x when x is even or q - x when x is odd, then adds 1 and wraps.
     * Example: day 5 and wuJu 1 give n = 3 and x = 1 (odd), so 6 / 3 - 1 = 1 and the result is 2;
     * day 4 gives x = 2 (even), so 2 + 2 + 1 = 5.
     */
    private int computeDayGong(int day, int wuJu) {
        int x;
        int n = 2 + wuJu;
        // Ends within n - 1 steps when n >= 1; createMingPan passes wuJu 0 to 4, so n is 2 to 6.
        for (x = 0; (day + x) % n != 0; x++);
        if ( x % 2 == 0 ) {
            day = x + (day + x) / n;
        } else {
            day = (day + x) / n - x;
        }
        day += 1;
        return wrapZhi(day);
    }

    /**
     * Rates stars "14" to "27" with rows 0 to 13 of baXingTable and star "49" with row 14, each at
     * the column of the palace stored by placeStar. A -1 entry marks a palace with no rating and
     * leaves altName unchanged.
     */
    private void applyBaXingWangDu(final MingPan pan) {
        for(int i = 0; i < 14; i++){
            Star star = pan.findStar(String.valueOf(i + 14));
            if ( star == null) {
                DebugConfig.logWarn("getBaXing star == null, id=" + (i+14));
            } else {
                star.weight = baXingTable[i][star.sihuaType];
                if(star.weight >= 0){
                    star.altName = wangDuNames[star.weight];
                }
            }
        }

        Star star = pan.findStar("49");
        if ( star == null ) {
            DebugConfig.logWarn("getBaXing star == null, id=49");
        } else {
            star.weight = baXingTable[14][star.sihuaType];
            if ( star.weight >= 0 ) {
                star.altName = wangDuNames[star.weight];
            }
        }
    }

    /**
     * Direction d is -1 and row offset r is 1 when yinYang and gender are (0, 1) or (1, 0);
     * otherwise d = 1 and r = 0. The start palace ncol comes from riXiTable[0][r + wuJu * 2], and
     * palace i gets wrapZhi(d * (i - ncol)), so sequence index 0 sits at ncol. Example: d = 1 and
     * ncol = 8 put 0 on palace 8 and 4 on palace 0; with d = -1, palace 0 gets 8 and palace 9 gets
     * 11.
     */
    private int[] computeRiXiIndices(int yinYang, int gender, int wuJu) {
        int r, d = -1;
        if (!(yinYang == 0 && gender == 1 || yinYang == 1 && gender == 0)) {
            r = 0;
            d = 1;
        } else {
            r = 1;
        }
        
        int row = r + wuJu * 2;
        int[] result = new int[12];
        int ncol = riXiTable[0][row];
        for (int i = 0; i < 12; i++) {
            int p = i * d + (-ncol * d);
            result[i] = wrapZhi(p);
        }

        return result;

    }
    
    /**
     * Non-negative modulo over the number of natal palace names, used to rotate label lists; with
     * 12 names, pos(-1) is 11.
     */
    private int pos(int v) {
        return (Math.abs(v) * xianTianGongNames.length + v) % xianTianGongNames.length;
    }

    /**
     * Reads column diZhiIndex of each zhiXiTable row in order, one per zhiXiStarIds entry. The
     * second index only gates the call: -1 for either index gives null, and otherwise it does not
     * change the result.
     */
    private int[] computeZhiXiIndices(int diZhiIndex, int fendeizhiIndex) {
        int[] result = null;
        if (diZhiIndex == -1) {
            DebugConfig.logError("参数错误，没有找到该年支:" + diZhiIndex);
        } else if (fendeizhiIndex == -1) {
            DebugConfig.logError("参数错误，没有找到该月支:" +
                                 fendeizhiIndex);
        } else {
            result = new int[zhiXiStarIds.length];
            int i = 0;
            for (; i < result.length - 1; i++) {
                result[i] = zhiXiTable[i][diZhiIndex];
            }
            result[i] = zhiXiTable[i][diZhiIndex];
        }
        return result;
    }

    /**
     * Numbers palaces from yearIndex, which createMingPan passes as the first gan-series palace.
     * With d = 1, palace i gets wrapZhi(12 - yearIndex + i) and counts forward; with d = -1 it
     * gets wrapZhi(yearIndex - i) and counts backward. Both give 0 at yearIndex; e.g. for
     * yearIndex 2, forward puts 1 on palace 3 and backward puts 1 on palace 1. The direction uses
     * the same yinYang and gender test as computeRiXiIndices.
     */
    private int[] computeZhiRing(int yinYang, int sex, int yearIndex) {
        int[] result = null;

        if (yearIndex == -1) {
            DebugConfig.logError("参数错误，找不到该地支:" + yearIndex);

        } else {
            int d;
              // -1逆 1顺
            if (!(yinYang == 0 && sex == 1 || yinYang == 1 && sex == 0)) {
                d = 1;
            } else {
                d = -1;
            }
            
            // 博士12星按地支顺逆排的
            result = new int[12];
            for (int i = 0; i < 12; i++) {
                result[i] = wrapZhi(d == 1 ? 12 - yearIndex + i : yearIndex - i);
            }

        }
        return result;

    }

    /**
     * 在表中找到天干列等于地支的行，返回该行最后两列
     */
    private int[] findTianZhiPair(int targetGanIndex, int targetZhiIndex) {
        // Both entries stay 0 when no row matches, which happens when the stem and branch indices
        // differ in parity, since (g - 2i) - z must be a multiple of 12. Example: stem 0 and
        // branch 10 match row 1, giving {8, 9}.
        int[] pair = new int[2];
        for(int i = 0; i < tianZhiPairTable.length; i++){
            if(tianZhiPairTable[i][targetGanIndex] == targetZhiIndex){
                pair[0] = tianZhiPairTable[i][10];
                pair[1] = tianZhiPairTable[i][11];
                break;
            }
        }
        
        return pair;
    }
    
    private String[] buildLiuNianGongNames(int liuNianIndex) {
        String[] mings = new String[liuNianGongNames.length];
        // Palace i gets label pos(liuNianIndex - i), so label 0 lands on liuNianIndex and each
        // later palace takes the label one lower; e.g. with 12 labels, index 3 puts label 0 on
        // palace 3 and label 11 on palace 4.
        for (int i = 0; i < liuNianGongNames.length; i++) {
            int index = pos(liuNianIndex - i);
            mings[i] = liuNianGongNames[index];
        }
        
        return mings;
    }

    private String[] buildLiuYueGongNames(int liuYueIndex) {
        String[] mings = new String[liuYueGongNames.length];
        // Same rotation as buildLiuNianGongNames, over the month labels.
        for (int i = 0; i < liuYueGongNames.length; i++) {
            int index = pos(liuYueIndex - i);
            mings[i] = liuYueGongNames[index];
        }
        
        return mings;
    }


    /**
     * Places seven palaces from the tian fu palace: the next six in order, then ten ahead, e.g. 4
     * gives 5 to 10 and then wrapZhi(14) = 2. Returns null for -1.
     */
    private int[] computeTianFuIndices(int dizhi_beigong) {
        int[] offsets = null;
        if (dizhi_beigong == -1) {
            DebugConfig.logError("参数有误,没有找到该地支的值");
        } else {
            offsets = new int[7];

            for (int i = 0; i < 6; i++) {
                offsets[i] = wrapZhi(dizhi_beigong + i + 1);
            }
            offsets[6] = wrapZhi(dizhi_beigong + 10);
        }
        
        return offsets;
    }

    /**
     * Copies the stem's row of ganXiTable, up to ganXiStarIds.length entries, e.g. stem 0 gives 2,
     * 3, 1, 1, 7 and so on; returns null for -1. The layer builders place only the first five
     * entries.
     */
    private int[] computeGanXiIndices(int yearGanIndex) {
        int[] gongs = null;
        if (yearGanIndex == -1) {
            DebugConfig.logError("参数错误，没有找到该年干:" + yearGanIndex);
        } else {
            gongs = new int[ganXiStarIds.length];
            for (int i = 0; i < gongs.length; i++) {
                gongs[i] = ganXiTable[yearGanIndex][i];
            }
        }

        return gongs;
    }

    /**
     * Accepts months 1 to 12 and reads row month - 1; any other month logs an error and returns
     * null.
     */
    private int[] computeYueXiIndices(int monthIndex) {
        int[] gongs = null;
        if (monthIndex > 12 || monthIndex <= 0) {
            DebugConfig.logError("月分参数错误");
        } else {
            gongs = new int[yueXi1StarIds.length];
            for (int i = 0; i < gongs.length; i++) {
                gongs[i] = yueXiTable[monthIndex - 1][i];
            }
        }
        
        return gongs;
    }

    /**
     * Palace i gets wrapZhi(12 - z + i), so index 0 sits on the year branch palace z and counts
     * forward, e.g. z = 5 gives 0 on palace 5 and 11 on palace 4.
     */
    private int[] computeLiuNianSuiQianIndices(int thisYearDiZhiIndex) {
        int[] result = null;
        if (thisYearDiZhiIndex == -1) {
            DebugConfig.logError("参数错误,没有找到该地支:" +
                                 thisYearDiZhiIndex);
        } else {
            result = new int[12];
            for (int i = 0; i < 12; i++) {
                result[i] = wrapZhi(12 - thisYearDiZhiIndex + i);
            }
        }
        return result;
    }

    /**
     * Picks a start palace from branch % 4 (0 gives 0, 1 gives 9, 2 gives 6, 3 gives 3) and
     * numbers palaces forward from it as computeLiuNianSuiQianIndices does. For example, branch 7
     * gives start 3, so palace 3 gets 0 and palace 4 gets 1.
     */
    private int[] computeTaiSuiShaLuIndices(int thisYearDiZhiIndex) {
        int[] result = null;
        int start;
        if (thisYearDiZhiIndex == -1) {
            DebugConfig.logError("参数错误,没有找到该地支:" + thisYearDiZhiIndex);
        } else {
            result = new int[12];
            switch (thisYearDiZhiIndex % 4) {
              case 0:
                  start = 0;
                  break;
              case 1:
                  start = 9;
                  break;
              case 2:
                  start = 6;
                  break;
              case 3:
                  start = 3;
                  break;
              default:
                  start = 0;
                  break;
            }
            for (int i = 0; i < 12; i++) {
                result[i] = wrapZhi(12 - start + i);
            }
        }
        return result;
    }

    /**
     * Builds the natal chart in a fixed order. It settles the life and body palaces, palace stems,
     * wuJu and decade age ranges first, then places star groups whose positions build on earlier
     * ones, since the day stars need yueXi and t2. Si hua follows, then the four per-palace rings,
     * and last the ratings that read each placed star's palace.
     */
    public final MingPan createMingPan(Lunar birthday, final int gender) {
        MingPan pan = new MingPan(birthday, gender);
        // 十二宫
        final List<GongData> gongs = pan.gongs;
        
        LunarCycleInfo info = new LunarCycleInfo(birthday);
        final int timeIndex = pan.timeIndex;
        int month = birthday.getLunarMonth();
        // Month values above 12 are folded by 11, e.g. 15 becomes 4; createLiuYuePan folds the
        // same way.
        if ( month > 12 ) {
            month = month - 11;
        }
        // Example: month 3 and hour index 2 give wrapZhi(13 - 3 + 2) = 0.
        pan.elementBureau = wrapZhi(13 - month + timeIndex );
        
        //命宫
        int ming1 = month - 1 + 2 - timeIndex;
        if (ming1 < 0) {
            do {
                ming1 += diZhiNames.length;
            } while (ming1 < 0);
        } else if (ming1 >= diZhiNames.length) {
            do {
                ming1 -= diZhiNames.length;
            } while (ming1 >= diZhiNames.length);
        }    
        
        //身宫
        int body1 = timeIndex + 2 + month - 1;
        if (body1 < 0) {
            do {
                body1 += diZhiNames.length;
            } while (body1 < 0);
        } else if (body1 >= diZhiNames.length) {
            do {
                body1 -= diZhiNames.length;
            } while (body1 >= diZhiNames.length);
        }
        
        final int[] gong = new int[]{ming1, body1};
        pan.lifeGong = gong[0];  // 命宫
        pan.bodyGong = gong[1]; // 身宫
        
        final int yearGanIndex = Lunar.getTianGanIndex(info.yearCycle);
        final int yearZhiIndex = Lunar.getDiZhiIndex(info.yearCycle);

        // 先天十二宫名称，从命宫起逆排
        final String[] gongMings = new String[xianTianGongNames.length];
        // Label 0 goes on the life palace and the following labels step backwards, e.g. life
        // palace 3 puts label 1 on palace 2.
        for (int i = 0; i < xianTianGongNames.length; i++) {
            gongMings[i] = xianTianGongNames[pos(gong[0] - i)];
        }
        final int[] gongTianGans;
        if (yearGanIndex == -1) {
            DebugConfig.logError("传入参数有误,没有找到该干位");
            gongTianGans = null;
        } else {
            // With 10 stem names, beginGanIndex is the year stem mod 5 and palace wrapZhi(i + 2)
            // gets (i + 2 + 2 * beginGanIndex) % 10, since k = i - startPos is never negative.
            // Example: stem 0 gives stem 2 to palace 2, 1 to palace 11, 2 to palace 0 and 3 to
            // palace 1.
            int beginGanIndex = (yearGanIndex) % (tianGanNames.length / 2);
            int[] result = new int[12];
            int startPos = -2;
            startPos = startPos - beginGanIndex * 2;
            for (int i = 0; i < 12; i++) {
                int k = i - startPos;
                result[wrapZhi(i + 2)] = (k + Math.abs(k) * tianGanNames.length) % tianGanNames.length;
            }
            gongTianGans = result;
        }

        // prevIndex is 0 for odd stem indices and 1 for even ones; together with gender it picks
        // the direction for the decade ranges and for the two rings built later.
        pan.prevIndex = yearGanIndex == -1 ? -1
                        : (yearGanIndex + 1) % 2;
        pan.yearGanZhi = yinYangNames[pan.prevIndex];

        int k;
        // k becomes gong / 2, pairing palaces 0-1, 2-3 and so on into the six wuJuTable columns,
        // e.g. palace 3 gives 1.
        if ((gong[0] + 1) % 2 == 0) {
            k = ((gong[0] + 1) / 2 - 1);
        } else {
            k = ((gong[0] + 2) / 2 - 1);
        }
        // 五行局
        final int wuJu = wuJuTable[yearGanIndex % (tianGanNames.length / 2)][k] - 2;
        pan.nextIndex = wuJu;
        pan.monthGanZhi = wuXingNames[wuJu];

        // 各宫大限起止岁数
        final int[][] monthTianGan = new int[12][2];
        
        int monthInc;
        // Forward (1) unless prevIndex and gender form the pair (0, 1) or (1, 0).
        if (!(pan.prevIndex == 0 && gender == 1 || pan.prevIndex == 1 && gender == 0)) {
            monthInc = 1;
        } else {
            monthInc = -1;
        }
        // Palace wrapZhi(lifeGong + i) covers ages k + wuJu + 2 through that plus 9. Forward, k =
        // 10 * i; backward, i = 0 keeps 0 and other i use 10 * (12 - i), so the second decade
        // lands on the palace before the life palace. Example with wuJu 4 and life palace 3:
        // forward, palace 3 gets 6 to 15 and palace 4 gets 16 to 25; backward, palace 2 gets 16 to
        // 25.
        for (int i = 0; i < monthTianGan.length; i++) {
            k = monthInc == -1 ? (i == 0 ? 0 : (monthTianGan.length - i) * 10)
                        : i * 10;
            monthTianGan[wrapZhi(i + gong[0])][0] = k + (wuJu + 2);
            monthTianGan[wrapZhi(i + gong[0])][1] = monthTianGan[wrapZhi(i + gong[0])][0] + 9;
        }

        // score stores the palace stem and sihuaScores the age range, and createLiuNianPan reads
        // them back under those names. The gongs list needs at least as many entries as there are
        // palace labels.
        for (int i = 0; i < gongMings.length; i++) {
            GongData data = gongs.get(i);
            data.label = gongMings[i];
            data.score = gongTianGans[i];
            data.sihuaScores = monthTianGan[i];
        }

        //大限表 12个
        int[][] daxian = null;
        if (gender == 0 || gender == 1) {
            if(yearZhiIndex == -1){
                DebugConfig.logError("参数有误,没有找到该地支:" + yearZhiIndex);
            }else{
                // Branch % 4 picks k (0 gives 10, 1 gives 7, 2 gives 4, 3 gives 1). Column 0 of
                // row i is k + 1 - i for gender 0 or 13 - k + i for gender 1, folded into 1 to 12,
                // and each later column adds 12. Example for branch 0: gender 0 gives row 0 = 11,
                // 23, 35 and so on, with row 1 starting at 10; gender 1 gives row 0 = 3, 15 and so
                // on.
                switch(yearZhiIndex%4){
                    case 0:
                        k = 10;
                        break;
                    case 1:
                        k = 7;
                        break;
                    case 2:
                        k = 4;
                        break;
                    case 3:
                        k = 1;
                        break;
                    default:
                        k = 0;
                        break;
                }
                daxian = new int[12][10];
                for(int i = 0; i < daxian.length; i++){
                    for(int j = 0; j < daxian[i].length; j++){
                        if(j == 0){
                            daxian[i][j] = (gender == 0)?(k+1-i):(12-k+1+i);
                            if(daxian[i][j] > 12){
                                daxian[i][j] -= 12;
                            }else if(daxian[i][j] <= 0){
                                daxian[i][j] += 12;
                            }
                        }else{
                            daxian[i][j] = daxian[i][j-1]+12;
                        }
                    }
                }
            }
        }else{
            DebugConfig.logError("性别参数有误:" + gender);
        }

        // 紫微星
        final int ziWeiGong = computeDayGong(birthday.getLunarDay(), wuJu);
        pan.addStar(ziWeiGong, placeStar(ziWeiStarId, ziWeiGong));

        // Five palaces on either side of the life palace, e.g. life palace 3 gives 8 and
        // wrapZhi(-2) = 10.
        final int[] yangTuo = new int[]{wrapZhi(pan.lifeGong + 5), wrapZhi(pan.lifeGong - 5)};
        Star qingyang = placeStar(qingYangStarId, yangTuo[0]);
        Star tuoluo = placeStar(tuoLuoStarId, yangTuo[1]);
        pan.addStar(yangTuo[0], qingyang);
        pan.addStar(yangTuo[1], tuoluo);

        // 紫微星系
        int[] ziWeiGongs = null;
        if (ziWeiGong == -1) {
            DebugConfig.logError("参数有误,没有找到该地支的值");
        } else {
            ziWeiGongs = new int[5];
            // Offsets from the ziwei palace are -1, -3, -4, -5 and -8, e.g. palace 2 gives 1, 11,
            // 10, 9 and 6.
            int p = ziWeiGong - 1;
            ziWeiGongs[0] = wrapZhi(p);
            p -= 2;
            ziWeiGongs[1] = wrapZhi(p);
            p -= 1;
            ziWeiGongs[2] = wrapZhi(p);
            p -= 1;
            ziWeiGongs[3] = wrapZhi(p);
            ziWeiGongs[4] = wrapZhi(p - 3);
        }
        for(int i = 0; i < ziWeiGongs.length; i++){
            Star star = placeStar(ziWeiStarIds[i], ziWeiGongs[i]);
            pan.addStar(ziWeiGongs[i], star);
        }

        // 天府星系
        int tianFuGong;
        if (ziWeiGong == -1) {
            DebugConfig.logError("参数有误,没有找到该地支的值");
            tianFuGong = -1;
        } else {
            // The table maps palace z to (4 - z) mod 12, e.g. 0 to 4 and 5 to 11.
            tianFuGong = shiChenGongTable[ziWeiGong];
        }
        pan.addStar(tianFuGong, placeStar(tianFuStarId, tianFuGong));

        final int[] tianFuGongs = computeTianFuIndices(tianFuGong);
        for(int i = 0; i < tianFuGongs.length; i++){
            Star star = placeStar(tianFuStarIds[i], tianFuGongs[i]);
            pan.addStar(tianFuGongs[i], star);
        }
        
        // Gan-series positions come from the year stem, zhi-series from the year branch, and
        // month-series from the folded month; the second month group adds the year branch to the
        // life and body palaces.
        final int[] ganXi = computeGanXiIndices(yearGanIndex);
        for(int i = 0; i < ganXi.length; i++){
            Star star = placeStar(ganXiStarIds[i], ganXi[i]);
            pan.addStar(ganXi[i], star);
        }
        
        final int[] zhiXi = computeZhiXiIndices(yearZhiIndex, Lunar.getDiZhiIndex(info.elementNumber));
        for(int i = 0; i < zhiXi.length; i++){
            Star star = placeStar(zhiXiStarIds[i], zhiXi[i]);
            pan.addStar(zhiXi[i], star);
        }
      
        final int[] yueXi = computeYueXiIndices(month);
        for(int i = 0; i < yueXi.length; i++){
            Star star = placeStar(yueXi1StarIds[i], yueXi[i]);
            pan.addStar(yueXi[i], star);
        }
        
        final int[] yueXi2 = buildYueXi2Indices(yearZhiIndex, pan.lifeGong, pan.bodyGong);
        for(int i = 0; i < yueXi2.length; i++){
            Star star = placeStar(yueXi2StarIds[i], yueXi2[i]);
            pan.addStar(yueXi2[i], star);
        }

        int[] t2 = null;
        if(yearZhiIndex == -1){
            DebugConfig.logError("参数错误,没有找到该年支");
        }else{
            if(timeIndex >= 12 || timeIndex < 0){
                DebugConfig.logError("时辰参数错误");
            }else{
                t2 = new int[8];
                // Four hour palaces move forward by the hour from 4, 11, 6 and 2, two move
                // backward from 10 and 11, and two come from the hour tables by year branch % 4;
                // e.g. hour 0 gives 10 and 4 for the first two.
                t2[0] = wrapZhi(10 - timeIndex);
                t2[1] = wrapZhi(4 + timeIndex);
                t2[2] = hourStarTable1[yearZhiIndex % 4][timeIndex];
                t2[3] = hourStarTable2[yearZhiIndex % 4][timeIndex];
                t2[4] = wrapZhi(11 + timeIndex);
                t2[5] = wrapZhi(11 - timeIndex);
                t2[6] = wrapZhi(6 + timeIndex);
                t2[7] = wrapZhi(2 + timeIndex);            
            }
        }
        
        for(int i = 0; i < t2.length; i++){
            Star star = placeStar(shiXiStarIds[i], t2[i]);
            pan.addStar(t2[i], star);
        }
        
        //日系星，由月系星与时系星的位置加上农历日推出
        final int day = birthday.getLunarDay();
        final int[] t3 = new int[riXiStarIds.length];
        // Day palaces build on earlier placements: the first two move from the first two month
        // stars forward and backward by day - 1, and the next two from the first two hour stars
        // forward by day - 2. For example, day 1 leaves t3[0] on yueXi[0] and puts t3[2] one
        // palace before t2[0].
        t3[0] = wrapZhi(yueXi[0] + day - 1);
        t3[1] = wrapZhi(yueXi[1] - day + 1);
        t3[2] = wrapZhi(t2[0] + day - 2);
        t3[3] = wrapZhi(t2[1] + day - 2);

        for(int i = 0; i < t3.length; i++){
            Star star = placeStar(riXiStarIds[i], t3[i]);
            pan.addStar(t3[i], star);
        }      
        
        //四化星
        //=========================================================================
        final Star[] allStars = new Star[4];
        // Runs after all the groups above, since it finds the host stars on the pan by id.
        applySiHuaStars(pan, yearGanIndex, allStars);
        pan.allStars = allStars;
        
        // Per-palace sequence indices for the four rings placed below: bosis_ from
        // computeRiXiIndices, zhiRing counted from the first gan-series palace, and the two
        // year-branch rings.
        final int[] bosis_ = computeRiXiIndices(pan.prevIndex, gender, wuJu);
        final int[] zhiRing = computeZhiRing(pan.prevIndex, gender, ganXi[0]);
        // 流年岁前
        //==========
        final int[] liunians_ = computeLiuNianSuiQianIndices(yearZhiIndex);
        // 太岁杀路
        //==========
        final int[] taisuis_ = computeTaiSuiShaLuIndices(yearZhiIndex);

        final int[] pair = findTianZhiPair(yearGanIndex, yearZhiIndex);
        // Only the first entry of the pair is used, as the palace of extraStarId.
        Star extraStar = placeStar(extraStarId, pair[0]);
        pan.addStar(pair[0], extraStar);

        // For palace k each ring star is taken from its id array at that palace's sequence index
        // and stamped with palace k; the stars are stored on the GongData and passed to addStar
        // with -1 rather than k.
        for (k = 0; k < daxian.length; k++) {

            GongData data = gongs.get(k);
            data.starIndexes = daxian[k];
            data.huaLu = placeStar(shiErChangShengIds[bosis_[k]], k);
            data.huaQuan = placeStar(boShiShiErIds[zhiRing[k]], k);
            data.huaKe = placeStar(liuNianSuiQianIds[liunians_[k]], k);
            data.huaJi = placeStar(taiSuiShaLuIds[taisuis_[k]], k);

            pan.addStar(-1, data.huaLu);
            pan.addStar(-1, data.huaQuan);
            pan.addStar(-1, data.huaKe);
            pan.addStar(-1, data.huaJi);
        }
        
        // These two lookups only copy star names into the pan; the stars themselves are not added
        // to it.
        Star dayStar = findStar(String.valueOf(zhuXingTable[0][pan.lifeGong]));
        Star hourStar = findStar(String.valueOf(zhuXingTable[1][yearZhiIndex]));
        pan.dayGanZhi = dayStar.name;
        pan.hourGanZhi = hourStar.name;
        
        // Ratings go last because they read the palace stored in each placed star.
        applyWangDuToPan(pan);
        applyBaXingWangDu(pan);
        
        return pan;
    }

    /**
     * Builds the decade pan for the age reached in year liunian, then the yearly pan on top of it;
     * an age below 1 logs a warning and returns null.
     */
    public final MingPanLiuNianComponent createLiuNianPan(MingPanComponent mingPan, int liunian) {
        MingPanLiuNianPan ln = null;

        // 虚岁
        int liuNianIndex = liunian - mingPan.getLunar().getLunarYear() + 1;
        int monthInc = mingPan.getLunarMonthIndex();
        int timeIndex = mingPan.getTimeIndex();

        if (liuNianIndex > 0) {
            int daxian = -1;
            int start_pos = -1;
            int end_pos = -1;
            int start_gong = 100;
            int end_gong = -1;
            // Scans palaces in index order for the first age range holding the age. For the
            // fallback below, it tracks the lowest start and highest end seen so far, and ties go
            // to the later palace.
            for (int i = 0; i < 12; i++) {
                GongData go = mingPan.getGong(i);
                int st = go.sihuaScores[0];
                int ed = go.sihuaScores[1];
                if (st <= start_gong) {
                    start_gong = st;
                    start_pos = go.gongIndex;
                }
                if (ed >= end_gong) {
                    end_gong = ed;
                    end_pos = go.gongIndex;
                }
                if (liuNianIndex >= st && liuNianIndex <= ed) {
                    daxian = go.gongIndex;
                    break;
                }
            }

            // When no range matched, an age at or below the lowest start uses that start's palace,
            // and an age at or above the highest end uses that end's palace.
            if (daxian == -1) {
                if (liuNianIndex <= start_gong) {
                    daxian = start_pos; // 未到第一限
                } else {
                    daxian = liuNianIndex >= end_gong ? end_pos : daxian;
                }
            }
            
            MingPanDaXianPan daXianPan = new MingPanDaXianPan(mingPan);
            // daXianStartAge receives the palace index of the decade, not an age.
            daXianPan.daXianStartAge = daxian;

            // score holds the palace stem set by createMingPan, so the decade stars below follow
            // that stem.
            int gongTianGan = mingPan.getGong(daxian).score;

            final String[] daXianMings = new String[daXianGongNames.length];
            for (int i = 0; i < daXianGongNames.length; i++) {
                // Decade labels rotate from the decade palace the same way the natal labels rotate
                // from the life palace.
                daXianMings[i] = daXianGongNames[pos(daxian - i)];
            }
            for(int i = 0; i < daXianMings.length; i++){
                daXianPan.getDaXianGong(i).label = daXianMings[i];
            }

            final int gongTianYi = tianGanOffsetTable[0][gongTianGan];
            final int gongTianKui = tianGanOffsetTable[1][gongTianGan];

            int[] result = computeGanXiIndices(gongTianGan);
            // Each layer places only the first five gan-series stars, named from offsets 2 to 6 of
            // its name list.
            for (int i = 0; i < 5; i++) {
                Star ganStar = placeStar(ganXiStarIds[i], result[i]);
                ganStar.name = daXianMingPanNames[i+2];
                daXianPan.addStar(result[i], ganStar);
            }

            // 四化星 ===============================
            //
            if (gongTianGan == -1) {
                DebugConfig.logError("参数错误,没有找到该年干:" + gongTianGan);
            } else {
                for (int i = 0; i < siHuaIds.length; i++) {
                    int starPos = siHuaTable[gongTianGan][i];
                    Star star = daXianPan.findStar(String.valueOf(starPos));
                    if ( star == null ) {
                        DebugConfig.logWarn("getShiHuaXing star = null,id=" + starPos);
                    } else {
                        // Same si hua steps as applyLiuNianSiHua, written out for the decade pan
                        // with its daXianStarMap and daXianStars.
                        Star temp = star.copy();
                        Star hua = findStar(siHuaIds[i]);
                        hua.name = daXianMingPanNames[i + 7];
                        hua.sihuaType = temp.sihuaType;
                        temp.linkedStar = hua;
                        String key = "sihua" + temp.starId;
                        daXianPan.daXianStarMap.put(key, temp);
                        daXianPan.daXianStars[i] = temp;
                    }
                }
            }
            // The first two hour-series ids are reused here: they are placed by the decade stem
            // through tianGanOffsetTable and renamed for the layer.
            Star hc = placeStar(shiXiStarIds[0], gongTianYi);
            hc.name = daXianMingPanNames[0];
            daXianPan.addStar(gongTianYi, hc);
            
            hc = placeStar(shiXiStarIds[1], gongTianKui);
            hc.name = daXianMingPanNames[1];
            daXianPan.addStar(gongTianKui, hc);
            
            // --确定流年运行的位置
            final int cyclicalYear = Lunar.getCyclicalYear(liunian);
            // The flowing year's branch and stem are its cyclical number mod 12 and mod 10.
            final int thisYearDiZhi = cyclicalYear % 12;
            final int thisYearTianGan = cyclicalYear % 10;
            ln = new MingPanLiuNianPan(daXianPan);
            ln.liuNianStartGong = liunian;
            ln.liuNianNextIndex = liuNianIndex;
            ln.liuNianYear = thisYearDiZhi;
            // Fields are filled as written: liuNianStartGong gets the year, liuNianNextIndex the
            // age, liuNianYear and liuNianCount the branch, and liuNianPrevIndex the stem.
            ln.liuNianPrevIndex = thisYearTianGan;
            ln.liuNianCount = thisYearDiZhi;

            // 生成流年名称
            String[] liuNianMings = buildLiuNianGongNames(thisYearDiZhi);
            for(int i = 0; i < liuNianMings.length; i++){
                ln.getLiuNianGong(i).label = liuNianMings[i];
            }
            final int thisYearTian1 = tianGanOffsetTable[0][thisYearTianGan];
            final int thisYearTian2 = tianGanOffsetTable[1][thisYearTianGan];

            result = computeGanXiIndices(thisYearTianGan);
            for (int i = 0; i < 5; i++) {
                Star ganStar = placeStar(ganXiStarIds[i], result[i]);
                ganStar.name = liuNianMingPanNames[i+2];
                ln.addStar(result[i], ganStar);
            }

            // 四化星 ===============================
            //
            final Star[] shihuas = new Star[4];
            applyLiuNianSiHua(ln, thisYearTianGan, shihuas);
            ln.liuNianStars = shihuas;

            hc = placeStar(shiXiStarIds[0], thisYearTian1);
            hc.name = liuNianMingPanNames[0];
            ln.addStar(thisYearTian1, hc);
            hc = placeStar(shiXiStarIds[1], thisYearTian2);
            hc.name = liuNianMingPanNames[1];
            ln.addStar(thisYearTian2, hc);

            // Sets the palace that createLiuYuePan counts months from: the branch minus the birth
            // month index, plus 1 and the hour, wrapped; e.g. branch 4, month index 3 and hour 2
            // give 4.
            ln.liuNianEndGong = mod12((thisYearDiZhi - monthInc) + 1 + timeIndex);
        } else {
            DebugConfig.logWarn("生年流年盘应该距今年至少一年!");
        }
        return ln;
    }

    /**
     * Builds the day layer on a month layer for the given lunar date; it uses the month pan's
     * index, so createLiuYuePan must run first.
     */
    public final MingPanLiuRiComponent createLiuRiPan(MingPanLiuYueComponent pan, Lunar birthday) {
        MingPanLiuRiPan lr = new MingPanLiuRiPan(pan);

        LunarCycleInfo lunar = new LunarCycleInfo(birthday);
        int day = birthday.getLunarDay();
        // Counts from the month palace by day % 12 minus 1, then wraps: month palace 6 and day 15
        // give 8, and month palace 0 with day 12 gives -1 and then 11.
        int dizhi = (pan.getLiuYueIndex()) + (day % 12) - 1;
        // The day's stem and branch are its cyclical number mod 10 and mod 12.
        int tiangan = lunar.dayCycle % 10;
        int dizhi_ = lunar.dayCycle % 12;
        lr.liuRiIndex = (dizhi + 12) % 12;
        // liuRiPrevIndex keeps the lunar day, liuRiNextIndex the stem and liuRiCount the branch.
        lr.liuRiPrevIndex = day;
        lr.liuRiNextIndex = tiangan;
        lr.liuRiCount = dizhi_;

        // 生成流日名称 ==========================
        final String[] rimings = new String[liuRiGongNames.length];
        for (int i = 0; i < rimings.length; i++) {
            // dizhi is reused here as the label index and is reassigned before each later use.
            dizhi = pos(lr.liuRiIndex - i);
            rimings[i] = liuRiGongNames[dizhi];
        }
        for(int i = 0; i < rimings.length; i++){
            lr.liuRiGongs.get(i).label = rimings[i];
        }


        int result[] = computeGanXiIndices(tiangan);
        for (int i = 0; i < 5; i++) {
            Star liunian = placeStar(ganXiStarIds[i], result[i]);
            liunian.name = liuRiMingPanNames[i+2];
            lr.addStar(result[i], liunian);
        }

        // 四化星 ===============================
        //
        final Star[] shihuas = new Star[4];
        final int pos = tiangan;
        if (pos == -1) {
            DebugConfig.logError("参数错误,没有找到该日干:" + pos);
        } else {
            // The si hua steps written out for the day layer, storing the copies in liuRiStarMap
            // and liuRiStars.
            for (int i = 0; i < siHuaIds.length; i++) {
                int starPos = siHuaTable[pos][i];
                Star star = lr.findStar(String.valueOf(starPos));
                if ( star == null ) {
                    DebugConfig.logWarn("getShiHuaXing star = null,id=" + starPos);
                } else {
                    
                    Star temp = star.copy();
                    Star hua = findStar(siHuaIds[i]);
                    hua.name = liuRiMingPanNames[i + 7];
                    hua.sihuaType = temp.sihuaType;
                    temp.linkedStar = hua;
                    shihuas[i] = temp;
    
                    String key = "sihua" + temp.starId;
                    lr.liuRiStarMap.put(key, temp);
                }
            }
        }
        lr.liuRiStars = shihuas;

        // The two hour-series stars are placed by the day stem through tianGanOffsetTable.
        dizhi = tianGanOffsetTable[0][tiangan];
        Star hc = placeStar(shiXiStarIds[0], dizhi);
        hc.name = liuRiMingPanNames[0];
        lr.addStar(dizhi, hc);
        
        dizhi = tianGanOffsetTable[1][tiangan];
        hc = placeStar(shiXiStarIds[1], dizhi);
        hc.name = liuRiMingPanNames[1];
        lr.addStar(dizhi, hc);

        return lr;
    }

    /**
     * Builds the month layer on a yearly pan for the given lunar date, counting the month palace
     * from the yearly pan's liuNianEndGong.
     */
    public final MingPanLiuYueComponent createLiuYuePan(MingPanLiuNianComponent pan, Lunar birthday) {
        MingPanLiuYuePan ly = new MingPanLiuYuePan(pan);
        int month = birthday.getLunarMonth();
        // Same fold as createMingPan: a month over 12 loses 11.
        if (month > 12) {
            month -= 12;
            month += 1;
        }
        LunarCycleInfo lunar = new LunarCycleInfo(birthday);

        if (DebugConfig.DEBUG) {
            new StringBuilder("liuniandoujun:").append(pan.getLiuNianEndGong());
        }

        // Example: liuNianEndGong 4 and month 3 give palace 6.
        int dizhi = (pan.getLiuNianEndGong() + (month - 1)) % 12;
        // The month stem and branch come from elementNumber mod 10 and mod 12 and are stored as
        // liuYueEndGong and liuYueCount, with the folded month in liuYueStartGong.
        int tiangan = lunar.elementNumber % 10;
        int dizhi_ = lunar.elementNumber % 12;
        ly.liuYueIndex = dizhi;
        ly.liuYueEndGong = tiangan;
        ly.liuYueStartGong = month;
        ly.liuYueCount = dizhi_;
        // 生成流月名称 ==========================
        final String[] moonmings = buildLiuYueGongNames(ly.liuYueIndex);
        for(int i = 0; i < moonmings.length; i++){
            ly.getLiuYueGong(i).label = moonmings[i];
        }

        // Gan-series and si hua stars follow the month stem and are named from liuYueMingPanNames
        // at the same offsets as the other layers.
        int result[] = computeGanXiIndices(tiangan);
        for (int i = 0; i < 5; i++) {
            Star liunian = placeStar(ganXiStarIds[i], result[i]);
            liunian.name = liuYueMingPanNames[i+2];
            ly.addStar(result[i], liunian);
        }

        // 四化星 ===============================
        //
        final Star[] shihuas = new Star[4];
        applyLiuYueSiHua(ly, tiangan, shihuas);
        ly.liuYueStars = shihuas;

        // dizhi is reused to hold the two tianGanOffsetTable palaces for the month stem.
        dizhi = tianGanOffsetTable[0][tiangan];
        Star hc = placeStar(shiXiStarIds[0], dizhi);
        hc.name = liuYueMingPanNames[0];
        ly.addStar(dizhi, hc);
        
        dizhi = tianGanOffsetTable[1][tiangan];
        hc = placeStar(shiXiStarIds[1], dizhi);
        hc.name = liuYueMingPanNames[1];
        ly.addStar(dizhi, hc);
        return ly;
    }
    
}
