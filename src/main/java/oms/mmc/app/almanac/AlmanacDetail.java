/*
 * Raw almanac values for one date, kept as numbers, indices and Calendar objects rather than text,
 * and exposed through the AlmanacInfo getters. The fields have no setters and are written directly
 * by code in this package. AlmanacManager uses the indices to look up localized strings in
 * resource arrays, so each index must lie inside the array it selects. Index fields that start at
 * -1 have no value yet; getDayAlmanac checks for -1 only in indexJieQi.
 */
package oms.mmc.app.almanac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

public final class AlmanacDetail implements AlmanacInfo
{

	 /**
	  * One value per two-hour period; getDayAlmanac turns -1 and 1 into labels and reads the
	  * array's length, so it must not be null when a day view is built.
	  */
	 int[] shiChenXiongJi;
     int[][] jiuGongFeiXing;
     public String yiStr;
     public String jiStr;
     /**
      * Indices into the almanac_fanwei array; the constructor sets them to -1, and they must be
      * set to valid indices before getDayAlmanac runs, or the lookup throws
      * ArrayIndexOutOfBoundsException.
      */
     int xiShenFanWei;
     int guiShenFanWei;
     int caiShenFanWei;
     int shenMenFanWei;
     int lunarTime;
     String taiShen;
     String jiShen;
     String xiongShen;
     /**
      * Starts empty; getDayAlmanac copies it into AlmanacData.jieQi and puts a newline before the
      * solar term text only when this text is non-empty.
      */
     String fuJiu;
     Calendar calendar;
     public Lunar lunar;
     
     int chuxiangGui;
     int shenmenGui;
     int solarYear;
     int solarMonth;
     public int solarDay;
     public int lunarYear;
     public int lunarMonth;
     public int lunarDay;
     /**
      * Cycle numbers; getDayAlmanac takes the day's stem index as cyclicalDay % 10 and its branch
      * index as cyclicalDay % 12, e.g. 23 gives 3 and 11.
      */
     int cyclicalYear;
     int cyclicalMonth;
     int cyclicalDay;
     int cyclicalTime;
     boolean isLeapMonth;
     /**
      * Length of the lunar month: 30 selects one size suffix for AlmanacData.lunar, and any other
      * value selects the other.
      */
     int lunarMaxDay;
     /**
      * Index into both the almanac_week_cn and almanac_week_en arrays.
      */
     int week;
     int weekOfMonth;
     boolean weekEnd;
     /**
      * getDayAlmanac can set this to true after construction when the day gets an image id.
      */
     boolean isHoliday;
     boolean isDiaoXiu; //是否是调休的
     boolean isPublicHoliday;
     
     int indexWuXing;
     /**
      * indexXingXiu and indexJianChu select from the space-separated almanac_xingxiu and
      * almanac_jianchu strings after they are split.
      */
     int indexXingXiu;  //星宿
     int indexJianChu;
     /**
      * Solar term index, or -1 when the day has none. getDayAlmanac uses jieQiTime for even values
      * and zhongQi for odd ones, and tries the value plus 900 as an image id.
      */
     public int indexJieQi;
     int zhiRiXingShen;
     int zhengCongAnimal;
     int animal;
     /**
      * AlmanacManager reads only the first entry, for its name, type and id.
      */
     public List<Festival> festivals;
     List<Festival> festivalsInternal;
     /**
      * Read only for an odd indexJieQi; its hour and minute become the time shown in the solar
      * term text.
      */
     Calendar zhongQi; //中气
     Calendar jieQiTime; //节气
     
     @Override
     public final String getYi() {
         return yiStr;
     }

     @Override
     public final String getJi() {
         return jiStr;
     }

     @Override
     public final int getAnimal() {
         return animal;
     }

     @Override
     public final int getZhengCongAnimal() {
         return zhengCongAnimal;
     }

     @Override
     public final int getSolarYear() {
         return solarYear;
     }

     @Override
     public final int getSolarMonth() {
         return solarMonth;
     }

     @Override
     public final int getSolarDay() {
         return solarDay;
     }


     @Override
     public final int getLunarDay() {
         return lunarDay;
     }

     @Override
     public final int getLunarMonth()
     {
        return lunarMonth;
     }
     
     @Override
     public final boolean isHoliday() {
         return isHoliday;
     }

     @Override
     public final boolean isDiaoXiu() {
         return isDiaoXiu;
     }

     @Override
     public final String getTaiShen() {
         return taiShen;
     }

     @Override
     public final String getJiShen() {
         return jiShen;
     }

     @Override
     public final String getXiongShen() {
         return xiongShen;
     }

     /**
      * Returns the stored list itself, not a copy, as getJiuGongFeiXing does with its array.
      */
     @Override
     public final List<Festival> getFestivals() {
         return festivals;
     }

     @Override
     public final boolean isPublicHoliday() {
         return isPublicHoliday;
     }

     @Override
     public final int[][] getJiuGongFeiXing() {
         return jiuGongFeiXing;
     }

    
     @Override
     public final String toString() {
         return (new StringBuilder("HuangLi [festivalList=")).append(festivals).append(", calendar=").append(calendar).append(", lunar=").append(lunar).append(", indexWuXing=").append(indexWuXing).append(", indexXingXiu=").append(indexXingXiu).append(", indexJianChu=").append(indexJianChu).append(", animal=").append(animal).append(", zhengCongAnimal=").append(zhengCongAnimal).append(", zhiRiXingShen=").append(zhiRiXingShen).append(", solarYear=").append(solarYear).append(", solarMonth=").append(solarMonth).append(", solarDay=").append(solarDay).append(", lunarYear=").append(lunarYear).append(", lunarMonth=").append(lunarMonth).append(", lunarDay=").append(lunarDay).append(", lunarTime=").append(lunarTime).append(", cyclicalYear=").append(cyclicalYear).append(", cyclicalMonth=").append(cyclicalMonth).append(", cyclicalDay=").append(cyclicalDay).append(", cyclicalTime=").append(cyclicalTime).append(", isLeapMonth=").append(isLeapMonth).append(", lunarMaxDay=").append(lunarMaxDay).append(", week=").append(week).append(", weekOfMonth=").append(weekOfMonth).append(", weekEnd=").append(weekEnd).append(", isHoliday=").append(isHoliday).append(", isPublicHoliday=").append(isPublicHoliday).append(", isDiaoXiu=").append(isDiaoXiu).append(", indexJieQi=").append(indexJieQi).append(", zhongQi=").append(zhongQi).append(", jieQi=").append(jieQiTime).append(", taiShen=").append(taiShen).append(", jiShen=").append(jiShen).append(", xiongShen=").append(xiongShen).append(", yiStr=").append(yiStr).append(", jiStr=").append(jiStr).append(", xiShenFanWei=").append(xiShenFanWei).append(", guiShenFanWei=").append(guiShenFanWei).append(", caiShenFanWei=").append(caiShenFanWei).append(", shenMenFanWei=").append(shenMenFanWei).append(", jiuGongFeiXing=").append(Arrays.toString(jiuGongFeiXing)).append(", fuJiu=").append(fuJiu).append(", shiChenXiongJi=").append(Arrays.toString(shiChenXiongJi)).append("]").toString();
     }
     
     /**
      * Festival lists start empty, the direction and solar term indices start at -1, and fuJiu
      * starts empty; every other field keeps the Java default of 0, false or null until it is
      * written.
      */
     AlmanacDetail()
     {
         festivals = null;
         festivalsInternal = null;
         isPublicHoliday = false;
         isDiaoXiu = false;
         xiShenFanWei = -1;
         guiShenFanWei = -1;
         caiShenFanWei = -1;
         shenMenFanWei = -1;
         festivals = new ArrayList<>();
         festivalsInternal = new ArrayList<>();
         indexJieQi = -1;
         fuJiu = "";
     }
}
