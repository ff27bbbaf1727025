/*
 * Holds the app's pay catalogue and the helpers that start a purchase and look up past ones. The
 * catalogue is service ids, bazi package flags and price tables, swapped for a test channel and
 * one-cent prices in debug builds. Each start*Pay method builds a JSON ServiceContent about the
 * buyer and picks a fingerprint: an encoded hour-level birth time plus sex, a pair of such times,
 * the encoded shop id, or a timestamp. It then opens LingJiPayActivity for a result with a
 * product-specific import type and request code. On the instance side, saveOrderInfo records the
 * service id, fingerprint and import type that saveOrder and onOrderPaid read later, so it has to
 * run first. The query methods filter stored orders by import type and rebuild the same
 * fingerprint from birth data or stored content to find earlier purchases.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import oms.mmc.app.VersionHelper;
import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.numerology.Lunar;
import oms.mmc.pay.DefaultPayCallback;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.wxpay.WxPayListener;
import oms.mmc.security.CryptoUtils;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LingJiPayHelper extends VersionHelper implements WxPayListener {
    /**
     * Static, so only one qifu callback exists at a time. Each startQifumingdengPay call replaces
     * the previous one, and nothing here clears it afterwards.
     */
    protected static DefaultPayCallback qifuPayCallback;
    /**
     * Set by startJifenPay to the value it receives as time, which the score content also stores
     * as userid. Being static, each jifen purchase overwrites the value left by the last one.
     */
    static long jifenTime;
    /**
     * Six score top-up ids. The number inside each id matches jifenScores at the same index, and
     * jifenPriceList and jifenPriceTable also have six entries. For example, index 1 is the
     * 1880fen id, score 1880, price 18.
     */
    public static final String[] jifenServiceIds = {"lingji_jifengchongzhi_600fen", "lingji_jifengchongzhi_1880fen",
            "lingji_jifengchongzhi_9688fen", "lingji_jifengchongzhi_18800fen", "lingji_jifengchongzhi_38800fen",
            "lingji_jifengchongzhi_88800fen"};
    /**
     * Not final, so any code can replace the array and every reader sees the change.
     */
    public static int[] jifenScores = {600, 1880, 9688, 18800, 38800, 88800};
    public static final String[] onlineServiceIds = {"online_bazijingpi_default", "online_xindongbaobei_default",
            "online_zeye_default", "online_lunhuishu_default", "online_xiangpi_default", "online_ganqingyunshi_default",
            "online_hehun_default", "online_toushihunyin_default", "online_baziyunshi_default",
            "online_liunian_default", "online_heluoshengua_default", "online_xuyuandiandeng_short",
            "online_xuyuandiandeng_long", "online_liuyueyunshi_default1", "online_liuyueyunshi_default2",
            "online_liuyueyunshi_default3", "online_new_hehun_default"};
    /**
     * Twelve ids that share one prefix and differ only in the last segment. shengxiao2016LiuyueIds
     * uses the same suffixes in the same order, so index i gives the same suffix in both years.
     */
    public static final String[] shengxiao2017LiuyueIds = {"shengxiao_2017_liuyue_shu", "shengxiao_2017_liuyue_niu",
            "shengxiao_2017_liuyue_hu", "shengxiao_2017_liuyue_tu", "shengxiao_2017_liuyue_long",
            "shengxiao_2017_liuyue_she", "shengxiao_2017_liuyue_ma", "shengxiao_2017_liuyue_yang",
            "shengxiao_2017_liuyue_hou", "shengxiao_2017_liuyue_ji", "shengxiao_2017_liuyue_gou",
            "shengxiao_2017_liuyue_zhu"};
    public static final String[] shengxiao2016LiuyueIds = {"shengxiao_2016_liuyue_shu", "shengxiao_2016_liuyue_niu",
            "shengxiao_2016_liuyue_hu", "shengxiao_2016_liuyue_tu", "shengxiao_2016_liuyue_long",
            "shengxiao_2016_liuyue_she", "shengxiao_2016_liuyue_ma", "shengxiao_2016_liuyue_yang",
            "shengxiao_2016_liuyue_hou", "shengxiao_2016_liuyue_ji", "shengxiao_2016_liuyue_gou",
            "shengxiao_2016_liuyue_zhu"};
    /**
     * Entries 0 and 1 are the same string, so those two indexes resolve to one service id. Only
     * index 2 differs.
     */
    public static final String[] baziliunianSales = {"baziyunshi_liunian_single", "baziyunshi_liunian_single",
            "baziyunshi_liunian_double"};
    /**
     * 33 ids, kept index-aligned with baziPackageFlags and baziPackagePrices. Reordering or
     * inserting here without doing the same in both arrays would pair ids with the wrong flag and
     * price.
     */
    public static final String[] baziPackageIds = {"bzpp_shiyefenxi", "bzpp_jiankangfenxi", "bzpp_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi", "bzpp_shiyefenxi_hunpeijianyi", "bzpp_jiankangfenxi_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi", "bzpp_caiyunfenxi", "bzpp_shiyefenxi_caiyunfenxi",
            "bzpp_jiankangfenxi_caiyunfenxi", "bzpp_hunpeijianyi_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi", "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_10nianyuncheng", "bzpp_shiyefenxi_10nianyuncheng", "bzpp_jiankangfenxi_10nianyuncheng",
            "bzpp_hunpeijianyi_10nianyuncheng", "bzpp_shiyefenxi_jiankangfenxi_10nianyuncheng",
            "bzpp_shiyefenxi_hunpeijianyi_10nianyuncheng", "bzpp_jiankangfenxi_hunpeijianyi_10nianyuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_10nianyuncheng", "bzpp_caiyunfenxi_10nianyuncheng",
            "bzpp_caiyunfenxi_shiyefenxi_10nianyuncheng", "bzpp_caiyunfenxi_hunlianfenxi_10nianyuncheng",
            "bzpp_caiyunfenxi_jiankangfenxi_10nianyuncheng", "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_10nianyuncheng",
            "bzpp_caiyunfenxi_shiyefenxi_hunlianfenxi_10nianyuncheng",
            "bzpp_caiyunfenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng",
            "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng",
            "bzpp_mingpanall_and_liunianyuncheng_2017", "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng"};
    /**
     * Mutable static floats. A write from any caller changes the value every later reader gets.
     */
    public static float baziTotalPrice = 322.0F;
    public static float discount = 0.0F;
    /**
     * 33 entries in the same order as baziPackageIds. Each multi-part flag is the sum of the flags
     * of its single-part ids: index 3, bzpp_shiyefenxi_jiankangfenxi, is 4352 = 256 + 4096, and
     * index 5 is 69632 = 4096 + 65536. Two entries are written as android.R.attr constants rather
     * than literals.
     */
    public static final int[] baziPackageFlags = {256, 4096, 65536, 4352, 65792, 69632, 69888, 268435456, 268435712,
            268439552, 268500992, 268439808, 268501248, 268505088, 268505344, 16777216, 16777472, 16781312,
            android.R.attr.theme, 16781568, android.R.attr.transcriptMode, 16846848, 16847104, 285212672, 285212928,
            285278208, 285216768, 285217024, 285278464, 285282304, 285282560, 268505345, 285282561};
    /**
     * Prices in the same order as baziPackageIds, and they add up the same way the flags do. Index
     * 3 is 96 = 48 + 48. Index 15, bzpp_10nianyuncheng, is 68, and index 16, shiyefenxi plus
     * 10nianyuncheng, is 116 = 48 + 68.
     */
    public static final float[] baziPackagePrices = {48.0F, 48.0F, 48.0F, 96.0F, 96.0F, 96.0F, 144.0F, 48.0F, 96.0F,
            96.0F, 96.0F, 144.0F, 144.0F, 144.0F, 192.0F, 68.0F, 116.0F, 116.0F, 116.0F, 164.0F, 164.0F, 164.0F,
            212.0F, 116.0F, 164.0F, 164.0F, 164.0F, 212.0F, 212.0F, 212.0F, 234.0F, 258.0F, 326.0F};
    /**
     * Not aligned with baziPackageFlags or baziPackagePrices. It matches baziPackageIds only for
     * the first seven entries, and index 7 is already bzpp_2015yuncheng instead of
     * bzpp_caiyunfenxi.
     */
    public static final String[] baziLegacyPackageIds = {"bzpp_shiyefenxi", "bzpp_jiankangfenxi", "bzpp_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi", "bzpp_shiyefenxi_hunpeijianyi", "bzpp_jiankangfenxi_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi", "bzpp_2015yuncheng", "bzpp_shiyefenxi_2015yuncheng",
            "bzpp_jiankangfenxi_2015yuncheng", "bzpp_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2015yuncheng", "bzpp_shiyefenxi_hunpeijianyi_2015yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2015yuncheng", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_seven_discount",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_eight_discount", "bzpp_2016yuncheng",
            "bzpp_shiyefenxi_2016yuncheng", "bzpp_jiankangfenxi_2016yuncheng", "bzpp_hunpeijianyi_2016yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng", "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng",
            "bzpp_caiyunfenxi", "bzpp_shiyefenxi_caiyunfenxi", "bzpp_jiankangfenxi_caiyunfenxi",
            "bzpp_hunpeijianyi_caiyunfenxi", "bzpp_2016yuncheng_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi", "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_shiyefenxi_2016yuncheng_caiyunfenxi", "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_jiankangfenxi_2016yuncheng_caiyunfenxi", "bzpp_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng_caiyunfenxi",
            "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_mingpanall_and_liunianyuncheng_2017", "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng"};
    /**
     * 44 rows of three ids. Every row puts its _qingfu, _kaiguang and _jiachi variants in that
     * column order, so [row][column] picks one id. Every id starts with "ddfy_", which
     * startDadefuyunPayFull strips when it builds the sku.
     */
    public static final String[][] ddfyBlessingIds = {
            {"ddfy_potaisui_qingfu", "ddfy_potaisui_kaiguang", "ddfy_potaisui_jiachi"},
            {"ddfy_wuguiyuncai_qingfu", "ddfy_wuguiyuncai_kaiguang", "ddfy_wuguiyuncai_jiachi"},
            {"ddfy_boyibaiboshengsheng_qingfu", "ddfy_boyibaiboshengsheng_kaiguang", "ddfy_boyibaiboshengsheng_jiachi"},
            {"ddfy_taohuabaozhan_qingfu", "ddfy_taohuabaozhan_kaiguang", "ddfy_taohuabaozhan_jiachi"},
            {"ddfy_zhaotaohua_qingfu", "ddfy_zhaotaohua_kaiguang", "ddfy_zhaotaohua_jiachi"},
            {"ddfy_huixinzhuanzhuanzhuaiyi_qingfu", "ddfy_huixinzhuanzhuanzhuaiyi_kaiguang",
                    "ddfy_huixinzhuanzhuanzhuaiyi_jiachi"},
            {"ddfy_fufuqiqihehehuohuohuohaihehuhege_qingfu", "ddfy_fufuqiqihehehuohuohuohaihehuhege_kaiguang",
                    "ddfy_fufuqiqihehehuohuohuohaihehuhege_jiachi"},
            {"ddfy_wufangtaozhai_qingfu", "ddfy_wufangtaozhai_kaiguang", "ddfy_wufangtaozhai_jiachi"},
            {"ddfy_suixigongdepingan_qingfu", "ddfy_suixigongdepingan_kaiguang", "ddfy_suixigongdepingan_jiachi"},
            {"ddfy_guansibaiboshengsheng_qingfu", "ddfy_guansibaiboshengsheng_kaiguang",
                    "ddfy_guansibaiboshengsheng_jiachi"},
            {"ddfy_wuluyuncai_qingfu", "ddfy_wuluyuncai_kaiguang", "ddfy_wuluyuncai_jiachi"},
            {"ddfy_fengshuizhenzhaizhe_qingfu", "ddfy_fengshuizhenzhaizhe_kaiguang", "ddfy_fengshuizhenzhaizhe_jiachi"},
            {"ddfy_fangxiaoren_qingfu", "ddfy_fangxiaoren_kaiguang", "ddfy_fangxiaoren_jiachi"},
            {"ddfy_nvqiunanyinyuan_qingfu", "ddfy_nvqiunanyinyuan_kaiguang", "ddfy_nvqiunanyinyuan_jiachi"},
            {"ddfy_wenwenwucaishenzhaocai_qingfu", "ddfy_wenwenwucaishenzhaocai_kaiguang",
                    "ddfy_wenwenwucaishenzhaocai_jiachi"},
            {"ddfy_nanqiunvyinyuan_qingfu", "ddfy_nanqiunvyinyuan_kaiguang", "ddfy_nanqiunvyinyuan_jiachi"},
            {"ddfy_babaziwuxinghanghangxinghengyongshen_qingfu", "ddfy_babaziwuxinghanghangxinghengyongshen_kaiguang",
                    "ddfy_babaziwuxinghanghangxinghengyongshen_jiachi"},
            {"ddfy_jinbangtiming_qingfu", "ddfy_jinbangtiming_kaiguang", "ddfy_jinbangtiming_jiachi"},
            {"ddfy_zheneewuwumeng_qingfu", "ddfy_zheneewuwumeng_kaiguang", "ddfy_zheneewuwumeng_jiachi"},
            {"ddfy_xiaoererguanbaiboshasha_qingfu", "ddfy_xiaoererguanbaiboshasha_kaiguang",
                    "ddfy_xiaoererguanbaiboshasha_jiachi"},
            {"ddfy_quhuixixianshenjuan_qingfu", "ddfy_quhuixixianshenjuan_kaiguang", "ddfy_quhuixixianshenjuan_jiachi"},
            {"ddfy_muzizizipingantiandingzheng_qingfu", "ddfy_muzizizipingantiandingzheng_kaiguang",
                    "ddfy_muzizizipingantiandingzheng_jiachi"},
            {"ddfy_chuwanjianbing_qingfu", "ddfy_chuwanjianbing_kaiguang", "ddfy_chuwanjianbing_jiachi"},
            {"ddfy_changzhangshou_qingfu", "ddfy_changzhangshou_kaiguang", "ddfy_changzhangshou_jiachi"},
            {"ddfy_zhibingjiexieye_qingfu", "ddfy_zhibingjiexieye_kaiguang", "ddfy_zhibingjiexieye_jiachi"},
            {"ddfy_quchueewuwuxi_qingfu", "ddfy_quchueewuwuxi_kaiguang", "ddfy_quchueewuwuxi_jiachi"},
            {"ddfy_pingan_qingfu", "ddfy_pingan_kaiguang", "ddfy_pingan_jiachi"},
            {"ddfy_bihuozhenshasha_qingfu", "ddfy_bihuozhenshasha_kaiguang", "ddfy_bihuozhenshasha_jiachi"},
            {"ddfy_kaidianwangxuexiecai_qingfu", "ddfy_kaidianwangxuexiecai_kaiguang",
                    "ddfy_kaidianwangxuexiecai_jiachi"},
            {"ddfy_bubugaosheng_qingfu", "ddfy_bubugaosheng_kaiguang", "ddfy_bubugaosheng_jiachi"},
            {"ddfy_huodepiancai_qingfu", "ddfy_huodepiancai_kaiguang", "ddfy_huodepiancai_jiachi"},
            {"ddfy_bafangzhaocai_qingfu", "ddfy_bafangzhaocai_kaiguang", "ddfy_bafangzhaocai_jiachi"},
            {"ddfy_qianguizhaocai_qingfu", "ddfy_qianguizhaocai_kaiguang", "ddfy_qianguizhaocai_jiachi"},
            {"ddfy_jiazhaizhaocai_qingfu", "ddfy_jiazhaizhaocai_kaiguang", "ddfy_jiazhaizhaocai_jiachi"},
            {"ddfy_cheliangchuxingpingan_qingfu", "ddfy_cheliangchuxingpingan_kaiguang",
                    "ddfy_cheliangchuxingpingan_jiachi"},
            {"ddfy_wenchangkaoshi_qingfu", "ddfy_wenchangkaoshi_kaiguang", "ddfy_wenchangkaoshi_jiachi"},
            {"ddfy_chaoduyingling_qingfu", "ddfy_chaoduyingling_kaiguang", "ddfy_chaoduyingling_jiachi"},
            {"ddfy_guanyinsongzi_qingfu", "ddfy_guanyinsongzi_kaiguang", "ddfy_guanyinsongzi_jiachi"},
            {"ddfy_poxihemu_qingfu", "ddfy_poxihemu_kaiguang", "ddfy_poxihemu_jiachi"},
            {"ddfy_yan_potaisui_qingfu", "ddfy_yan_potaisui_kaiguang", "ddfy_yan_potaisui_jiachi"},
            {"ddfy_hou_potaisui_qingfu", "ddfy_hou_potaisui_kaiguang", "ddfy_hou_potaisui_jiachi"},
            {"ddfy_ji_potaisui_qingfu", "ddfy_ji_potaisui_kaiguang", "ddfy_ji_potaisui_jiachi"},
            {"ddfy_hejiapingan_qingfu", "ddfy_hejiapingan_kaiguang", "ddfy_hejiapingan_jiachi"},
            {"ddfy_gerenzhuanshu_qingfu", "ddfy_gerenzhuanshu_kaiguang", "ddfy_gerenzhuanshu_jiachi"}};
    /**
     * Same three-column layout and "ddfy_" prefix as ddfyBlessingIds, with twelve rows.
     */
    public static final String[][] ddfyMonthBlessingIds = {
            {"ddfy_zhengyueshengrenfanfu_qingfu", "ddfy_zhengyueshengrenfanfu_kaiguang",
                    "ddfy_zhengyueshengrenfanfu_jiachi"},
            {"ddfy_eryueshengrenfanfu_qingfu", "ddfy_eryueshengrenfanfu_kaiguang", "ddfy_eryueshengrenfanfu_jiachi"},
            {"ddfy_sanyueshengrenfanfu_qingfu", "ddfy_sanyueshengrenfanfu_kaiguang", "ddfy_sanyueshengrenfanfu_jiachi"},
            {"ddfy_siyueshengrenfanfu_qingfu", "ddfy_siyueshengrenfanfu_kaiguang", "ddfy_siyueshengrenfanfu_jiachi"},
            {"ddfy_wuyueshengrenfanfu_qingfu", "ddfy_wuyueshengrenfanfu_kaiguang", "ddfy_wuyueshengrenfanfu_jiachi"},
            {"ddfy_liuyueshengrenfanfu_qingfu", "ddfy_liuyueshengrenfanfu_kaiguang", "ddfy_liuyueshengrenfanfu_jiachi"},
            {"ddfy_qiyueshengrenfanfu_qingfu", "ddfy_qiyueshengrenfanfu_kaiguang", "ddfy_qiyueshengrenfanfu_jiachi"},
            {"ddfy_bayueshengrenfanfu_qingfu", "ddfy_bayueshengrenfanfu_kaiguang", "ddfy_bayueshengrenfanfu_jiachi"},
            {"ddfy_jiuyueshengrenfanfu_qingfu", "ddfy_jiuyueshengrenfanfu_kaiguang", "ddfy_jiuyueshengrenfanfu_jiachi"},
            {"ddfy_shiyueshengrenfanfu_qingfu", "ddfy_shiyueshengrenfanfu_kaiguang", "ddfy_shiyueshengrenfanfu_jiachi"},
            {"ddfy_shiyiyueshengrenfanfu_qingfu", "ddfy_shiyiyueshengrenfanfu_kaiguang",
                    "ddfy_shiyiyueshengrenfanfu_jiachi"},
            {"ddfy_shieryueshengrenfanfu_qingfu", "ddfy_shieryueshengrenfanfu_kaiguang",
                    "ddfy_shieryueshengrenfanfu_jiachi"}};
    /**
     * 14 ids against five entries in zhouyiPrices, so an index into one array is not a valid index
     * into the other.
     */
    public static final String[] zhouyiIds = {"zhouyi_shiye", "zhouyi_waichu", "zhouyi_hunlian", "zhouyi_yunshifenxi",
            "zhouyi_aiqing", "zhouyi_jinriyunshi", "zhouyi_caiyun", "zhouyi_jiayun", "zhouyi_qiuguan", "zhouyi_hunyin",
            "zhouyi_chuxing", "zhouyi_qiucai", "zhouyi_guansi", "zhouyi_all"};
    /**
     * Copied into every order row that saveOrder writes. The static block below replaces it in
     * debug builds before any method can run.
     */
    public static String channelId = "101011";
    /**
     * Same values as jifenPriceTable at declaration. Debug builds replace only jifenPriceList with
     * one-cent amounts, so jifenPriceTable keeps the real prices in every build.
     */
    public static float[] jifenPriceList = new float[]{6, 18, 88, 168, 318, 618};
    public static float[] jifenPriceTable = new float[]{6, 18, 88, 168, 318, 618};
    /**
     * Five entries, replaced by five 0.01 amounts in debug builds.
     */
    public static float[] ziweiPrices = new float[]{40, 38, 58, 35, 50};
    public static float liuyuePrice = 198;
    public static float[] zhouyiPrices = new float[]{50, 50, 64, 50, 56};
    public static float yiqiwenPrice = 243;
    /**
     * Thirteen entries, the same count as highScores. At every index the high value is above the
     * low one, for example 20 and 25 at index 0, or 12 and 15 at index 12.
     */
    public static float[] lowScores = new float[]{20, 21, 28, 24, 25, 30, 28, 22, 33, 38, 30, 25, 12};
    public static float[] highScores = new float[]{25, 26, 35, 30, 31, 38, 35, 27, 41, 48, 37, 31, 15};
    public static float zhouyiPrice = 336;
    public static float liunianPrice = 268;
    public static float hehunPrice = 419;
    public static float yuncheng2014Price = 335;
    /**
     * Thirty rows of three prices. The debug replacement keeps the same 30-by-3 shape, so any row
     * and column lookup that works on real prices also stays in range on one-cent prices.
     */
    public static float[][] monthlyPriceTable = new float[][]{
            {6, 28, 58},
            {8, 28, 88},
            {9, 28, 88},
            {6, 28, 58},
            {9, 28, 58},
            {6, 28, 58},
            {9, 28, 58},
            {15, 58, 112},
            {9, 28, 58},
            {6, 28, 58},
            {15, 58, 112},
            {9, 28, 58},
            {9, 28, 58},
            {8, 28, 58},
            {6, 28, 58},
            {15, 58, 112},
            {9, 28, 58},
            {6, 28, 58},
            {6, 28, 58},
            {9, 28, 58},
            {18, 58, 112},
            {15, 58, 112},
            {6, 28, 58},
            {15, 48, 88},
            {9, 28, 58},
            {6, 28, 58},
            {9, 28, 58},
            {9, 28, 58},
            {15, 48, 112},
            {15, 48, 123},
    };
    /**
     * Three entries. startViplibaoPay charges its own fixed 300 and does not read this array.
     */
    public static float[] viplibaoPrices = new float[]{24, 38, 68};
    /**
     * Thirty identical rows, each equal to defaultPrices. Unlike monthlyPriceTable, the debug
     * block does not replace it.
     */
    public static float[][] ziweiPriceMatrix = new float[][]{
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
            {23, 58, 98},
    };
    public static float[] defaultPrices = new float[]{23, 58, 98};

    // Debug builds use a test channel and one-cent prices
    static {
        // Static initialisers run in source order, so this block runs after the real prices above
        // are assigned and overwrites them. It runs before fullDateFormat and the fields below are
        // created.
        channelId = DebugConfig.DEBUG ? "5002" : "101011";
        if (DebugConfig.DEBUG) {
            ziweiPrices = new float[]{0.01f, 0.01f, 0.01f, 0.01f, 0.01f};
            jifenPriceList = new float[]{0.01f, 0.01f, 0.01f, 0.01f, 0.01f, 0.01f};
            monthlyPriceTable = new float[][]{
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
            };
        }
    }

    /**
     * Fourteen-digit second-precision pattern used for every "date", "maleDate" and "femaleDate"
     * value written to content. The readers parse with the same pattern, so a stored string in any
     * other shape throws ParseException.
     */
    static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Ten-digit hour-precision pattern. Any two instants in the same clock hour format to the same
     * string, which is why fingerprints ignore minutes and seconds.
     */
    static final SimpleDateFormat hourDateFormat = new SimpleDateFormat("yyyyMMddHH");

    /**
     * Four product ids. The private qfmdPrices lists one price per id in the same order.
     */
    public static final String[] qfmdProductIds = new String[]{
            "com.ggwan.lingjimiaoshuan.qfmd30",
            "com.ggwan.lingjimiaoshuan.qfmd90",
            "com.ggwan.lingjimiaoshuan.qfmd180",
            "com.ggwan.lingjimiaoshuan.qfmd365"
    };
    private static final float[] qfmdPrices = new float[]{30, 88, 168, 328};

    /**
     * Assigned in onCreate and null before then, which is why onPayFinished checks it.
     */
    public BaseLingJiApplication application;
    /**
     * Read by onFailure's debug message and by onOrderPaid. This class never assigns it, so
     * onOrderPaid skips the local order update unless a subclass sets it.
     */
    protected String currentOrderId;
    /**
     * True when ChannelUtils reports locale type 0 at onCreate.
     */
    private boolean isDefaultChannel;
    /**
     * Set together with payFingerprint and payImportType in saveOrderInfo. onOrderPaid only
     * reports success when this is non-null.
     */
    private String payServiceId;
    /**
     * Holds the shopContent argument of saveOrderInfo. saveOrder stores it as the order's
     * fingerprint, which the query methods later match against.
     */
    private String payFingerprint;
    String payImportType;
    /**
     * -1 until a subclass or caller assigns a real request code.
     */
    protected int mRequestCode = -1;
    /**
     * Each helper instance gets its own callback, built around this helper.
     */
    protected DefaultPayCallback payListener = new PayCallback(this);

    /**
     * Same as createPayIntentWithPrize with prizeId left null. Flows without a prize use it.
     */
    private static Intent createPayIntent(Context ctx, String serviceid, String sku, ServiceContent sc, String importtype, String shopName, String shopDesc, float price, String unique_id, String prizeruleId) {
        return createPayIntentWithPrize(ctx, serviceid, sku, sc, importtype, shopName, shopDesc, price, unique_id, null, prizeruleId);
    }

    /**
     * Builds every extra the pay activity receives. The fingerprint travels under "fingerprint"
     * from unique_id, and price is put as a float extra.
     */
    private static Intent createPayIntentWithPrize(Context ctx, String serviceid, String sku, ServiceContent sc, String importtype, String shopName, String shopDesc, float price, String unique_id, String prizeId, String prizeruleId) {
        Intent intent = new Intent(ctx, LingJiPayActivity.class);
        intent.putExtra("importtype", importtype);
        intent.putExtra("service_content", sc);
        intent.putExtra("service_id", serviceid);
        intent.putExtra("sku", sku);
        intent.putExtra("shopname", shopName);
        intent.putExtra("shopcontent", shopDesc);
        intent.putExtra("fingerprint", unique_id);
        intent.putExtra("price", price);
        intent.putExtra("prizeid", prizeId);
        intent.putExtra("prizeruleid", prizeruleId);
        return intent;
    }

    /**
     * Two births on the same day at 08:05 and 08:55 with sex 1 both give the same ten-digit hour
     * string plus "#1", so they share one fingerprint, while 09:00 gives a different one.
     * fingerprintOf builds the identical string, so ziwei and bazipaipan fingerprints are computed
     * the same way.
     */
    public static String fingerprintAt(long timeInMillis, int sex) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return CryptoUtils.encode(hourDateFormat.format(calendar.getTime()) + "#" + sex);
    }

    /**
     * Joins the hour strings of both times with "#" before encoding. Argument order matters:
     * startHehunPay and computeHehunFingerprint both pass the male time first, so swapping them
     * would give a different fingerprint.
     */
    public static String dateRangeFingerprint(long timeInMillis1, long timeInMillis2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis1);
        String time1 = hourDateFormat.format(calendar.getTime());
        calendar.setTimeInMillis(timeInMillis2);
        return CryptoUtils.encode(time1 + "#" + hourDateFormat.format(calendar.getTime()));
    }

    /**
     * Same call as hashString and hashValue, so all three return the same encoding for the same
     * input.
     */
    public static String encode(String plainText) {
        return CryptoUtils.encode(plainText);
    }

    /**
     * The user id is written under both "userid" and "username", and "is_score_order" is always
     * true. Any exception from put is swallowed, so the keys written before the failure still go
     * into the content.
     */
    private static ServiceContent buildScoreContent(int score, long userId, String createTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("score", score);
            json.put("userid", userId);
            json.put("username", userId);
            json.put("create_time", createTime);
            json.put("is_score_order", true);
        } catch (Exception e) {}
        String content = json.toString();
        return new ServiceContent(1, content);
    }

    /**
     * Used by the bazipaipan and viplibao flows. Its "name", "gender" and "date" keys are what
     * fingerprintFromContent, saveBaziPerson and saveViplibaoPerson parse back.
     */
    public static ServiceContent buildPersonContent(String fullname, int sex, long timedate) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timedate);
        Date datetime = cal.getTime();
        String datetimestr = fullDateFormat.format(datetime);
        JSONObject json = new JSONObject();
        try {
            json.put("name", fullname);
            json.put("gender", sex);
            json.put("date", datetimestr);
            json.put("isUnknownTime", datetimestr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = json.toString();
        return new ServiceContent(1, text);
    }

    /**
     * The two millisecond values and the month string are stored unchanged under the liuyue_pay_*
     * keys. The birth time is formatted to fourteen digits like the other builders.
     */
    private static ServiceContent buildLiuyueContent(String fullname, int sex, long timedate, long birthday1, long birthday2, String birthday, boolean isKnownTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timedate);
        Date datetime = cal.getTime();
        String datetimestr = fullDateFormat.format(datetime);
        JSONObject json = new JSONObject();
        try {
            json.put("name", fullname);
            json.put("gender", sex);
            json.put("date", datetimestr);
            json.put("isUnknownTime", isKnownTime);
            json.put("liuyue_pay_time1", birthday1);
            json.put("liuyue_pay_time2", birthday2);
            json.put("liuyue_pay_effective_month", birthday);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = json.toString();
        return new ServiceContent(1, text);
    }

    /**
     * The type key is always "new_bazi". If years is null or empty, buyliunian_time is left out.
     * Otherwise the years are put in a JSONArray and stored as its text, so two years a and b
     * appear as the string "[a,b]", not as a nested array.
     */
    private static ServiceContent buildBaziContent(String fullname, int sex, long dateTime, String time, List<Integer> years) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        Date datetime = cal.getTime();
        String dateTimeStr = fullDateFormat.format(datetime);
        JSONObject json = new JSONObject();
        try {
            json.put("name", fullname);
            json.put("date", dateTimeStr);
            json.put("gender", sex);
            json.put("buyliuyue_time", time);
            json.put("type", "new_bazi");
            if (years != null && !years.isEmpty()) {
                JSONArray jsonArrays = new JSONArray();
                for (int year : years) {
                    jsonArrays.put(year);
                }
                json.put("buyliunian_time", jsonArrays.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = json.toString();
        return new ServiceContent(1, text);
    }

    /**
     * Writes the name, gender and date, plus the caller's flag under "isUnknownTime".
     * saveZiweiPerson reads that flag back from the same key.
     */
    private static ServiceContent buildPersonContentUnknownTime(String fullname, int sex, long dateTime, boolean isKnownTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);
        Date datetime = cal.getTime();
        String dateTimeStr = fullDateFormat.format(datetime);
        JSONObject json = new JSONObject();
        try {
            json.put("name", fullname);
            json.put("gender", sex);
            json.put("date", dateTimeStr);
            json.put("isUnknownTime", isKnownTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        return new ServiceContent(1, content);
    }

    /**
     * One Calendar is reused, set first to the male time and then to the female time. Each date is
     * formatted before the calendar is reset, so the two strings stay independent.
     */
    public static ServiceContent buildHehunContent(String maleName, long maleTime, String femaleName, long femaleTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(maleTime);
        Date maleDate = cal.getTime();
        String maleDateStr = fullDateFormat.format(maleDate);
        cal.setTimeInMillis(femaleTime);
        Date femaleDate = cal.getTime();
        String femaleDateStr = fullDateFormat.format(femaleDate);
        JSONObject json = new JSONObject();
        try {
            json.put("maleName", maleName);
            json.put("maleDate", maleDateStr);
            json.put("femaleName", femaleName);
            json.put("femaleDate", femaleDateStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = json.toString();
        return new ServiceContent(1, text);
    }

    /**
     * Builds its own intent instead of using createPayIntentWithPrize. It sends order_id,
     * order_platform_id and isyiqiwen, and no price, shop name or fingerprint. The prize extras
     * are empty strings rather than null, and the request code is 2000.
     */
    public static void startYiqiwenPay(Activity act, String serv_id, int pay_id, String sign_str) {
        ServiceContent sc = new ServiceContent(1, "yiqiwen");
        Intent i = new Intent(act, LingJiPayActivity.class);
        i.putExtra("importtype", "yiqiwen");
        i.putExtra("service_content", sc);
        i.putExtra("service_id", serv_id);
        i.putExtra("sku", serv_id);
        i.putExtra("order_id", sign_str);
        i.putExtra("order_platform_id", pay_id);
        i.putExtra("prizeid", "");
        i.putExtra("prizeruleid", "");
        i.putExtra("isyiqiwen", true);
        act.startActivityForResult(i, 2000);
    }

    /**
     * The caller hands the user's id as "time" (the content stores it as userid); jifenTime keeps it
     * for the local score order, whose user it is. The second-precision timestamp
     * doubles as both create_time and the fingerprint, so two purchases in the same second share a
     * fingerprint.
     */
    public static void startJifenPay(Activity act, String serviceId, String shopName, String shopContent, float price, int score, long time, String prizeRuleId) {
        jifenTime = time;
        String format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The sku equals the service id, the import type is "jifen" and the request code is 2016.
        // No other flow uses that code.
        act.startActivityForResult(createPayIntent(act, serviceId, serviceId, buildScoreContent(score, time, format1), "jifen", shopName, shopContent, price, format1, prizeRuleId), 2016);
    }

    /**
     * No buyer data goes into the content, and the fingerprint depends only on the shop id, so
     * every purchase of one item shares it. Request code 1022 is also used by startHehunPay, so a
     * result cannot be told apart by code alone.
     */
    public static void startZhouyiPay(Activity act, String shopId, String shopName, String shopDesc, float price, String prizeRuleId) {
        Intent localIntent = createPayIntent(act, shopId, shopId, new ServiceContent(1, ""), "zhouyiyaogua", shopName, shopDesc, price, CryptoUtils.encode(shopId), prizeRuleId);
        act.startActivityForResult(localIntent, 1022);
    }

    /**
     * The fingerprint comes from birth time and sex through fingerprintAt, the same as
     * startZiweiPersonPay. getZiweiServiceIds therefore finds purchases made by either method for
     * the same person.
     */
    public static void startZiweiPay(Activity act, String shopId, String shopName, String shopDesc, float price, String fullname, int sex, long timedate, long birthdaystart, long birtdayend, String datetimestr, String prizeId, String prizeRuleId, boolean isKnownTime) {
        ServiceContent sc = buildLiuyueContent(fullname, sex, timedate, birthdaystart, birtdayend, datetimestr, isKnownTime);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "ziwei", shopName, shopDesc, price, fingerprintAt(timedate, sex), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1025);
    }

    /**
     * fingerprintOf gives the same value as fingerprintAt for the same time and sex.
     * getBazipaipanServiceIds and getBazipaipanOrders recompute it to find this purchase.
     */
    public static void startBazipaipanPay(Activity act, String shopId, String shopName, String shopDesc, float price, String fullname, int sex, long timeInMillis, String prizeId, String prizeRuleId) {
        ServiceContent sc = buildPersonContent(fullname, sex, timeInMillis);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "bazipaipan", shopName, shopDesc, price, fingerprintOf(timeInMillis, sex), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1021);
    }

    /**
     * Same import type, request code 1025 and fingerprint rule as startZiweiPay. Only the content
     * differs: it holds the known-time flag instead of the liuyue fields.
     */
    public static void startZiweiPersonPay(Activity act, String shopId, String shopName, String shopDesc, float price, String fullname, int sex, long timeInMillis, String prizeId, String prizeRuleId, boolean isKnownTime) {
        ServiceContent sc = buildPersonContentUnknownTime(fullname, sex, timeInMillis, isKnownTime);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "ziwei", shopName, shopDesc, price, fingerprintAt(timeInMillis, sex), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1025);
    }

    /**
     * Passes an empty buyliuyue_time and the chosen years. The years only change the content, so
     * orders for the same person still share one fingerprint whatever years were bought.
     */
    public static void startBaziLiunianPay(Activity act, String shopId, String shopName, String shopDesc, float price, String fullname, int sex, long timeInMillis, List<Integer> years, String prizeId, String prizeRuleId) {
        ServiceContent sc = buildBaziContent(fullname, sex, timeInMillis, "", years);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "bazipaipan", shopName, shopDesc, price, fingerprintOf(timeInMillis, sex), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1021);
    }

    /**
     * lunar is dereferenced, so null throws NullPointerException before any intent is built. Year
     * and month are joined with "-" and the month is not zero-padded, so month 3 gives "-3" rather
     * than "-03".
     */
    public static void startBaziLiuyuePay(Activity act, String shopId, String shopName, String shopDesc, float price, String fullname, int sex, long timeInMillis, Lunar lunar, String prizeId, String prizeRuleId) {
        ServiceContent sc = buildBaziContent(fullname, sex, timeInMillis, lunar.getLunarYear() + "-" + lunar.getLunarMonth(), null);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "bazipaipan", shopName, shopDesc, price, fingerprintOf(timeInMillis, sex), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1021);
    }

    /**
     * The fingerprint joins both partners' hour strings, male first. hasMatchingHehun and
     * computeHehunFingerprint compare stored orders on the same basis.
     */
    public static void startHehunPay(Activity act, String shopId, String shopName, String shopDesc, float price, String maleName, long maleTime, String femaleName, long femaleTime, String prizeRuleId) {
        ServiceContent sc = buildHehunContent(maleName, maleTime, femaleName, femaleTime);
        Intent intent = createPayIntent(act, shopId, shopId, sc, "bazihehun", shopName, shopDesc, price, dateRangeFingerprint(maleTime, femaleTime), prizeRuleId);
        act.startActivityForResult(intent, 1022);
    }

    /**
     * Forwards with prizeId null.
     */
    public static void startDadefuyunPay(Activity act, String shopId, String shopName, String shopDesc, float price, String contentId, String prizeRuleId, int jiachiNumber, long firstJiachiTime) {
        startDadefuyunPayFull(act, shopId, shopName, shopDesc, price, contentId, null, prizeRuleId, jiachiNumber, firstJiachiTime);
    }

    /**
     * The sku removes every "ddfy_" from the shop id, so "ddfy_pingan_qingfu" becomes
     * "pingan_qingfu". The fingerprint is the encoded full shop id, and the request code is 1023,
     * shared with startYuncheng2014Pay.
     */
    public static void startDadefuyunPayFull(Activity act, String shopId, String shopName, String shopDesc, float price, String id, String prizeId, String prizeRuleId, int jiachiNumber, long firstJiachiTime) {
        ServiceContent sc = buildJiachiContent(id, jiachiNumber, firstJiachiTime);
        Intent intent = createPayIntentWithPrize(act, shopId, shopId.replaceAll("ddfy_", ""), sc, "dadefuyun", shopName, shopDesc, price, CryptoUtils.encode(shopId), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1023);
    }

    /**
     * Always charges 300 and passes no prize rule, whatever viplibaoPrices holds. The fingerprint
     * uses the same hour-plus-sex rule as bazipaipan.
     */
    public static void startViplibaoPay(Activity act, String shopId, String shopName, String shopDesc, String fullName, int sex, long timeInMillis) {
        ServiceContent sc = buildPersonContent(fullName, sex, timeInMillis);
        Intent intent = createPayIntent(act, shopId, shopId, sc, "viplibao", shopName, shopDesc, 300, fingerprintOf(timeInMillis, sex), null);
        act.startActivityForResult(intent, 1021);
    }

    public static void startQifumingdengPay(Activity act, DefaultPayCallback callback, ServiceContent sc, String shopId, Float price, String shopName, String prizeId, String prizeRuleId) {
        // The callback is stored first. A null price then throws NullPointerException on unboxing,
        // leaving this callback in place with no activity started.
        qifuPayCallback = callback;
        // shopName is sent both as the shop name and as the shop description.
        Intent intent = createPayIntentWithPrize(act, shopId, shopId, sc, "qifumingdeng", shopName, shopName, price.floatValue(), CryptoUtils.encode(shopId), prizeId, prizeRuleId);
        act.startActivityForResult(intent, 1032);
    }

    /**
     * Compares year, month, day of month and hour of day only, so two times in the same clock hour
     * count as equal. This matches the hourDateFormat granularity the fingerprints use.
     */
    private static boolean isSameHour(Calendar calendar1, Calendar calendar2) {
        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
        int hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
        int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
        return year1 == year2 && month1 == month2 && day1 == day2 && hour1 == hour2;
    }

    public static String hashString(String input) {
        return CryptoUtils.encode(input);
    }

    /**
     * Returns every stored order with import type "bazihehun", the type startHehunPay sends.
     */
    public static List<LingJiOrderData> loadBazihehunOrders() {
        return OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "bazihehun");
    }

    /**
     * The only builder here that passes version 2 to ServiceContent. The others pass 1.
     */
    public static ServiceContent buildJiachiContent(String content, int number, long ymd) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", content);
            json.put("jiachiNumber", number);
            json.put("firstJiachiTime", ymd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonContent = json.toString();
        return new ServiceContent(2, jsonContent);
    }

    /**
     * The fingerprint is the encoded shop id and the content is empty, so
     * getYuncheng2014ServiceIds only needs the import type to list purchases.
     */
    public static void startYuncheng2014Pay(Activity act, String shopId, String shopName, String shopDesc, float price, String prizeRuleId) {
        Intent intent = createPayIntent(act, shopId, shopId, new ServiceContent(1, ""), "yuncheng2014", shopName, shopDesc, price, CryptoUtils.encode(shopId), prizeRuleId);
        act.startActivityForResult(intent, 1023);
    }

    /**
     * Returns true at the first stored order whose male and female dates both fall in the same
     * hours as the given times. This is the same test as comparing dateRangeFingerprint values. An
     * order whose content fails JSON or date parsing is printed and skipped, and with no orders
     * the result is false.
     */
    public static boolean hasMatchingHehun(long maleTimeInMillis, long femaleTimeInMillis) {
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "bazihehun");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(maleTimeInMillis);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(femaleTimeInMillis);
        for (LingJiOrderData orderData : orders) {
            try {
                String content = orderData.getContent();
                JSONObject json = new JSONObject(content);
                String malestr = json.optString("maleDate");
                String femalestr = json.optString("femaleDate");
                Date maleDate = fullDateFormat.parse(malestr);
                Date femaleDate = fullDateFormat.parse(femalestr);
                Calendar cal_1 = Calendar.getInstance();
                cal_1.setTime(maleDate);
                Calendar cal_2 = Calendar.getInstance();
                cal_2.setTime(femaleDate);
                boolean sameHour1 = isSameHour(calendar, cal_1);
                if (!sameHour1) {
                    continue;
                }
                boolean sameHour2 = isSameHour(calendar2, cal_2);
                if (!sameHour2) {
                    continue;
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Collects service ids from ziwei orders whose stored fingerprint equals the one computed for
     * this time and sex. The HashSet drops duplicates, so its iteration order decides the array
     * order, and no match gives an empty array.
     */
    public static String[] getZiweiServiceIds(long timeInMillis, int sex) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "ziwei");
        HashSet<String> set = new HashSet<>();
        // Called on fp_value so that an order with a null fingerprint just fails to match.
        String fp_value = fingerprintAt(timeInMillis, sex);
        for (LingJiOrderData order : orders) {
            String fp = order.getFingerprint();
            if (fp_value.equals(fp)) {
                set.add(order.getServiceId());
            }
        }
        return set.toArray(new String[0]);
    }

    public static String hashValue(String input) {
        return CryptoUtils.encode(input);
    }

    /**
     * Returns every stored order with import type "viplibao", the type startViplibaoPay sends.
     */
    public static List<LingJiOrderData> loadViplibaoOrders() {
        return OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "viplibao");
    }

    /**
     * Same filtering as getZiweiServiceIds but over "bazipaipan" orders with fingerprintOf.
     * Repeated purchases of one service collapse into one id.
     */
    public static String[] getBazipaipanServiceIds(long timeInMillis, int sex) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "bazipaipan");
        String fingerprint = fingerprintOf(timeInMillis, sex);
        HashSet<String> serviceIds = new HashSet<>();
        for (LingJiOrderData order : orders) {
            if (fingerprint.equals(order.getFingerprint())) {
                serviceIds.add(order.getServiceId());
            }
        }
        return serviceIds.toArray(new String[0]);
    }

    /**
     * Parses maleDate and femaleDate back from hehun content and rebuilds the fingerprint
     * startHehunPay stored. Because the stored strings keep seconds but fingerprints use hours,
     * the result matches. A missing key gives "", which makes parse throw, so bad content returns
     * null.
     */
    public static String computeHehunFingerprint(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String maleDate = json.optString("maleDate");
            String femaleDate = json.optString("femaleDate");
            Date maleDateObj = fullDateFormat.parse(maleDate);
            Date femaleDateObj = fullDateFormat.parse(femaleDate);
            Calendar malCal = Calendar.getInstance();
            malCal.setTime(maleDateObj);
            Calendar femalCal = Calendar.getInstance();
            femalCal.setTime(femaleDateObj);

            return dateRangeFingerprint(malCal.getTimeInMillis(), femalCal.getTimeInMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getBazipaipanServiceIds but returns the full order objects and keeps every match,
     * duplicates included, in store order.
     */
    public static List<LingJiOrderData> getBazipaipanOrders(long timeInMillis, int sex) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "bazipaipan");
        String fingerprint = fingerprintOf(timeInMillis, sex);
        List<LingJiOrderData> filteredOrders = new ArrayList<>();
        for (LingJiOrderData order : orders) {
            if (fingerprint.equals(order.getFingerprint())) {
                filteredOrders.add(order);
            }
        }
        return filteredOrders;
    }

    /**
     * Lists zhouyiyaogua service ids without any fingerprint check. startZhouyiPay keys
     * fingerprints by shop id only, so there is no buyer to filter on.
     */
    public static String[] getZhouyiOrderIds() {
        HashSet<String> set = new HashSet<>();
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "zhouyiyaogua");
        for (LingJiOrderData order : orders) {
            set.add(order.getServiceId());
        }
        return set.toArray(new String[0]);
    }

    /**
     * Builds the same ten-digit hour string plus "#" and flag as fingerprintAt, so both return
     * identical values for identical arguments.
     */
    private static String fingerprintOf(long timeInMillis1, int flag) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis1);
        return CryptoUtils.encode(hourDateFormat.format(calendar.getTime()) + "#" + flag);
    }

    /**
     * Reads "date" and "gender" from person content and recomputes fingerprintAt. A missing gender
     * reads as 0 through optInt, and a missing or malformed date makes parse throw, so the method
     * returns null.
     */
    public static String fingerprintFromContent(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String datetime = json.optString("date");
            int sex = json.optInt("gender");
            Date date = fullDateFormat.parse(datetime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return fingerprintAt(calendar.getTimeInMillis(), sex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as getZhouyiOrderIds over "yuncheng2014" orders: a deduplicated array of
     * service ids, empty if none were bought.
     */
    public static String[] getYuncheng2014ServiceIds() {
        HashSet<String> set = new HashSet<>();
        List<LingJiOrderData> orders = OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "yuncheng2014");
        for (LingJiOrderData order : orders) {
            set.add(order.getServiceId());
        }
        return set.toArray(new String[0]);
    }

    /**
     * Does the same computation as fingerprintFromContent, key for key, with the same null result
     * on any failure.
     */
    public static String fingerprintFromDate(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String datetime = json.optString("date");
            int sex = json.optInt("gender");
            Date date = fullDateFormat.parse(datetime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return fingerprintAt(calendar.getTimeInMillis(), sex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the person only if no stored person has the same getFingerPrint. Parse failures are
     * printed and nothing is saved.
     */
    public static void saveZiweiPerson(String json) {
        // All stored persons are loaded before parsing. A parse failure further down still exits
        // through the catch without adding anything.
        List<PersonMap> personMaps = UserDataManager.getAllPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject jsonObject = new JSONObject(json);
            String date = jsonObject.optString("date");
            int gender = jsonObject.optInt("gender");
            String name = jsonObject.optString("name");
            new StringBuilder("kestrel[json.optBoolean(IS_KNOWN_TIME):").append(jsonObject.optBoolean("isUnknownTime"));
            // The flag stored under "isUnknownTime" by buildPersonContentUnknownTime is copied
            // unchanged onto the new PersonMap under the same key.
            boolean isKnownTime = jsonObject.optBoolean("isUnknownTime");
            Date serviceContentDate = fullDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(serviceContentDate);
            // Built with the tag "APPID_ZIWEI". The duplicate check below compares only
            // getFingerPrint, so a stored person with a matching fingerprint from another tag also
            // stops the add.
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "APPID_ZIWEI");
            person.putBoolean("isUnknownTime", isKnownTime);
            for (PersonMap personMap : personMaps) {
                if (personMap.getFingerPrint().equals(person.getFingerPrint())) {
                    return;
                }
            }
            UserDataManager.addPerson(BaseLingJiApplication.getContext(), person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as saveZiweiPerson with the tag "EightCharacters" and no time flag: the person is
     * added only if no stored person has the same fingerprint.
     */
    public static void saveBaziPerson(String json) {
        List<PersonMap> personMaps = UserDataManager.getAllPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject baziContent = new JSONObject(json);
            String date = baziContent.optString("date");
            int gender = baziContent.optInt("gender");
            String name = baziContent.optString("name");
            Date parsedDate = fullDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "EightCharacters");
            for (PersonMap personMap : personMaps) {
                if (personMap.getFingerPrint().equals(person.getFingerPrint())) {
                    return;
                }
            }
            UserDataManager.addPerson(BaseLingJiApplication.getContext(), person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as saveBaziPerson under the tag "viplibao".
     */
    public static void saveViplibaoPerson(String json) {
        List<PersonMap> personMaps = UserDataManager.getAllPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject viplibaoContent = new JSONObject(json);
            String date = viplibaoContent.optString("date");
            int gender = viplibaoContent.optInt("gender");
            String name = viplibaoContent.optString("name");
            Date parsedDate = fullDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "viplibao");
            for (PersonMap personMap : personMaps) {
                if (personMap.getFingerPrint().equals(person.getFingerPrint())) {
                    return;
                }
            }
            UserDataManager.addPerson(BaseLingJiApplication.getContext(), person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persons are deduplicated by getFingerPrint. A hehun record is added only when no existing
     * record already pairs both persons. Male is stored with gender 1 and female with gender 0.
     */
    public static void saveHehunPersons(String json) {
        List<PersonMap> personMaps = UserDataManager.getAllPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject hehunContent = new JSONObject(json);
            String maleDate = hehunContent.optString("maleDate");
            String femaleDate = hehunContent.optString("femaleDate");
            // getString throws JSONException for a missing name, unlike optString for the dates.
            // Either way the catch skips the whole save and nothing is added.
            String maleName = hehunContent.getString("maleName");
            String femaleName = hehunContent.getString("femaleName");
            Date parsedMaleDate = fullDateFormat.parse(maleDate);
            Calendar maleCalendar = Calendar.getInstance();
            maleCalendar.setTime(parsedMaleDate);
            // The gender is fixed at 1 for the male and 0 for the female, whatever the content
            // says. The record scan below tells the partners apart by the same two values.
            PersonMap malePerson = PersonMap.newInstance(maleName, 1, maleCalendar.getTimeInMillis(), 0, "EightCharacters");
            Date parsedFemaleDate = fullDateFormat.parse(femaleDate);
            Calendar femaleCalendar = Calendar.getInstance();
            femaleCalendar.setTime(parsedFemaleDate);
            PersonMap femalePerson = PersonMap.newInstance(femaleName, 0, femaleCalendar.getTimeInMillis(), 0, "EightCharacters");
            boolean isMalePersonValid = false;
            boolean isFemalePersonValid = false;
            // The else-if lets one stored person mark at most one side per step. The female check
            // only runs for entries that did not just match the male.
            for (PersonMap personMap : personMaps) {
                if (!isMalePersonValid && personMap.getFingerPrint().equals(malePerson.getFingerPrint())) {
                    isMalePersonValid = true;
                } else if (!isFemalePersonValid && personMap.getFingerPrint().equals(femalePerson.getFingerPrint())) {
                    isFemalePersonValid = true;
                }
            }
            // Both persons are made sure to exist before the record check. When a matching record
            // is already there, the method still returns after adding any missing person.
            if (!isMalePersonValid) {
                UserDataManager.addPerson(BaseLingJiApplication.getContext(), malePerson);
            }
            if (!isFemalePersonValid) {
                UserDataManager.addPerson(BaseLingJiApplication.getContext(), femalePerson);
            }
            List<RecordMap> recordMaps = UserDataManager.getAllRecords(BaseLingJiApplication.getContext());
            // Within a record, a gender 0 person counts as female and any other value as male. If
            // a record holds two people of one gender, the later one wins.
            for (RecordMap recordMap : recordMaps) {
                PersonMap malePersonInDb = null;
                PersonMap femalePersonInDb = null;
                for (PersonMap person : recordMap.getPersons()) {
                    if (person.getGender() == 0) {
                        femalePersonInDb = person;
                    } else {
                        malePersonInDb = person;
                    }
                }
                if (malePersonInDb != null && femalePersonInDb != null
                        && malePersonInDb.getFingerPrint().equals(malePerson.getFingerPrint())
                        && femalePersonInDb.getFingerPrint().equals(femalePerson.getFingerPrint())) {
                    return;
                }
            }
            // Reached only when no stored record pairs both fingerprints, so running the same
            // content twice adds one record.
            RecordMap newRecord = RecordMap.newInstance(malePerson, femalePerson);
            UserDataManager.addRecord(BaseLingJiApplication.getContext(), newRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * application is only set by onCreate, so a call before onCreate does nothing.
     */
    @Override
    public void onPayFinished() {
        if (application != null) {
            BaseLingJiApplication.setupWXPayFinish();
        }
    }

    /**
     * Stores serviceId, shopContent as the fingerprint, and importType in instance fields.
     * saveOrder and onOrderPaid read them, so this call must come first or they see null or stale
     * values from an earlier purchase.
     */
    @Override
    public void saveOrderInfo(Activity act, String serviceId, ServiceContent serviceContent, String sku, String importType, String shopName, String shopDesc, float price, String shopContent, int orderPlatformId, String prizeId, String prizeRuleId) {
        String tongsonMesssageSb = "Kestrel[serviceid:" + serviceId +
                ",fingerprint:" + shopContent +
                ",importtype:" + importType;
        payServiceId = serviceId;
        payFingerprint = shopContent;
        payImportType = importType;
    }

    /**
     * Does nothing here. Nothing is recorded when payment starts, only in saveOrderInfo.
     */
    @Override
    public void onPayStarted(Activity act, ServiceContent serviceContent, String sku, int orderPlatformId, String prizeId, String prizeRuleId) {}

    /**
     * The superclass context is cast to Activity, so a helper attached to any other kind of
     * Context throws ClassCastException here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseLingJiApplication) ((Activity) context).getApplication();
        "".equals(application.getUserService().getUserId());
        isDefaultChannel = ChannelUtils.getLocaleType((Activity) context) == 0;
    }

    /**
     * Final, so subclasses cannot replace it. Debug builds build a message containing
     * currentOrderId before every failure goes to onPayFailed.
     */
    @Override
    public final void onFailure(String signData, String errorCode) {
        if (DebugConfig.DEBUG) {
            new StringBuilder("--->\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25:").append(currentOrderId);
        }
        onPayFailed();
    }

    /**
     * One timestamp fills both time slots of the row. The stored import type and fingerprint come
     * from the fields saveOrderInfo set, the channel from the static channelId.
     */
    public final void saveOrder(String importtype, String serviceid, ServiceContent sc) {
        long l = System.currentTimeMillis();
        LingJiOrderData order = new LingJiOrderData(importtype, "", "", channelId, serviceid, sc.content, sc.version, payImportType, 0, payFingerprint, l, l);
        OrderStore.insertOrder(BaseLingJiApplication.getContext(), order);
    }

    /**
     * Passes the payment serial number to onPaySucceeded. onOrderPaid passes a service id through
     * the same method instead.
     */
    @Override
    public final void onSuccess(String serialNumber) {
        onPaySucceeded(serialNumber);
    }

    /**
     * Any cancel, whatever its payload, goes to onPayCancelled.
     */
    @Override
    public final void onCancel(String developerPayload) {
        onPayCancelled();
    }

    public final void onOrderPaid(String orderId) {
        // Mark the local order as finished and drop it from the pending store
        if (currentOrderId != null) {
            // Marks the local order as status 1 and writes it back before the pending row with the
            // same orderid is deleted from OrderStore.
            ScoreOrder order = LocalDataStore.getOrder(currentOrderId);
            order.status = 1;
            LocalDataStore.updateOrder(order);
            OrderStore.getInstance(BaseLingJiApplication.getContext()).deleteOrders("orderid=?", new String[]{currentOrderId});
        }
        // Success is reported with payServiceId, the value saveOrderInfo recorded, so it only
        // fires after that call.
        if (payServiceId != null) {
            onPaySucceeded(payServiceId);
        }
    }
}
