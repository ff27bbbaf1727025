/*
 * Maps a 1-based position to one of twelve zodiac entries and uses that index either to start a
 * purchase or to check whether one exists. Both operations pick the index through monthIndexes,
 * then choose product ids from LingJiPayHelper arrays by the is2014 flag, so they agree for the
 * same arguments. addPayCallback keeps a lazily created list of PayOperations for other code to
 * read.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.pay.PayOperations;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

/**
 * 支付管理类
 */
public final class ShengXiaoPayManager {
    /**
     * Set from the Activity passed to the constructor; hasPurchased reads the package name from
     * it.
     */
    private Context context = null;

    /**
     * 支付回调List
     */
    public List<PayOperations> payCallbacks;

    public ShengXiaoPayManager(Activity context) {
        this.context = context;
        payCallbacks = null;
    }

    static final String[] zodiacNames = new String[]{"\u9f20", "\u725b", "\u864e", "\u5154", "\u9f99", "\u86c7", "\u9a6c", "\u7f8a",
            "\u7334", "\u9e21", "\u72d7", "\u732a"};
    /**
     * Position 1 maps to index 8, position 9 to index 0 and position 10 to index 11; month must be
     * 1 to 12, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    static int[] monthIndexes = {8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10, 9};// 序号到生肖下标的转换表

    /**
     * 开启详细的运程
     *
     * @param month  从1开始的序号
     * @param is2014 true为鸡年运程，false为猴年运程
     */
    public final void openYunchengDetail(final Activity activity, final int month, final float price, final boolean is2014) {
        // Example: month 3 gives monthIndexes[2] = 6, which then indexes the name table and the id
        // arrays.
        final int zodiacIndex = monthIndexes[month - 1];
        final String zodiacName = zodiacNames[zodiacIndex];
        String projectName = is2014 ? "\u9e21\u5e74\u8fd0\u7a0b" : "\u7334\u5e74\u8fd0\u7a0b";
        projectName = ChannelUtils.buildUserAgent(context, projectName, zodiacName + "\u6d41\u5e74\u6d41\u6708\u8fd0\u7a0b");
        String title = is2014 ? "\u8d2d\u4e702017\u9e21\u5e74\u8fd0\u7a0b" : "\u8d2d\u4e702016\u7334\u5e74\u8fd0\u7a0b";
        // True picks shengxiao2017LiuyueIds and sectionIdsB, false the 2016 ids and sectionIdsA;
        // each array must have an entry at zodiacIndex.
        String lingjiId = is2014 ? LingJiPayHelper.shengxiao2017LiuyueIds[zodiacIndex] : LingJiPayHelper.shengxiao2016LiuyueIds[zodiacIndex];
        String sectionUmengId = is2014 ? ProductCodes.sectionIdsB[zodiacIndex] : ProductCodes.sectionIdsA[zodiacIndex];
        if (DebugConfig.DEBUG)
            new StringBuilder("\u8d2d\u4e70:").append(zodiacIndex).append("-->").append(zodiacName).append("  id:").append(lingjiId);
        LingJiPayHelper.startYuncheng2014Pay(activity, lingjiId, projectName, title, price, sectionUmengId);
    }

    /**
     * <p>
     * 添加支付回调行为 </>
     */
    public final void addPayCallback(PayOperations payCallback) {
        // Created on first add, so payCallbacks stays null until a callback is added.
        if (payCallbacks == null)
            payCallbacks = new ArrayList<>();
        payCallbacks.add(payCallback);
    }

    /**
     * 用来判断用户是否已购买该生肖的运程，gm2包始终视为已购买
     *
     * @param month  从1开始的序号
     * @param is2014 true为鸡年运程，false为猴年运程
     */
    public final boolean hasPurchased(final int month, final boolean is2014) {
        // When the running package name equals this string, the lookup is skipped and the result
        // is always true.
        if (!"oms.mmc.fortunetelling_gm2".equals(context.getPackageName())) {
            final int zodiacIndex = monthIndexes[month - 1];
            final String zodiacName = zodiacNames[zodiacIndex];
            String lingjiId = is2014 ? LingJiPayHelper.shengxiao2017LiuyueIds[zodiacIndex] : LingJiPayHelper.shengxiao2016LiuyueIds[zodiacIndex];
            new StringBuilder("\u8d2d\u4e70:").append(zodiacIndex).append("-->").append(zodiacName).append("  id:").append(lingjiId);
            String[] ids = LingJiPayHelper.getYuncheng2014ServiceIds();
            // Returns true on the first exact string match; an empty id array falls through to
            // false.
            for (String id : ids) {
                if (id.equals(lingjiId))
                    return true;
            }

            return false;
        } else {
            return true;
        }

    }


}
