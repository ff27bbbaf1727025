package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CycleIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.WuXingStrength;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.bazi.BaziChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.Bazi;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;

/**
 * The natal chart of a man born 2000-01-01 12:00, checked by hand: 己卯年 丙子月 (before 小寒)
 * 戊午日 戊午时. Day master 戊: 己 劫财, 丙 偏印, 戊 比肩; hidden stems 卯 乙, 子 癸, 午 丁己; growth stages of 戊 (as 丙): 卯 沐浴,
 * 子 胎, 午 帝旺; 胎元 丁卯; 命宫 (子月 午时) 亥 with the 己 year's stem 乙; 戊午 falls in the
 * 甲寅 decade, empty 子丑; 己卯 纳音 城头土.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaziChartTest {

    @Test
    public void natalChartHasPillarsTenGodsStagesAndPalaces() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar c = Calendar.getInstance();
        c.set(2000, Calendar.JANUARY, 1, 12, 0, 0);
        Bazi bazi = BaziChartBuilder.createBazi(app, "例", 1, c.getTimeInMillis(), false, false);

        String[] pillars = new String[4];
        for (int i = 0; i < 4; i++) {
            pillars[i] = bazi.getQianzaoKunzaos()[i].toString().replace("\n", "");
        }
        assertEquals("己卯", pillars[0]);
        assertEquals("丙子", pillars[1]);
        assertEquals("戊午", pillars[2]);
        assertEquals("戊午", pillars[3]);

        assertEquals("劫财", bazi.getShishens()[0]);
        assertEquals("偏印", bazi.getShishens()[1]);
        assertEquals("比肩", bazi.getShishens()[3]);

        assertEquals("沐浴", bazi.getDishis()[0]);
        assertEquals("胎", bazi.getDishis()[1]);
        assertEquals("帝旺", bazi.getDishis()[2]);

        assertEquals("乙", bazi.getZanggans()[0].toString());   // 卯 hides 乙
        assertEquals("癸", bazi.getZanggans()[1].toString());   // 子 hides 癸
        assertEquals("丁己", bazi.getZanggans()[2].toString()); // 午 hides 丁 己

        assertEquals("丁卯", bazi.getTaiyuan());
        assertEquals("乙亥", bazi.getMinggong());
        assertEquals("子丑", bazi.getRikong());
        assertEquals("城头土", bazi.getNayins()[0]);
        assertEquals("己卯年冬月廿五午时", bazi.getNongli());   // born at noon: 午时
        assertEquals(100, bazi.getGoldProgress() + bazi.getWoodProgress() + bazi.getWaterProgress()
                + bazi.getFireProgress() + bazi.getEarthProgress(), 3);
    }

    /**
     * Day-master strength = share of the day stem's element plus the element producing it, among
     * the 4 stems and all hidden stems, on a 0–120 scale; 60 or more reads as strong.
     * 2000-01-01 00:30 己卯 丙子 戊午 壬子: 9 entries, earth 3 + fire 2 → 55% → 66, strong.
     * 2000-01-03 00:30 己卯 丙子 庚申 丙子: 10 entries, metal 2 + earth 2 → 40% → 48, weak.
     */
    @Test
    public void dayMasterStrengthFollowsTheElementShares() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar strong = Calendar.getInstance();
        strong.set(2000, Calendar.JANUARY, 1, 0, 30, 0);
        Calendar weak = Calendar.getInstance();
        weak.set(2000, Calendar.JANUARY, 3, 0, 30, 0);

        assertEquals(66, CycleIndex.getIndex(CalendarUtil.solarToLunar(strong)));
        assertEquals(48, CycleIndex.getIndex(CalendarUtil.solarToLunar(weak)));
        assertEquals(app.getString(R.string.eightcharacters_rizhu_wang),
                CycleIndex.getRizhuWangruo(app, CalendarUtil.solarToLunar(strong)));
        assertEquals(app.getString(R.string.eightcharacters_rizhu_ruo),
                CycleIndex.getRizhuWangruo(app, CalendarUtil.solarToLunar(weak)));
    }

    /**
     * Favourable element (喜用神): strengths of stems and hidden stems weighted by the month branch;
     * if the day master's side (itself + its producer) outweighs the rest, the weakest of the
     * other three is favourable, else the weaker of its own two.
     * 2000-01-01 12:00 己卯 丙子 戊午 戊午 (month 子): earth 3.0, fire 1.0+2×1.0, wood 1.2, water 1.2,
     * metal 0 → earth side 6.0 > 2.4 → weakest of metal/wood/water = metal.
     * 2000-01-03 00:30 己卯 丙子 庚申 丙子: metal 1.0+0.7, earth 1.0, fire 2.0, wood 1.2, water
     * 2.4+0.36 → metal side 2.7 < 5.96 → weaker of metal/earth = earth.
     */
    @Test
    public void favourableElementBalancesTheDayMaster() {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = app.getResources().getStringArray(R.array.oms_mmc_wuxing); // 金木水火土
        Calendar strong = Calendar.getInstance();
        strong.set(2000, Calendar.JANUARY, 1, 12, 0, 0);
        Calendar weak = Calendar.getInstance();
        weak.set(2000, Calendar.JANUARY, 3, 0, 30, 0);

        WuXingStrength s1 = new WuXingStrength(CalendarUtil.solarToLunar(strong), app);
        assertEquals(0, s1.favorableElement);
        assertEquals(names[0], s1.favorableName);
        WuXingStrength s2 = new WuXingStrength(CalendarUtil.solarToLunar(weak), app);
        assertEquals(4, s2.favorableElement);
        assertEquals(names[4], s2.favorableName);
    }
}
