package oms.mmc.fortunetelling.pray.qifutai.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.fragment.MainQifuFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.LocalServer;
import server.ServerTestSupport;

/** one-key new-year big gift: the flower list's header offers an owned gift pack (155) to every slot at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class NewYearGiftTest {

    @Before
    public void setUp() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        AltarTestApp.signIn(1009, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.clearUserGongPings(RuntimeEnvironment.getApplication());
        // on the account: Guanyin with a wish, and two gift packs
        server.store.table("pray_user_gods").add(new JSONObject().put("id", 19).put("userid", "1009").put("godid", 1)
                .put("wishid", 3).put("is_complete", 0).put("update_time", 0).put("total_days", 0).put("continue_days", 0)
                .put("hearts", 0).put("offering", new JSONArray()));
        server.store.table("pray_user_offerings").add(new JSONObject().put("userid", "1009").put("offerid", 155).put("nums", 2));
    }

    @Test
    public void anOwnedGiftPackIsOfferedToEverySlot() throws Exception {
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerTestSupport.await(() -> altar.userGods.size() == 1 && WishStore.getUserGongPingByOfferId(altar, 155) != null);
        // the gift's glow animations repeat forever: from here on frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        for (Fragment f : altar.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQifuFragment && f.isAdded() && f.getArguments().getInt("position") == 0) {
                f.getView().findViewById(R.id.qifu_vase1).performClick();
            }
        }
        PrayGodDialog flowers = (PrayGodDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, flowers.newYearHeadRoot.getVisibility());
        flowers.newYearHeadImage.performClick();

        for (int i = 0; i < 500 && flowers.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        UserGod offered = WishStore.getUserGod(altar, 19L);
        assertEquals(155, offered.getFlowerId().intValue());
        assertEquals(155, offered.getFriutId().intValue());
        assertEquals(155, offered.getXiangId().intValue());
        assertEquals(155, offered.getDengId().intValue());
        assertEquals(1, WishStore.getUserGongPingByOfferId(altar, 155).getNums().intValue());
    }
}
