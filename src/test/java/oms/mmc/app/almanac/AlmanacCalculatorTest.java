package oms.mmc.app.almanac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The day rules on dates checked by hand against the traditional tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "zh-rCN")
public class AlmanacCalculatorTest {

    private AlmanacDetail day(int y, int m, int d) {
        AlmanacCalculator calculator = new AlmanacCalculator(RuntimeEnvironment.getApplication());
        calculator.init();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 10, 0);
        return calculator.getDayDetail(c);
    }

    // the day rules behind the day card
    @Test
    public void newYearsDay2024() {
        // 2024-01-01: 甲子日, 子月 (before 小寒), 建日, 金匮 黄道, 冬季甲子 = 天赦, 子月子日 = 月厌
        AlmanacDetail d = day(2024, 1, 1);
        assertEquals(0, d.cyclicalDay);
        assertEquals(0, d.indexJianChu);
        assertEquals("出行#上任#会友#上书#见工", d.getYi());
        assertEquals("天赦#金匮", d.getJiShen());
        assertEquals("月厌", d.getXiongShen());
        assertEquals("占门碓#外东南", d.getTaiShen());
        assertEquals(6, d.getZhengCongAnimal()); // 子日冲马
        // 2023 四绿入中 (立春 not yet passed)
        assertArrayEquals(new int[] { 3, 8, 1 }, d.getJiuGongFeiXing()[0]);
        assertEquals(4, d.getJiuGongFeiXing()[1][1]);
        assertEquals("二九第2天", d.fuJiu);
        assertEquals("元旦", d.getFestivals().get(0).name);
        assertTrue(d.isPublicHoliday() && d.isHoliday());
        // 毕宿 falls on a Monday, as the 28 mansions keep step with the week
        assertEquals(18, d.indexXingXiu);
        assertEquals(1, d.week);
    }

    @Test
    public void springFestivalAndDogDays() {
        AlmanacDetail spring = day(2024, 2, 10);
        assertEquals(1, spring.getLunarMonth());
        assertEquals(1, spring.getLunarDay());
        assertEquals("春节", spring.getFestivals().get(0).name);
        // 立春 (Feb 4) passed: 2024 三碧入中
        assertEquals(3, spring.getJiuGongFeiXing()[1][1]);
        // 2024: 初伏 7-15, 中伏 7-25 (20 days, 末伏 after 立秋 on the first 庚 day 8-14)
        assertEquals("", day(2024, 7, 14).fuJiu);
        assertEquals("初伏第1天", day(2024, 7, 15).fuJiu);
        assertEquals("中伏第20天", day(2024, 8, 13).fuJiu);
        assertEquals("末伏第1天", day(2024, 8, 14).fuJiu);
        // 清明 is a solar term day (index 6) and a public holiday
        AlmanacDetail qingming = day(2024, 4, 4);
        assertEquals(6, qingming.indexJieQi);
        assertTrue(qingming.isPublicHoliday());
        // the day before 春分 (2024-03-20) is 四离: nothing is advised
        AlmanacDetail siLi = day(2024, 3, 19);
        assertEquals("诸事不宜", siLi.getJi());
        assertTrue(siLi.getXiongShen().contains("四离"));
    }

    @Test
    public void jianChuRepeatsOnTheJieDayAndLeapMonthsKeepNoFestivals() {
        // 立春 2024-02-04 starts 寅月: 丁酉 (2-03, 丑月) and 戊戌 (2-04, 寅月) are both 成, then 己亥 is 收
        assertEquals(8, day(2024, 2, 3).indexJianChu);
        assertEquals(8, day(2024, 2, 4).indexJianChu);
        assertEquals(9, day(2024, 2, 5).indexJianChu);
        // 除夕 is the last day of 腊月, here the 30th
        AlmanacDetail chuXi = day(2024, 2, 9);
        assertEquals(30, chuXi.getLunarDay());
        assertEquals("除夕", chuXi.getFestivals().get(0).name);
        // ... and in 2025 腊月 has 29 days: 除夕 falls on 廿九
        assertEquals(29, day(2025, 1, 28).getLunarDay());
        assertEquals("除夕", day(2025, 1, 28).getFestivals().get(0).name);
        // 2023 闰二月十九 is no 观音菩萨圣诞; the ordinary 二月十九 is
        assertEquals(14, day(2023, 4, 9).getLunarMonth());
        assertEquals(0, day(2023, 4, 9).getFestivals().size());
        assertEquals("观音菩萨圣诞", day(2023, 3, 10).getFestivals().get(0).name);
    }

    @Test
    public void monthGridFillsWholeWeeksAndRespectsSettings() {
        AlmanacCalculator calculator = new AlmanacCalculator(RuntimeEnvironment.getApplication());
        // February 2024 starts on a Thursday: 4 days of January, 29 days, 2 days of March
        assertEquals(35, calculator.getMonthDetails(2024, 2, 0).size());
        assertEquals(28, calculator.getMonthDetails(2024, 2, 0).get(0).getSolarDay());
        assertEquals(1, calculator.getMonthDetails(2024, 2, 0).get(4).getSolarDay());
        calculator.setTraditionalEnabled(false);
        assertEquals(0, calculator.getMonthDetails(2024, 2, 0).get(4 + 9).getFestivals().size());
        // outside the mainland no legal holiday is marked
        assertTrue(!calculator.getMonthDetails(2024, 1, 1).get(1).isPublicHoliday());
    }

    @Test
    public void cachedDayKeepsTheSectionsEachCalculatorAsksFor() {
        // the reminder asks only for yi/ji, the almanac page then asks the same day for everything
        AlmanacCalculator.clearCache();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, 0, 1, 10, 0);
        AlmanacCalculator yiJiOnly = new AlmanacCalculator(RuntimeEnvironment.getApplication());
        yiJiOnly.calcYiJi = true;
        yiJiOnly.useCache = true;
        yiJiOnly.getDayDetail(c);
        AlmanacCalculator full = new AlmanacCalculator(RuntimeEnvironment.getApplication());
        full.init();
        full.useCache = true;
        assertEquals("天赦#金匮", full.getDayDetail(c).getJiShen());
        AlmanacCalculator.clearCache();
    }
}
