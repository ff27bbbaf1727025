/*
 * Single shared entry point that turns AlmanacCalculator output into display data. The first
 * getInstance call creates the instance from the given context. It builds the cache, turns on all
 * the calculator's computation flags, applies the saved preferences, and loads the ids that have
 * images. getMonthAlmanac builds one light AlmanacData per day, holding a cell label and a grid
 * position. getDayAlmanac builds a fully localized AlmanacData for one time and caches it by
 * milliseconds and locale channel. loadSettings reapplies preferences to data computed after it
 * runs.
 */
package oms.mmc.app.almanac;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

public final class AlmanacManager
{
	/**
	 * Used only as the monitor for createInstance.
	 */
	private static volatile int[] lock = new int[0];
    /**
     * Created once under the lock and never replaced; later calls get this instance whatever
     * context they pass.
     */
    private static AlmanacManager instance;
    private AlmanacCalculator calculator;
    /**
     * Copy of the huangli_setting_jieqi preference; when it is false, neither view adds solar term
     * text or solar term images.
     */
    private boolean jieQiEnabled;
    /**
     * Ids read from the almanac_caitu_ids array; a festival or solar term gets an image only if
     * its id is in this set.
     */
    private HashSet<Integer> caiTuIds;
    private android.support.v4.util.LruCache<String, Object> cache;
    private Context context;
    private Resources resources;
    
    private AlmanacManager(Context context)
    {
        this.context = context;
    }
    
    public static AlmanacManager getInstance(Context context)
    {
        return createInstance(context);
    }
    
    /**
     * The instance is created and initialized inside the lock, so a concurrent caller waits until
     * initialize has finished.
     */
    private static AlmanacManager createInstance(Context context)
    {
        synchronized(lock)
        {
            if(instance == null)
            {
                instance = new AlmanacManager(context);
                instance.initialize();
            }
        }
        return instance;
    }

    /**
     * Order matters here: loadSettings calls setters on calculator, so the calculator must be
     * created and initialised first.
     */
    private synchronized void initialize()
    {
        cache = new AlmanacCache(this);
        resources = context.getResources();
        calculator = new AlmanacCalculator(context);
        AlmanacCalculator almanaccalculator = calculator;
        // init runs before the flags are set; all eight flags are turned on, so every kind of
        // result is computed.
        almanaccalculator.init();
        almanaccalculator.calcYiJi = true;
        almanaccalculator.calcShiChen = true;
        almanaccalculator.calcShenSha = true;
        almanaccalculator.calcFanWei = true;
        almanaccalculator.calcJiuGong = true;
        almanaccalculator.calcTaiShen = true;
        almanaccalculator.calcFuJiu = true;
        almanaccalculator.calcXingXiu = true;
        loadSettings();
        caiTuIds = new HashSet<>();
        int ids[] = resources.getIntArray(R.array.almanac_caitu_ids);
        for(int i = 0; i < ids.length; i++)
        {
            caiTuIds.add(Integer.valueOf(ids[i]));
        }
    }
    
    /**
     * Builds one AlmanacData for each AlmanacDetail the calculator returns for the month, keeping
     * the calculator's order. The month is 1-based. Nothing is cached here.
     */
    public final List<AlmanacData> getMonthAlmanac(int year, int month)
    {
        long startTime = System.currentTimeMillis();
        Calendar firstDay = Calendar.getInstance();
        firstDay.clear();
        // Calendar months are zero-based, hence month - 1, e.g. month 3 becomes 2; only day 1's
        // weekday is used below.
        firstDay.set(year, month - 1, 1, 2, 0, 0);
        String lunarDayNames[] = resources.getStringArray(R.array.oms_mmc_lunar_day);
        ArrayList<AlmanacData> list = new ArrayList<>();
        int position = -1 * AlmanacCalculator.getWeekdayOffset(firstDay.get(Calendar.DAY_OF_WEEK));
        AlmanacCalculator almanaccalculator = calculator;
        Iterator<AlmanacDetail> iterator = almanaccalculator.getMonthDetails(year, month, ChannelUtils.getLocaleType(almanaccalculator.context)).iterator();
        // The break below is the only exit, so this works like a while(hasNext) loop.
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            AlmanacDetail almanacdetail = iterator.next();
            AlmanacData almanacdata = new AlmanacData(almanacdetail);
            almanacdata.lunarDerived = false;
            int indexJieQi = almanacdetail.indexJieQi;
            String jieQiName = null;
            // The solar term name is looked up only when the setting is on and the day has a term.
            if(jieQiEnabled && indexJieQi != -1)
            {
                jieQiName = Lunar.getJieQiString(context, indexJieQi);
            }
            // Label priority: the first festival's name, but a solar term name replaces it when
            // the festival's type is not 1; with no festival, the term name; otherwise the lunar
            // day text.
            if(almanacdetail.festivals.size() > 0)
            {
                Festival festival = almanacdetail.festivals.get(0);
                almanacdata.lunarDay = festival.name;
                if(festival.festivalType != 1 && !TextUtils.isEmpty(jieQiName))
                {
                    almanacdata.lunarDay = jieQiName;
                }
            } else
            if(!TextUtils.isEmpty(jieQiName))
            {
                almanacdata.lunarDay = jieQiName;
            } else
            {
                almanacdata.lunarDerived = true;
                int lunarDay = almanacdata.getLunarDay();
                // The first day of a lunar month is labelled with the month name instead of a day
                // name.
                if(lunarDay == 1)
                {
                    int lunarMonth = almanacdata.getLunarMonth();
                    // Months 1 to 12 index oms_mmc_lunar_month directly, e.g. 3 reads index 2;
                    // larger values index the leap month names, e.g. 15 reads leapMonthNames[2].
                    if(lunarMonth <= 12)
                    {
                        String monthNames[] = resources.getStringArray(R.array.oms_mmc_lunar_month);
                        almanacdata.lunarDay = monthNames[lunarMonth - 1];
                    } else
                    {
                        // values above 12 denote leap months
                        String leapMonthNames[] = resources.getStringArray(R.array.oms_mmc_leap_month);
                        almanacdata.lunarDay = leapMonthNames[(lunarMonth - 12) - 1];
                    }
                } else
                {
                    // lunarDay 15 reads index 14; a value outside 1 to the array's length throws
                    // ArrayIndexOutOfBoundsException.
                    almanacdata.lunarDay = lunarDayNames[lunarDay - 1];
                }
            }
            almanacdata.position = position;
            list.add(almanacdata);
            position++;
        }
        while(true);
        long endTime = System.currentTimeMillis();
        if(DebugConfig.DEBUG)
        {
            new StringBuilder("\u6708\u5386\u7528\u65f6:").append(endTime - startTime);
        }
        return list;
    }

    /**
     * On a cache hit, returns the cached object, which all callers share. Otherwise it computes
     * the detail, turns each index into localized text, adds the luck labels, solar term text and
     * image id, and then caches the result.
     */
    public final AlmanacData getDayAlmanac(Calendar calendar)
    {
        int channel = ChannelUtils.getLocaleType(context);
        boolean logStart = DebugConfig.DEBUG;
        String jianChuNames[] = resources.getString(R.string.almanac_jianchu).split(" ");
        String xingXiuNames[] = resources.getString(R.string.almanac_xingxiu).split(" ");
        // The key uses the exact milliseconds, so two calendars on the same day at different times
        // get separate entries; e.g. 1000 ms and channel 2 give almanac-1000-2.
        String key = "almanac-" + String.valueOf(calendar.getTimeInMillis()) + "-" + String.valueOf(channel);
        AlmanacData almanacdata = (AlmanacData)cache.get(key);
        if(almanacdata != null)
        {
            boolean logCacheHit = DebugConfig.DEBUG;
        } else
        {
            long startTime = System.currentTimeMillis();
            AlmanacDetail almanacdetail = calculator.getDayDetail(calendar);
            almanacdata = new AlmanacData(almanacdetail);
            Resources resources1 = context.getResources();
            // Example: cyclicalDay 23 gives 23 % 10 = 3 and 23 % 12 = 11, which later select the
            // day stem and branch element names.
            int tianGanIndex = almanacdetail.cyclicalDay % 10;
            int diZhiIndex = almanacdetail.cyclicalDay % 12;
            if(DebugConfig.DEBUG)
            {
                new StringBuilder("[data] year= ").append(almanacdetail.solarYear).append(", day= ").append(almanacdetail.solarDay)
                        .append(", chongsha fangwei= ").append(almanacdata.chongshaFangwei).append(", chongshaNs= ").append(almanacdata.chongshaNs);
            }
            almanacdata.calendar = resources1.getString(R.string.almanac_calendar_year_month,
                    Integer.valueOf(almanacdetail.solarYear), Integer.valueOf(almanacdetail.solarMonth));
            // solarMonth is 1-based, so month 3 reads index 2 of almanac_month_en.
            almanacdata.enMonth = resources1.getStringArray(R.array.almanac_month_en)[almanacdetail.solarMonth - 1];
            almanacdata.lunarDate = Lunar.getLunarDateString(context, almanacdetail.lunar);
            almanacdata.cyclicalYear = Lunar.getCyclicalString(context, almanacdetail.cyclicalYear);
            almanacdata.cyclicalMonth = Lunar.getCyclicalString(context, almanacdetail.cyclicalMonth);
            Context context1 = context;
            int cyclicalDay = almanacdetail.cyclicalDay;
            String tianGan[] = context1.getResources().getStringArray(R.array.oms_mmc_tian_gan);
            String diZhi[] = context1.getResources().getStringArray(R.array.oms_mmc_di_zhi);
            // Stem and branch are joined with '#'; AlmanacTextUtils turns that mark into a space
            // for display.
            almanacdata.cyclicalDay = tianGan[Lunar.getTianGanIndex(cyclicalDay)] + "#" + diZhi[Lunar.getDiZhiIndex(cyclicalDay)];
            almanacdata.cyclicalTime = Lunar.getCyclicalString(context, almanacdetail.cyclicalTime);
            // The lunar line is built in steps: the lunar prefix, the cyclical year, the year
            // word, the month name, and then a size suffix chosen by lunarMaxDay.
            String lunarPrefix = context.getString(R.string.oms_mmc_date_lunar) + almanacdata.cyclicalYear;
            String lunarYear = lunarPrefix + resources1.getString(R.string.oms_mmc_year);
            String lunarMonth = lunarYear + Lunar.getLunarMonthString(context, almanacdetail.lunarMonth);
            almanacdata.lunar = almanacdetail.lunarMaxDay == 30 ? lunarMonth + "\u5927" : lunarMonth + "\u5c0f";
            // Replaces the field's empty default with the lunar day text and a fixed suffix.
            almanacdata.lunarDay = Lunar.getLunarDayString(context, almanacdetail.lunarDay) + "\u65e5";
            almanacdata.weekCN = resources1.getStringArray(R.array.almanac_week_cn)[almanacdetail.week];
            almanacdata.weekEN = resources1.getStringArray(R.array.almanac_week_en)[almanacdetail.week];
            almanacdata.wuXing = Lunar.getNaYingWuXingFromCyclica(context, almanacdetail.cyclicalDay);
            almanacdata.xingXiu = xingXiuNames[almanacdetail.indexXingXiu];
            almanacdata.jianChu = jianChuNames[almanacdetail.indexJianChu];
            String animals[] = resources.getStringArray(R.array.oms_mmc_animals);
            almanacdata.zhengChong = resources.getString(R.string.almanac_zhengchong,
                    animals[almanacdetail.animal], animals[almanacdetail.zhengCongAnimal]);
            // These two element arrays use the modulo indices computed above, not
            // Lunar.getTianGanIndex and Lunar.getDiZhiIndex.
            almanacdata.tianGanWuXing = resources.getStringArray(R.array.oms_mmc_rigan_wuxing)[tianGanIndex];
            almanacdata.diZhiWuXing = resources.getStringArray(R.array.oms_mmc_rizhi_wuxing)[diZhiIndex];
            almanacdata.zhiRiXingShen = resources.getStringArray(R.array.almanac_zhirixingshen)[almanacdetail.zhiRiXingShen];
            // All four directions index this one array, so each detail index must be 0 or more.
            String fanWei[] = resources.getStringArray(R.array.almanac_fanwei);
            almanacdata.xiShenFanWei = fanWei[almanacdetail.xiShenFanWei];
            almanacdata.guiShenFanWei = fanWei[almanacdetail.guiShenFanWei];
            almanacdata.caiShenFanWei = fanWei[almanacdetail.caiShenFanWei];
            almanacdata.shenMenFanWei = fanWei[almanacdetail.shenMenFanWei];
            Calendar now = Calendar.getInstance();
            String xiong = resources1.getString(R.string.almanac_xiong);
            String ji = resources1.getString(R.string.almanac_ji);
            StringBuilder stringbuilder = new StringBuilder();
            int xiongJi[] = almanacdetail.shiChenXiongJi;
            // Adds the almanac_xiong text for -1 and the almanac_ji text for 1; e.g. [-1, 1] gives
            // xiong, a space, then ji. Any other value adds no label, but a space still follows it
            // unless it is the last entry.
            for(int i = 0; i < xiongJi.length; i++)
            {
                if(xiongJi[i] == -1)
                {
                    stringbuilder.append(xiong);
                } else
                if(xiongJi[i] == 1)
                {
                    stringbuilder.append(ji);
                }
                if(i != xiongJi.length - 1)
                {
                    stringbuilder.append(" ");
                }
            }
            almanacdata.shichenJiXiong = xiongJi;
            // The current period is highlighted only when the requested date is today, and the
            // cached object keeps that colouring.
            if(AlmanacCalculator.isSameDay(now, calendar))
            {
                // highlight the current two-hour period
                int lunarTime = Lunar.getLunarTime(now.get(Calendar.HOUR_OF_DAY));
                SpannableString jiXiongText = new SpannableString(stringbuilder);
                jiXiongText.setSpan(new ForegroundColorSpan(Color.BLUE), lunarTime * 2, lunarTime * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                almanacdata.jiXiongText = jiXiongText;
                // The same offsets are applied to the label string for the twelve periods.
                SpannableString shiChenText = new SpannableString(resources.getString(R.string.almanac_huangli_sier_shichen));
                shiChenText.setSpan(new ForegroundColorSpan(Color.BLUE), lunarTime * 2, lunarTime * 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                almanacdata.shiErShichenText = shiChenText;
            } else
            {
                almanacdata.jiXiongText = new SpannableString(stringbuilder);
                almanacdata.shiErShichenText = new SpannableString(resources.getString(R.string.almanac_huangli_sier_shichen));
            }
            int caiTuId;
            // The first festival supplies the image id only when that id is in caiTuIds; otherwise
            // the id is -1.
            if(almanacdetail.festivals.size() > 0)
            {
                caiTuId = almanacdetail.festivals.get(0).id;
                if(caiTuIds.contains(Integer.valueOf(caiTuId)))
                {
                    boolean logCaiTu = DebugConfig.DEBUG;
                } else
                {
                    caiTuId = -1;
                }
            } else
            {
                caiTuId = -1;
            }
            // The text starts with the detail's fuJiu, which is empty unless it was set.
            almanacdata.jieQi = almanacdetail.fuJiu;
            int indexJieQi = almanacdetail.indexJieQi;
            if(jieQiEnabled && indexJieQi != -1)
            {
                String jieQiName = Lunar.getJieQiString(context, indexJieQi);
                Calendar jieQiCalendar;
                // Even term indices take their time from jieQiTime and odd ones from zhongQi; e.g.
                // 4 reads jieQiTime and 5 reads zhongQi.
                if(almanacdetail.indexJieQi % 2 == 0)
                {
                    jieQiCalendar = almanacdetail.jieQiTime;
                } else
                {
                    jieQiCalendar = almanacdetail.zhongQi;
                }
                int hour = jieQiCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = jieQiCalendar.get(Calendar.MINUTE);
                // Adds the term name with its hour and minute in brackets, after a newline when
                // fuJiu text is already present.
                String jieQiText = jieQiName + "("
                        + resources1.getString(R.string.almanac_jieqi_time, Integer.valueOf(hour), Integer.valueOf(minute))
                        + ")";
                if(!"".equals(almanacdata.jieQi))
                {
                    almanacdata.jieQi = almanacdata.jieQi + "\n";
                }
                almanacdata.jieQi = almanacdata.jieQi + jieQiText;
                // A solar term supplies the image only when no festival did: e.g. term index 5
                // tries id 905 against caiTuIds.
                if(caiTuId == -1)
                {
                    int jieQiCaiTuId = indexJieQi + 900;
                    if(caiTuIds.contains(Integer.valueOf(jieQiCaiTuId)))
                    {
                        caiTuId = jieQiCaiTuId;
                    }
                }
            }
            almanacdata.caiTuId = caiTuId;
            // Writes to the wrapped detail, so isHoliday() on the returned data is true for any
            // day that has an image.
            if(caiTuId != -1)
                almanacdetail.isHoliday = true;
            long endTime = System.currentTimeMillis();
            if(DebugConfig.DEBUG)
                new StringBuilder("\u7528\u65f6:").append(endTime - startTime);
            // Stored only on a miss; the cache drops the least recently used entries once
            // AlmanacCache's limit is reached.
            cache.put(key, almanacdata);
            boolean logCached = DebugConfig.DEBUG;
        }
        return almanacdata;
    }

    /**
     * Reads six boolean preferences, each true when absent, keeps the solar term flag here, and
     * passes all six to the calculator; it affects only data computed afterwards.
     */
    public final void loadSettings()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean flag = true;
        boolean international = preferences.getBoolean("huangli_setting_internation", flag);
        boolean nativeFestivals = preferences.getBoolean("huangli_setting_native", flag);
        boolean traditional = preferences.getBoolean("huangli_setting_traditional", flag);
        boolean fo = preferences.getBoolean("huangli_setting_fo", flag);
        boolean dao = preferences.getBoolean("huangli_setting_dao", flag);
        boolean jieQi = preferences.getBoolean("huangli_setting_jieqi", flag);
        jieQiEnabled = jieQi;
        calculator.setInternationalEnabled(international);
        calculator.setNativeEnabled(nativeFestivals);
        calculator.setTraditionalEnabled(traditional);
        calculator.setJieQiEnabled(jieQiEnabled);
        calculator.setFoEnabled(fo);
        calculator.setDaoEnabled(dao);
    }
}
