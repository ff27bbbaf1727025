package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * Natal chart rules, checked by hand for a man born 1984-02-02 12:00 (甲子年正月初一午时):
 * life and body palace 申, 命宫 壬申 → 金四局, 紫微 in 亥 (金四局 day 1) and 天府 in 巳,
 * 甲 transformations 廉贞禄 破军权 武曲科 太阳忌, yang man so the decades run forward from 4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZiweiChartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
    }

    private static Lunar lunar(int y, int m, int d, int h) {
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d, h, 0, 0);
        return CalendarUtil.solarToLunar(c);
    }

    private static int palaceOf(MingPan pan, int starId) {
        for (int i = 0; i < 12; i++) {
            for (Star s : pan.getGong(i).stars) {
                if (s.starId == starId) return i;
            }
        }
        return -1;
    }

    @Test
    public void natalChartPlacesPalacesStarsAndTransformations() {
        MingPan pan = MingGongFactory.getInstance(app).createMingPan(lunar(1984, 2, 2, 12), 1);
        assertEquals(8, pan.getLifeGong());
        assertEquals(8, pan.getBodyGong());
        assertEquals("金四局", pan.getMonthGanZhi());
        assertEquals(11, palaceOf(pan, 0));   // 紫微
        assertEquals(5, palaceOf(pan, 6));    // 天府
        assertEquals(10, palaceOf(pan, 1));   // 天机, one palace behind 紫微
        GongData life = pan.getGong(8);
        assertEquals("命宫", life.label);
        assertEquals(4, life.sihuaScores[0]);
        assertEquals(14, pan.getGong(9).sihuaScores[0]);
        assertEquals(28, pan.findStar("5").linkedStar.starId);   // 廉贞化禄
        assertEquals(29, pan.findStar("13").linkedStar.starId);  // 破军化权
        assertEquals(30, pan.findStar("3").linkedStar.starId);   // 武曲化科
        assertEquals(31, pan.findStar("2").linkedStar.starId);   // 太阳化忌
        assertNotNull(pan.findStar("0").altName);                // brightness of 紫微
    }

    @Test
    public void twelfthMonthBirthKeepsItsMonthForTheYearlyDouJun() {
        // 1985-02-01 falls in 甲子年腊月, 子时. The 斗君 of a 子 year counts back eleven months
        // from 子 to 丑, then forward zero hours: 丑.
        Lunar birth = lunar(1985, 2, 1, 0);
        assertEquals(12, birth.getLunarMonth());
        MingGongFactory f = MingGongFactory.getInstance(app);
        MingPanLiuNianComponent year = f.createLiuNianPan(f.createMingPan(birth, 0), 2020);
        assertEquals(1, year.getLiuNianEndGong());
        assertTrue(year.getLiuNianYear() == 0);
    }
}
