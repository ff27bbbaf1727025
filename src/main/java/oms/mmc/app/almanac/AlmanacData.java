/*
 * Display-ready data for one almanac day. AlmanacManager wraps an AlmanacDetail in it and fills
 * the public text fields with localized strings built from the detail's indices. Every AlmanacInfo
 * getter is forwarded to the wrapped object. The month view fills only lunarDay, lunarDerived and
 * position. The day view fills many text fields, the two coloured texts and caiTuId. toString
 * lists the text fields and then the wrapped object's own toString.
 */
package oms.mmc.app.almanac;

import android.text.SpannableString;

import java.util.Arrays;
import java.util.List;

public final class AlmanacData implements AlmanacInfo
{

	 /**
	  * Label for the twelve two-hour periods; when the day is today, the character for the current
	  * period is coloured blue.
	  */
	 public SpannableString shiErShichenText;
	 /**
	  * Image id from a festival or solar term that AlmanacManager found in its configured id set;
	  * -1 means no image.
	  */
	 public int caiTuId;
	 /**
	  * Luck labels built from shichenJiXiong and separated by single spaces; getDayAlmanac builds
	  * the text and highlights the current period.
	  */
	 public SpannableString jiXiongText;
	 String sunTime;
	 String dayTime;
	 String yueluo;
	 String yuechu;
	 String yuezhong;
	 
	 String zhongtian;
	 
	 String riluo;
	 String richu;
     /**
      * Raw values per period taken from the detail: -1 and 1 each produce a label in jiXiongText,
      * and other values produce none.
      */
     public int[] shichenJiXiong;
     int chongshaNs;
     int chongshaFangwei;
     public String calendar;
     public String enMonth;
     public String lunar;
     public String cyclicalYear;
     public String cyclicalMonth;
     public String cyclicalDay;
     public String cyclicalTime;
     public String zhengChong;
     public String weekCN;
     public String weekEN;
     public String lunarDate;
     /**
      * In the month view this holds the cell label: a festival name, a solar term name, or a lunar
      * day or month name.
      */
     public String lunarDay="";
     public String wuXing;
     public String xingXiu;
     public String jianChu;
     public String jieQi;
     public String tianGanWuXing;
     public String diZhiWuXing;
     public String zhiRiXingShen;
     public String xiShenFanWei;
     public String guiShenFanWei;
     public String caiShenFanWei;
     public String shenMenFanWei;
     /**
      * True only when the month view fell back to the lunar day or month name because no festival
      * or solar term text applied.
      */
     boolean lunarDerived;
     /**
      * Set by getMonthAlmanac: day 1 gets minus the weekday offset, and each later day gets one
      * more, e.g. an offset of 3 gives -3, -2, -1, 0 and so on.
      */
     public int position;
     String tianliang;
     String tianhei;
     /**
      * Source of every AlmanacInfo value; it is stored as given, so a null info makes each
      * forwarded getter throw NullPointerException.
      */
     AlmanacInfo huangLi;
     
     /**
      * Sets every public String field to empty so the fields can be displayed or concatenated
      * without null checks, and sets caiTuId to -1 for no image; the SpannableString fields and
      * the package-private time strings stay null until assigned.
      */
     public AlmanacData(AlmanacInfo info)
     {
         calendar = "";
         enMonth = "";
         lunar = "";
         cyclicalYear = "";
         cyclicalMonth = "";
         cyclicalDay = "";
         cyclicalTime = "";
         zhengChong = "";
         weekCN = "";
         weekEN = "";
         lunarDate = "";
         wuXing = "";
         xingXiu = "";
         jianChu = "";
         jieQi = "";
         tianGanWuXing = "";
         diZhiWuXing = "";
         zhiRiXingShen = "";
         xiShenFanWei = "";
         guiShenFanWei = "";
         caiShenFanWei = "";
         shenMenFanWei = "";
         caiTuId = -1;
         huangLi = info;
     }
     
     @Override
     public final String getYi() {
         return huangLi.getYi();
     }

     @Override
     public final String getJi() {
         return huangLi.getJi();
     }

     @Override
     public final int getAnimal()
     {
         return huangLi.getAnimal();
     }

     @Override
     public final int getZhengCongAnimal()
     {
         return huangLi.getZhengCongAnimal();
     }

     @Override
     public final int getSolarYear() {
         return huangLi.getSolarYear();
     }

     @Override
     public final int getSolarMonth() {
         return huangLi.getSolarMonth();
     }

     @Override
     public final int getSolarDay() {
         return huangLi.getSolarDay();
     }

     @Override
     public final int getLunarMonth() {
         return huangLi.getLunarMonth();
     }

     @Override
     public final int getLunarDay() {
         return huangLi.getLunarDay();
     }

     /**
      * Reads the wrapped object on each call, so when getDayAlmanac later sets isHoliday to true
      * on the detail, that shows here.
      */
     @Override
     public final boolean isHoliday() {
         return huangLi.isHoliday();
     }

     @Override
     public final String getTaiShen() {
         return huangLi.getTaiShen();
     }

     @Override
     public final String getJiShen() {
         return huangLi.getJiShen();
     }

     @Override
     public final String getXiongShen() {
         return huangLi.getXiongShen();
     }

     @Override
     public final List<Festival> getFestivals() {
         return huangLi.getFestivals();
     }

     @Override
     public final int[][] getJiuGongFeiXing() {
         return huangLi.getJiuGongFeiXing();
     }

     @Override
     public final boolean isDiaoXiu()
     {
         return huangLi.isDiaoXiu();
     }

     @Override
     public final boolean isPublicHoliday() {
         return huangLi.isPublicHoliday();
     }

     /**
      * String fields that were never set print as null, because StringBuilder.append writes null
      * for a null String; Arrays.toString also prints null for a null shichenJiXiong.
      */
     @Override
     public final String toString()
     {
          StringBuilder stringbuilder = new StringBuilder();
          stringbuilder.append("AlmanacData{");
          stringbuilder.append("calendarStr='").append(calendar).append("', ");
          stringbuilder.append("enMonthStr='").append(enMonth).append("', ");
          stringbuilder.append("lunarStr='").append(lunar).append("', ");
          stringbuilder.append("cyclicalYearStr='").append(cyclicalYear).append("', ");
          stringbuilder.append("cyclicalMonthStr='").append(cyclicalMonth).append("', ");
          stringbuilder.append("cyclicalDayStr='").append(cyclicalDay).append("', ");
          stringbuilder.append("cyclicalTimeStr='").append(cyclicalTime).append("', ");
          stringbuilder.append("zhengChongStr='").append(zhengChong).append("', ");
          stringbuilder.append("weekCNStr='").append(weekCN).append("', ");
          stringbuilder.append("weekENStr='").append(weekEN).append("', ");
          stringbuilder.append("lunarDateStr='").append(lunarDate).append("', ");
          stringbuilder.append("lunarDayStr='").append(lunarDay).append("', ");
          stringbuilder.append("wuXingStr='").append(wuXing).append("', ");
          stringbuilder.append("xingXiuStr='").append(xingXiu).append("', ");
          stringbuilder.append("jianChuStr='").append(jianChu).append("', ");
          stringbuilder.append("jieQiStr='").append(jieQi).append("', ");
          stringbuilder.append("tianGanWuXingStr='").append(tianGanWuXing).append("', ");
          stringbuilder.append("diZhiWuXingStr='").append(diZhiWuXing).append("', ");
          stringbuilder.append("zhiRiXingShenStr='").append(zhiRiXingShen).append("', ");
          stringbuilder.append("xiShenFanWeiStr='").append(xiShenFanWei).append("', ");
          stringbuilder.append("guiShenFanWeiStr='").append(guiShenFanWei).append("', ");
          stringbuilder.append("caiShenFanWeiStr='").append(caiShenFanWei).append("', ");
          stringbuilder.append("shenMenFanWeiStr='").append(shenMenFanWei).append("', ");
          stringbuilder.append("richu='").append(richu).append("', ");
          stringbuilder.append("riluo='").append(riluo).append("', ");
          stringbuilder.append("zhongtian='").append(zhongtian).append("', ");
          stringbuilder.append("yueluo='").append(yueluo).append("', ");
          stringbuilder.append("yuechu='").append(yuechu).append("', ");
          stringbuilder.append("yuezhong='").append(yuezhong).append("', ");
          stringbuilder.append("tianliang='").append(tianliang).append("', ");
          stringbuilder.append("tianhei='").append(tianhei).append("', ");
          stringbuilder.append("sunTime='").append(sunTime).append("', ");
          stringbuilder.append("dayTime='").append(dayTime).append("', ");
          stringbuilder.append("shichenjixiong=").append(Arrays.toString(shichenJiXiong)).append(", ");
          stringbuilder.append("position=").append(position).append(", ");
          stringbuilder.append("caiTuId=").append(caiTuId).append(", ");
          stringbuilder.append("huangli=").append(huangLi);
          stringbuilder.append('}');
          return stringbuilder.toString();
     }
}
