package oms.mmc.fortunetelling.pray.qifutai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** say goodbye to a god: the server forgets it, the altar drops its page and the home card moves to the last god. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class GoodbyeGodTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1002, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        WishStore.getSession().getGodDao().insertOrReplace(new God(3, "月老", "", "千里姻缘一线牵", "3", 2, 3));
        for (int godId : new int[] {1, 3}) {
            boolean[] done = {false};
            ApiRequests.requestAddGodAd("1002", String.valueOf(godId), "平安", "0", new NoopHttpCallback() {
                @Override
                public void onSuccess(String body) {
                    done[0] = true;
                }
            });
            ServerTestSupport.await(() -> done[0]);
            long now = System.currentTimeMillis() / 1000;
            WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod((long) godId, godId, 0, now, 0, 5, 5, 0,
                    -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));
        }
    }

    @Test
    public void sayingGoodbyeRemovesTheGodsPage() throws Exception {
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, altar.viewPager.getAdapter().getCount());
        MainQifuFragment first = null;
        for (Fragment f : altar.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQifuFragment && ((MainQifuFragment) f).position == 0) {
                first = (MainQifuFragment) f;
            }
        }
        // god image → the god's card → "goodbye" → confirm
        first.getView().findViewById(R.id.qifu_daxian1).performClick();
        // the card holds the god's card only, not a second altar
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.qifu_belt));
        ShadowDialog.getLatestDialog().findViewById(R.id.lingji_qifutai_xian_bye).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qifu_tip_button2).performClick();

        ServerTestSupport.await(() -> altar.userGods.size() == 1);
        assertNull(WishStore.getUserGod(altar, 1L));
        assertEquals(3, altar.userGods.get(0).getGodid().intValue());
    }
}
