/*
 * Derives star-based data for one birth. getStarIds builds a Ziwei chart from the lunar birth and
 * sex and collects the level 0 or 1 stars of the life palace; if there are none, it uses the
 * palace six positions on instead. getXingFuData looks up one combined entry for the whole id set.
 * getTaiduList and getJianyiList look up one text per id, so their arrays match the ids index for
 * index. Every public call rebuilds the chart and rereads the data.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanCellView;
import oms.mmc.numerology.Lunar;

/**
 * 八字合婚内容数据获取类
 */
public final class BazihehunContent {
    /**
     * 排除杂星，选定主星（级别为0或1的星曜）
     */
    private static List<Star> filterMainStars(GongData g) {
        // Stars of any level other than 0 or 1 are dropped, and the palace's order is kept.
        List<Star> stars = g.stars;
        List<Star> filters = new ArrayList<Star>();
        for (Star star : stars) {
            if (star.level == 0
                    || star.level == 1) {
                filters.add(star);
            }
        }
        return filters;
    }

    /**
     * 获得星福对象
     */
    public static XingFuData getXingFuData(Context context,
                                           Lunar lunarBirth, int sex) {
        XingFuData result = null;
        // All ids go into one lookup, which gives null when no entry matches or the read fails.
        Integer[] xingids = getStarIds(context, lunarBirth, sex);

        // 获得星福
        XingFuReader xingfu_reader = new XingFuReader(context);
        result = xingfu_reader.getXingFu(xingids);

        return result;
    }

    /**
     * 获得星曜态度
     */
    public static String[] getTaiduList(Context context, Lunar lunarBirth,
                                        int sex) {
        Integer[] xingids = getStarIds(context, lunarBirth, sex);
        DuiouReader duoiouReader = new DuiouReader(context);
        // One slot per star id. A slot stays null when the read fails for that id, and no ids
        // gives an empty array.
        String[] contents = new String[xingids.length];
        for (int i = 0; i < xingids.length; i++) {
            String item_content = duoiouReader.getTaidu(xingids[i]);
            contents[i] = item_content;
        }
        return contents;
    }

    /**
     * 获得星曜建议
     */
    public static String[] getJianyiList(Context context, Lunar lunarBirth,
                                         int sex) {
        Integer[] xingids = getStarIds(context, lunarBirth, sex);
        JianyiReader jianyiReader = new JianyiReader(context);
        // Same layout as the taidu list: one slot per id, null where the read fails.
        String[] contents = new String[xingids.length];
        for (int i = 0; i < xingids.length; i++) {
            String item_content = jianyiReader.getJianyi(xingids[i]);
            contents[i] = item_content;
        }
        return contents;
    }

    /**
     * @return 星曜ID列表
     */
    public static Integer[] getStarIds(Context context,
                                        Lunar lunarBirth, int sex) {
        // 获得紫微命盘
        MingGongFactory ziweiFactory = MingGongFactory.getInstance(context);
        MingPan pan = ziweiFactory.createMingPan(lunarBirth, sex);
        // 获得【命位】宫，整理主要的星曜
        GongData miningGong = pan.getGong(pan.lifeGong);

        List<Star> mainStars = filterMainStars(miningGong); // 仅主星
        if (mainStars.isEmpty()) {
            // 【命位】没有星时，分析【迁移】宫
            GongData qianyiGong = pan
                    .getGong(MingPanCellView.wrapIndex12(pan.lifeGong + 6));
            mainStars = filterMainStars(qianyiGong);
        }
        // If neither palace has a level 0 or 1 star, this array is empty, and callers get empty
        // text arrays.
        Integer[] xingids = new Integer[mainStars.size()];
        for (int i = 0; i < mainStars.size(); i++) {
            xingids[i] = mainStars.get(i).starId;
        }
        return xingids;
    }

}
