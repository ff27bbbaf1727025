package com.velviria.alg.huangli.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * Works out one day of the almanac: the dates and pillars, the 建除 value star of the day, the
 * 黄道/黑道 luck of the twelve double-hours, and (with a data source) the day's yi/ji from the
 * entry {@code yiji.txt}: twelve lines, one per 建除 star, "yi#yi|ji#ji". A 岁破 day (day branch
 * opposite the year branch) is 大事不宜 whatever the star.
 */
public final class HuangLiFactory {

    /** The application context; HuangLiResources reads assets through it. */
    public static Object applicationContext;

    public enum YIJI { WUYONG, SUIPO, SHANGSHUO, BUYI }

    public enum YI_EXT { RUZHAI }

    /** 青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈: 1 黄道 (lucky), 0 黑道. */
    private static final int[] HUANGDAO = {1, 1, 0, 0, 1, 1, 0, 1, 0, 0, 1, 0};

    private final int type;
    private final StreamSource source;

    private HuangLiFactory(int type, StreamSource source) {
        this.type = type;
        this.source = source;
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static HuangLiFactory create(int type) {
        return new HuangLiFactory(type, null);
    }

    public static HuangLiFactory createWithDataSource(int type, HuangLiDataSource source) {
        return new HuangLiFactory(type, source);
    }

    public HuangLi getHuangLi(Calendar solar) {
        Lunar lunar = CalendarUtil.solarToLunar(solar);
        HuangLi h = new HuangLi();
        h.solar = solar;
        h.solarYear = solar.get(Calendar.YEAR);
        h.solarMonth = solar.get(Calendar.MONTH);
        h.solarDay = solar.get(Calendar.DAY_OF_MONTH);
        h.week = solar.get(Calendar.DAY_OF_WEEK);
        h.lunar = lunar;
        h.lunarYear = lunar.getLunarYear();
        h.lunarMonth = lunar.getLunarMonth();
        h.lunarDay = lunar.getLunarDay();
        h.lunarTime = lunar.getLunarTime();
        h.isLeapMonth = lunar.getLunarMonth() > 12;
        h.cyclicalYear = lunar.getCyclicalYear();
        h.cyclicalMonth = lunar.getCyclicalMonth();
        h.cyclicalDay = lunar.getCyclicalDay();
        h.cyclicalTime = lunar.getCyclicalTime();
        h.animal = lunar.getAnimal();

        int dayZhi = h.cyclicalDay % 12;
        int monthZhi = h.cyclicalMonth % 12;
        int yearZhi = h.cyclicalYear % 12;
        h.jianchu = (dayZhi - monthZhi + 12) % 12;

        // 青龙 starts at 申 on 子/午 days, at 戌 on 丑/未 days, and two branches on per day pair.
        int start = (8 + 2 * (dayZhi % 6)) % 12;
        h.shichenxiongji = new int[12];
        for (int hour = 0; hour < 12; hour++) {
            h.shichenxiongji[hour] = HUANGDAO[(hour - start + 12) % 12];
        }

        if (dayZhi == (yearZhi + 6) % 12) {
            h.yidata = YIJI.SUIPO;
            h.jidata = YIJI.BUYI;
        } else if (source != null) {
            String line = readLine(source.openStream("yiji.txt"), h.jianchu);
            if (line != null && line.contains("|")) {
                h.yidata = line.substring(0, line.indexOf('|'));
                h.jidata = line.substring(line.indexOf('|') + 1);
            }
        }
        return h;
    }

    private static String readLine(InputStream in, int index) {
        if (in == null) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            int i = 0;
            while ((line = reader.readLine()) != null) {
                if (i++ == index) {
                    return line.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
