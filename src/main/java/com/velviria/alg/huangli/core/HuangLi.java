/*
 * Holds the attributes of one calendar day in public mutable fields. These cover the solar date as
 * a Calendar and as ints, a Lunar object plus lunar ints, cyclical numbers, week and holiday
 * flags, int codes, strings and Object data slots. It computes nothing, and values are assigned to
 * the fields directly. The copy constructor copies the fields one by one, and toString puts a
 * formatted solar date before a field dump.
 */
package com.velviria.alg.huangli.core;

import oms.mmc.numerology.Lunar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it and makes older serialized instances unreadable. The objects held in
 * lunar and the Object fields must also be serializable.
 */
public class HuangLi implements Serializable {
   /**
    * solar and the solarYear, solarMonth and solarDay ints are separate fields, and nothing here
    * keeps them in step. The same holds for lunar and the lunar ints.
    */
   public Calendar solar;
   public int solarYear;
   /**
    * Read as zero-based: getHuangliString prints solarMonth + 1, so a stored 0 appears as 1.
    */
   public int solarMonth;
   public int solarDay;
   public Lunar lunar;
   public int lunarYear;
   public int lunarMonth;
   public int lunarDay;
   public int lunarTime;
   public int cyclicalYear;
   public int cyclicalMonth;
   public int cyclicalDay;
   public int cyclicalTime;
   public boolean isLeapMonth;
   public int maxLunarDays;
   public int week;
   public int weekOfMonth;
   public boolean isLastWeek;
   public boolean isWeekEnd;
   public boolean isHoliday;
   public boolean isPublicHoliday;
   public boolean isTiaoXiu;
   public int wuxing;
   public int xingxiu;
   public int jianchu;
   public int animal;
   public int xingshen;
   /**
    * These fields, along with luJin, luHu, liuyao, jinfujing and wuhou below, start at -1 rather
    * than Java's default 0 until assigned.
    */
   public int jie = -1;
   public int qi = -1;
   public int jieqi = -1;
   public Calendar qiInMonth;
   public Calendar jieInMonth;
   public String taishen;
   public String jishen;
   public String xiongshen;
   public Object yidata = null;
   public Object yidataExt = null;
   public Object jidata = null;
   public Object jidataExt = null;
   public int xishenfw;
   public int guishenfw;
   public int yinguishenfw;
   public int caishenfw;
   public int shengmenfw;
   /**
    * Stays null until assigned. Arrays.toString prints "null" for it, but for an int[][] each row
    * prints as an identity such as [I@... rather than numbers.
    */
   public int[][] feixing = null;
   public String fujiu;
   public int[] shichenxiongji = null;
   public int animalns;
   public int animalfw;
   public int animalzc;
   public boolean isFenghuang;
   public boolean isQilin;
   public boolean isTanbing;
   public int luJin = -1;
   public int luHu = -1;
   public int liuyao = -1;
   public int jinfujing = -1;
   public int wuhou = -1;
   public String wuhouStr;

   public HuangLi() {
   }

   /**
    * Shallow copy: the Calendars, Lunar, arrays and data Objects are shared with item, so mutating
    * solar or a feixing row through either instance shows in both. A null item throws
    * NullPointerException on its first read.
    */
   public HuangLi(HuangLi item) {
      this.solar = item.solar;
      this.solarYear = item.solarYear;
      this.solarMonth = item.solarMonth;
      this.solarDay = item.solarDay;
      this.lunar = item.lunar;
      this.lunarYear = item.lunarYear;
      this.lunarMonth = item.lunarMonth;
      this.lunarDay = item.lunarDay;
      this.lunarTime = item.lunarTime;
      this.cyclicalYear = item.cyclicalYear;
      this.cyclicalMonth = item.cyclicalMonth;
      this.cyclicalDay = item.cyclicalDay;
      this.cyclicalTime = item.cyclicalTime;
      this.isLeapMonth = item.isLeapMonth;
      this.maxLunarDays = item.maxLunarDays;
      this.week = item.week;
      this.weekOfMonth = item.weekOfMonth;
      this.isLastWeek = item.isLastWeek;
      this.isWeekEnd = item.isWeekEnd;
      this.isHoliday = item.isHoliday;
      this.isPublicHoliday = item.isPublicHoliday;
      this.isTiaoXiu = item.isTiaoXiu;
      this.wuxing = item.wuxing;
      this.xingxiu = item.xingxiu;
      this.jianchu = item.jianchu;
      this.animal = item.animal;
      this.xingshen = item.xingshen;
      this.jie = item.jie;
      this.qi = item.qi;
      this.jieqi = item.jieqi;
      this.qiInMonth = item.qiInMonth;
      this.jieInMonth = item.jieInMonth;
      this.taishen = item.taishen;
      this.jishen = item.jishen;
      this.xiongshen = item.xiongshen;
      this.yidata = item.yidata;
      this.yidataExt = item.yidataExt;
      this.jidata = item.jidata;
      this.jidataExt = item.jidataExt;
      this.xishenfw = item.xishenfw;
      this.guishenfw = item.guishenfw;
      this.yinguishenfw = item.yinguishenfw;
      this.caishenfw = item.caishenfw;
      this.shengmenfw = item.shengmenfw;
      this.feixing = item.feixing;
      this.fujiu = item.fujiu;
      this.shichenxiongji = item.shichenxiongji;
      this.animalns = item.animalns;
      this.animalfw = item.animalfw;
      this.animalzc = item.animalzc;
      this.isFenghuang = item.isFenghuang;
      this.isQilin = item.isQilin;
      this.isTanbing = item.isTanbing;
      this.luHu = item.luHu;
      this.luJin = item.luJin;
      this.liuyao = item.liuyao;
      this.jinfujing = item.jinfujing;
      this.wuhou = item.wuhou;
      this.wuhouStr = item.wuhouStr;
   }

   @Override
   public String toString() {
      return getHuangliString(this) + "HuangLi{solar=" + this.solar + ", solarYear=" + this.solarYear + ", solarMonth=" + this.solarMonth + ", solarDay=" + this.solarDay + ", lunar=" + this.lunar + ", lunarYear=" + this.lunarYear + ", lunarMonth=" + this.lunarMonth + ", lunarDay=" + this.lunarDay + ", lunarTime=" + this.lunarTime + ", cyclicalYear=" + this.cyclicalYear + ", cyclicalMonth=" + this.cyclicalMonth + ", cyclicalDay=" + this.cyclicalDay + ", cyclicalTime=" + this.cyclicalTime + ", isLeapMonth=" + this.isLeapMonth + ", maxLunarDays=" + this.maxLunarDays + ", week=" + this.week + ", weekOfMonth=" + this.weekOfMonth + ", isLastWeek=" + this.isLastWeek + ", isWeekEnd=" + this.isWeekEnd + ", isHoliday=" + this.isHoliday + ", isPublicHoliday=" + this.isPublicHoliday + ", isTiaoXiu=" + this.isTiaoXiu + ", wuxing=" + this.wuxing + ", xingxiu=" + this.xingxiu + ", jianchu=" + this.jianchu + ", animal=" + this.animal + ", xingshen=" + this.xingshen + ", jie=" + this.jie + ", qiInMonth=" + this.qiInMonth + ", jieInMonth=" + this.jieInMonth + ", taishen=\'" + this.taishen + '\'' + ", jishen=\'" + this.jishen + '\'' + ", xiongshen=\'" + this.xiongshen + '\'' + ", yidata=" + this.yidata + ", yidataExt=" + this.yidataExt + ", jidata=" + this.jidata + ", jidataExt=" + this.jidataExt + ", xishenfw=" + this.xishenfw + ", guishenfw=" + this.guishenfw + ", yinguishenfw=" + this.yinguishenfw + ", caishenfw=" + this.caishenfw + ", shengmenfw=" + this.shengmenfw + ", feixing=" + Arrays.toString(this.feixing) + ", fujiu=\'" + this.fujiu + '\'' + ", shichenxiongji=" + Arrays.toString(this.shichenxiongji) + ", animalns=" + this.animalns + ", animalfw=" + this.animalfw + ", animalzc=" + this.animalzc + ", isFenghuang=" + this.isFenghuang + ", isQilin=" + this.isQilin + ", isTanbing=" + this.isTanbing + ", luJin=" + this.luJin + ", luHu=" + this.luHu + ", liuyao=" + this.liuyao + ", jinfujing=" + this.jinfujing + '}';
   }

   private static String getHuangliString(HuangLi huangli) {
      // Pads the year to width 4 and month and day to width 2 with spaces, using the default
      // locale. For example, solarYear 5, solarMonth 0 and solarDay 3 fill the slots as "   5", "
      // 1" and " 3".
      return String.format("公历：%4d年%2d月%2d日", new Object[]{Integer.valueOf(huangli.solarYear), Integer.valueOf(huangli.solarMonth + 1), Integer.valueOf(huangli.solarDay)});
   }
}
