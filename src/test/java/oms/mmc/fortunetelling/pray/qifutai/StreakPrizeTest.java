package oms.mmc.fortunetelling.pray.qifutai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFeng;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import server.ServerTestSupport;

/** streak prize markers: today's offering reported on the 14th day marks a prize once; other days mark none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class StreakPrizeTest {

    private String prizesAfterOfferingOnDay(int streakBefore) throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1007, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod(16L, 1, 0, now / 1000 - 86400, 2, 20,
                streakBefore, 0, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));
        WishStore.getSession().getGongFengDao().insert(new GongFeng(21L, 1, 16L, 1007L, now));
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerTestSupport.await(() -> WishStore.getSession().getGongFengDao().load(21L) == null);
        return (String) GenericPrefs.getPreference(altar, "QIFUTAI_PRIZE_RECORD1007", "");
    }

    @Test
    public void theFourteenthDayEarnsAMarker() throws Exception {
        assertTrue(prizesAfterOfferingOnDay(13).contains("<16-14>"));
    }

    @Test
    public void otherDaysEarnNone() throws Exception {
        assertEquals("", prizesAfterOfferingOnDay(14));
    }
}
