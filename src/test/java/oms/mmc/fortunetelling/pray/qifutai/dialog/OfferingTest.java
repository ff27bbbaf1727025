package oms.mmc.fortunetelling.pray.qifutai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.fragment.AltarLampShownTest;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** offer flowers on the altar: the vase opens the flower list, an owned flower is offered, the slot is set today and one is used up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class OfferingTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1004, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.clearUserGongPings(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        long now = System.currentTimeMillis() / 1000;
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod(11L, 1, 0, now - 86400, 3, 1, 1, 0,
                -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));
    }

    @Test
    public void anOwnedFlowerIsOfferedAndUsedUp() throws Exception {
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerTestSupport.await(() -> !WishStore.getAllGongPings(altar).isEmpty() && altar.gongPingReady);
        WishStore.getSession().getGongPingDao().insertOrReplace(new GongPing(91, 191, "莲花", 1, 5, 1, "", "莲花供奉"));
        WishStore.saveUserGongPing(altar, new UserGongPing(null, 91, 2, "1004"));

        AltarLampShownTest.firstGodPage(altar).findViewById(R.id.qifu_vase1).performClick();
        PrayGodDialog flowers = (PrayGodDialog) ShadowDialog.getLatestDialog();
        assertTrue(flowers.isShowing());

        // tap the lotus in the flower grid
        int row = 0, col = 0;
        for (int r = 0; r < flowers.gongPingIds.length; r++) {
            for (int c = 0; c < 3; c++) {
                if (flowers.gongPingIds[r][c] != null && flowers.gongPingIds[r][c] == 91) {
                    row = r;
                    col = c;
                }
            }
        }
        ImageView cell = new ImageView(altar);
        cell.setId(new int[] {R.id.lingji_qifutai_gongping_iv1, R.id.lingji_qifutai_gongping_iv2, R.id.lingji_qifutai_gongping_iv3}[col]);
        cell.setTag(row);
        flowers.onClick(cell);
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.lingji_qifutai_gongping_confirmBtn).performClick();

        ServerTestSupport.await(() -> !flowers.isShowing());
        UserGod offered = WishStore.getUserGod(altar, 11L);
        assertEquals(91, offered.getFlowerId().intValue());
        assertTrue(System.currentTimeMillis() / 1000 - offered.getFlowerTime() < 60);
        assertEquals(1, WishStore.getUserGongPingByOfferId(altar, 91).getNums().intValue());
    }
}
