package oms.mmc.numerology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

/** Solar/lunar conversion, leap months, the jie-qi boundary of the pillars and gan-zhi names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarUtilTest {

    private TimeZone saved;

    @Before
    public void chinaTime() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    private static Calendar solar(int y, int m, int d, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, hour, 0);
        return c;
    }

    // lunar date, gan-zhi and names from the arrays
    @Test
    public void newYearAndLunarNamesFromResources() {
        Lunar lunar = CalendarUtil.solarToLunar(solar(2024, 2, 10, 12));
        assertEquals(2024, lunar.getLunarYear());
        assertEquals(1, lunar.getLunarMonth());
        assertEquals(1, lunar.getLunarDay());
        Application app = RuntimeEnvironment.getApplication();
        // 甲辰年 丙寅月 甲辰日 庚午时
        assertEquals("甲辰年正月初一", Lunar.getLunarDateString(app, lunar));
        assertEquals("丙寅", Lunar.getCyclicalString(app, lunar.getCyclicalMonth()));
        assertEquals("甲辰", Lunar.getCyclicalString(app, lunar.getCyclicalDay()));
        assertEquals("庚午", Lunar.getCyclicalString(app, lunar.getCyclicalTime()));
        // the day before is the last day of 癸卯 year's 腊月
        Lunar eve = CalendarUtil.solarToLunar(solar(2024, 2, 9, 12));
        assertEquals(2023, eve.getLunarYear());
        assertEquals(12, eve.getLunarMonth());
        assertEquals(30, eve.getLunarDay());
    }

    @Test
    public void leapMonthsAreNumberedPlusTwelve() {
        assertEquals(2, CalendarUtil.getLeapMonth(2023));
        assertEquals(0, CalendarUtil.getLeapMonth(2024));
        // the 2033 leap month falls after the 11th month
        assertEquals(11, CalendarUtil.getLeapMonth(2033));
        Lunar leap = CalendarUtil.solarToLunar(solar(2023, 3, 22, 12));
        assertEquals(14, leap.getLunarMonth());
        assertTrue(leap.isLeapYear());
        assertEquals("闰二月", Lunar.getLunarMonthString(RuntimeEnvironment.getApplication(), leap));
        Calendar back = CalendarUtil.lunarToSolar(2023, 14, 1);
        assertEquals(2023, back.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, back.get(Calendar.MONTH));
        assertEquals(22, back.get(Calendar.DAY_OF_MONTH));
        // the plain 2nd month comes a month earlier
        assertEquals(Calendar.FEBRUARY, CalendarUtil.lunarToSolar(2023, 2, 1).get(Calendar.MONTH));
        assertEquals(29, CalendarUtil.getLunarMonthDays(2023, 14));
    }

    @Test
    public void yearAndMonthPillarsChangeAtTheStartOfSpring() {
        // 立春 2024 falls on 4 February (Beijing time)
        assertEquals(4, Lunar.getSolarTermDay(2024, 2));
        Lunar before = CalendarUtil.solarToLunar(solar(2024, 2, 3, 12));
        Lunar after = CalendarUtil.solarToLunar(solar(2024, 2, 4, 20));
        assertFalse(before.isOverSpring());
        assertTrue(after.isOverSpring());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("癸卯", Lunar.getCyclicalString(app, before.getCyclicalYear()));
        assertEquals("乙丑", Lunar.getCyclicalString(app, before.getCyclicalMonth()));
        assertEquals("甲辰", Lunar.getCyclicalString(app, after.getCyclicalYear()));
        assertEquals("丙寅", Lunar.getCyclicalString(app, after.getCyclicalMonth()));
        // both days still belong to the lunar year 2023 (new year is on 10 February)
        assertEquals(2023, after.getLunarYear());
        assertEquals("立春", Lunar.getJieQiString(app, 2));
    }

    // start-of-luck years, months, ages and pillars
    @Test
    public void startOfLuckCountsToTheNextTerm() {
        // a man born in a yang (甲) year counts forward: 1984-03-01 08:00 to 惊蛰 (5 March,
        // about 17:30) is 4 days 9 hours = 1 year 5 months, so the luck starts at 1986
        Lunar lunar = CalendarUtil.solarToLunar(solar(1984, 3, 1, 8));
        StartLuckInfo info = new StartLuckInfo(lunar, 1);
        assertEquals(1, info.luckYears);
        assertEquals(5, info.luckMonths);
        assertEquals(1986, info.luckAges[0]);
        assertEquals(1996, info.luckAges[1]);
        // month pillar 丙寅 (2) runs forward: 丁卯 first
        assertEquals("丁卯", Lunar.getCyclicalString(RuntimeEnvironment.getApplication(), info.yearPillars[0]));
    }
}
