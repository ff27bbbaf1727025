/*
 * Computes today's almanac through AlmanacCalculator and stores it in the private preferences file
 * "lingji_huangli_data": the cleaned yi and ji texts, the solar day of month and a lunar-date
 * display line. updateHuangli is the only caller of the private setters. The public getters read
 * the stored values back and return an empty string or 0 when given a null context or when nothing
 * has been stored. Every method goes through one static SharedPreferences handle, which initPrefs
 * opens on first use from the first non-null context it receives.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import oms.mmc.app.almanac.AlmanacCalculator;
import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacDetail;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.numerology.Lunar;

/**
 * Caches the current day's almanac (huangli) texts in shared preferences.
 */
public final class AlmanacUtil {

    /**
     * Both this field and almanacDay below are rebuilt on every updateHuangli call, and almanacDay
     * is replaced only when a refresh runs.
     */
    private static AlmanacCalculator almanac; 

    private static AlmanacData almanacDay;

    private static SharedPreferences prefs = null;
    private static final byte[] lock = new byte[0];

    private static Calendar calendar = Calendar.getInstance();

    /**
     * Recomputes only when today's date differs from the stored one; the stored date starts at
     * 0, so the first call always writes.
     */
    public static void updateHuangli(Context context) {
        String mYi = "";
        String mJi = "";
        almanac = new AlmanacCalculator(context);
        almanac.init();
        almanac.calcYiJi = true;
        calendar = Calendar.getInstance();
        AlmanacDetail aAlmadetail = almanac.getDayDetail(calendar);
        // The day part comes from the almanac detail's solarDay, not from the Calendar's own
        // day-of-month field.
        int day = almanac.getDayDetail(calendar).solarDay;
        // Packs the date into one decimal number: year times 10000, plus month times 100 (Calendar
        // months start at 0, hence the +1), plus day, so month 11 day 5 ends in 1105.
        int date = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + day;
        // Year, month and day are compared together, so a new month always refreshes.
        initPrefs(context);
        if (date != prefs.getInt("huangli_date", 0)) {
            String weekDay = DateUtils.getWeekday(new Date());
            almanacDay = new AlmanacData(almanac.getDayDetail(calendar));
            mYi = almanacDay.getYi();
            mJi = almanacDay.getJi();
            mYi = AlmanacTextUtils.cleanDisplayText(mYi);
            mJi = AlmanacTextUtils.cleanDisplayText(mJi);
            // The line reads: the lunar label string, a colon, the lunar year, month and day
            // strings joined without spaces, four spaces, then the weekday of the current moment.
            String sDisplayText = context.getString(R.string.lingji_yunshi_lunar)
                    + ":"
                    + Lunar.getLunarYearString(context, aAlmadetail.lunarYear)
                    + Lunar.getLunarMonthString(context,
                    aAlmadetail.lunarMonth)
                    + Lunar.getLunarDayString(context,
                    aAlmadetail.lunarDay) + "    " + weekDay;

            setHuangliYi(context, mYi);
            setHuangliJi(context, mJi);
            setHuangliDay(context, day);
            // The date key gets its own commit, after the yi, ji and day keys and before the
            // display line.
            prefs.edit().putInt("huangli_date", date).commit();
            setCalendarString(context,sDisplayText);
        }
    }
    
    private static void setCalendarString(Context context,String sDisplayText){
        if (context != null) {
            initPrefs(context);
            prefs.edit().putString("calendar_str", sDisplayText).commit();
        }
    }
        
    /**
     * Returns the line built by updateHuangli, or an empty string if none is stored or context is
     * null; getHuangliYi, getHuangliJi and getHuangliDay follow the same pattern with their own
     * keys.
     */
    public static String getCalendarString(Context context){
        String str="";
        if (context != null) {
            initPrefs(context);
            str = prefs.getString("calendar_str", "");
        }
        return str;
    }
    
    private static void setHuangliDay(Context context,int day){
        if (context != null) {
            initPrefs(context);
            prefs.edit().putInt("huangli_day", day).commit();
        }
    }
    
    public static int getHuangliDay(Context context){
        int day=0;
        if (context != null) {
            initPrefs(context);
            day = prefs.getInt("huangli_day", 0);
        }
        return day;
    }
    
    private static void setHuangliYi(Context context,String key){
        if (context != null) {
            initPrefs(context);
            prefs.edit().putString("huangli_yi", key).commit();
        }
    }
    
    public static String getHuangliYi(Context context){
        String key ="";
        if (context != null) {
            initPrefs(context);
            key = prefs.getString("huangli_yi", "");
        }
        return key;
    }
    
    private static void setHuangliJi(Context context,String key){
        if (context != null) {
            initPrefs(context);
            prefs.edit().putString("huangli_ji", key).commit();
        }
    }
    
    public static String getHuangliJi(Context context){
        String key ="";
        if (context != null) {
            initPrefs(context);
            key = prefs.getString("huangli_ji", "");
        }
        return key;
    }

    /**
     * The null check is repeated inside the lock so that two threads that both saw null do not
     * each assign. Once set, prefs is never replaced, so contexts passed in later play no part in
     * the lookup.
     */
    private static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences("lingji_huangli_data",
                            Context.MODE_PRIVATE); 
                }
            }
        }
    }
}
