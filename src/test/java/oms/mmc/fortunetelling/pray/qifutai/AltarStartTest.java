package oms.mmc.fortunetelling.pray.qifutai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.fragment.AltarLampShownTest;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** open the altar, sync the base data from the server, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class AltarStartTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
    }

    @Test
    public void openAltarSyncsGodsAndShowsOnePagePerGodPlusInvite() throws Exception {
        // an account that adopted Guanyin on the server
        AltarTestApp.signIn(1026, 500);
        ServerTestSupport.server().store.table("pray_user_gods").add(new JSONObject().put("id", 26).put("userid", "1026")
                .put("godid", 1).put("wishid", 0).put("is_complete", 0).put("update_time", 0).put("total_days", 0)
                .put("continue_days", 0).put("hearts", 0).put("offering", new JSONArray()));
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the catalogue is cached by one thread and applied by another: wait until both tables are filled
        ServerTestSupport.await(() -> !WishStore.getAllGods(altar).isEmpty() && !WishStore.getAllGongPings(altar).isEmpty());
        ServerTestSupport.await(() -> altar.godsReady && altar.gongPingReady && altar.userGods.size() == 1);
        assertEquals(2, altar.viewPager.getAdapter().getCount());
        // the god's page shows the god's image
        ImageView god = AltarLampShownTest.firstGodPage(altar).findViewById(R.id.qifu_daxian1);
        assertEquals(View.VISIBLE, god.getVisibility());
        assertNotNull(god.getDrawable());
        assertEquals("500", altar.scoreView.getText().toString());
    }

    @Test
    public void firstRunGuideShowsTwoPagesOnceThenStaysOff() {
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.qifu_yindao0_root).performClick();
        guide.findViewById(R.id.iv_btn).performClick();
        assertFalse(guide.isShowing());
        assertEquals(false, GenericPrefs.getPreference(altar, "SHOW_YINDAO_KEY", true));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(guide, ShadowDialog.getLatestDialog());
    }
}
