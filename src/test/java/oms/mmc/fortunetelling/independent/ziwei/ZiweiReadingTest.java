package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Collections;

import oms.mmc.fortunetelling.independent.ziwei.chart.ChartScorer;
import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceScoreCalculator;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisResult;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisLoader;
import oms.mmc.fortunetelling.independent.ziwei.data2.XingdiListLoader;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/** The readings behind the palace analysis, the monthly and the daily fortune screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZiweiReadingTest {

    private Application app;
    private MingGongFactory factory;
    private MingPan natal;
    private Lunar today;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        factory = MingGongFactory.getInstance(app);
        Calendar birth = Calendar.getInstance();
        birth.set(1984, Calendar.FEBRUARY, 2, 12, 0, 0);
        natal = factory.createMingPan(CalendarUtil.solarToLunar(birth), 1);
        Calendar day = Calendar.getInstance();
        day.set(2017, Calendar.MARCH, 15, 1, 0, 0);
        today = CalendarUtil.solarToLunar(day);
    }

    @Test
    public void lifePalaceAnalysisReadsTheMainStarPair() {
        // 紫微 and 天府 are never together here, but their pair entry is what a 紫府 palace reads.
        StarAnalysisResult r = new StarAnalysisLoader(app).loadXingdiDetail(0, 6);
        assertEquals("紫微天府", r.getName());
        assertFalse(r.getAdvantage().isEmpty());
    }

    @Test
    public void starNoteIsTheOneOfItsOwnBranch() {
        // branch 0 (子) reads the 子午 note, not the 辰戌 one whose "4#10" also holds a "0"
        XingdiListLoader loader = new XingdiListLoader(app);
        assertEquals("坐子午，事业起伏较大。", loader.loadXingdiInfos(Collections.singletonList("1"), "0").get(0).branchNote);
        assertEquals("坐丑未，先难后易。", loader.loadXingdiInfos(Collections.singletonList("1"), "1").get(0).branchNote);
    }

    @Test
    public void dailyScoresAndYiJiComeFromTheDayChart() {
        MingPanLiuYueComponent month = factory.createLiuYuePan(factory.createLiuNianPan(natal, today.getLunarYear()), today);
        MingPanLiuRiComponent day = factory.createLiuRiPan(month, today);
        PalaceScoreCalculator calc = new PalaceScoreCalculator(app, day);
        int[] scores = {calc.getPalaceScoreTwo(), calc.getPalaceScoreEight(), calc.getPalaceScoreFour(), calc.getPalaceScoreFive()};
        for (int s : scores) {
            assertTrue(s > 0 && s <= 100);
        }
        String yiJi = calc.describeBestPalaces();
        assertTrue(yiJi.contains("~"));
        assertEquals(3, calc.descriptions[calc.bestPalaces.get(0)].split("#").length);
    }

    @Test
    public void monthlyScoresBlendTheMonthChart() {
        MingPanLiuYueComponent month = factory.createLiuYuePan(factory.createLiuNianPan(natal, today.getLunarYear()), today);
        ChartScorer scorer = new ChartScorer(app, month);
        for (int s : scorer.scores) {
            assertTrue(s >= 0 && s <= 100);
        }
    }
}
