package oms.mmc.fortunetelling.pray.qifutai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** exchange an offering for points, draw a free prize item, the login and points pages they lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class ExchangeTest {
    MainActivity altar;
    PrayGodDialog offerings;
    GongPing flower = new GongPing(90, 190, "鲜花", 1, 5, 1, "", "鲜花供奉");

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGongPings(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the altar replaces the offering table with the server's catalogue first
        ServerTestSupport.await(() -> !WishStore.getAllGongPings(altar).isEmpty());
        WishStore.getSession().getGongPingDao().insertOrReplace(flower);
        offerings = new PrayGodDialog(altar, R.style.qifu_xian_dialog);
        offerings.userGod = new UserGod(7L, 1, 0, 0L, 0, 0, 0, 0, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0);
        offerings.gongPingAdapter = new GongPingAdapter(altar, R.layout.lingji_qifutai_gongping_listview_item_1, 1);
        offerings.dialog = new Dialog(altar);
        offerings.dialog.show();
    }

    @Test
    public void exchangingAnOfferingAddsItToMyStock() throws Exception {
        new GongPingClickListener(offerings, true, 90, flower, null).onClick(null);
        ServerTestSupport.await(() -> !offerings.dialog.isShowing());
        assertEquals(1, WishStore.getUserGongPingByOfferId(altar, 90).getNums().intValue());
    }

    @Test
    public void notEnoughPointsOffersThePointsPage() {
        new ExchangeCallback(new GongPingClickListener(offerings, true, 90, flower, null)).onSuccess("{\"status\":21011}");
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.qifutai_score_confirmBtn).performClick();
        assertEquals(1, ((AltarTestApp) altar.getApplication()).scorePages);
        assertFalse(tips.isShowing());
    }

    @Test
    public void signedOutTheExchangeAsksToLogIn() {
        AltarTestApp.user = null;
        new GongPingClickListener(offerings, true, 90, flower, null).onClick(null);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.findViewById(R.id.lingji_dialog_login).performClick();
        assertEquals(1, ((AltarTestApp) altar.getApplication()).loginPages);
        assertTrue(altar.pendingReload);
    }

    @Test
    public void aPrizeItemIsDrawnForFree() throws Exception {
        GongPing cup = new GongPing(92, 192, "如意杯", 5, -1, 1, "", "抽取得到");
        WishStore.getSession().getGongPingDao().insertOrReplace(cup);
        new GongPingClickListener(offerings, false, 92, cup, null).onClick(null);
        ServerTestSupport.await(() -> offerings.clickable);
        assertEquals(altar.getString(R.string.qifu_gongping_fuzhou_text1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, WishStore.getUserGongPingByOfferId(altar, 92).getNums().intValue());
    }

    @Test
    public void aPrizeAlreadyDrawnTodayIsRefused() {
        new StatusCallback(offerings, 92).onSuccess("{\"status\":50004}");
        assertEquals(altar.getString(R.string.qifu_gongping_fuzhou_text3), ShadowToast.getTextOfLatestToast());
        assertEquals(null, WishStore.getUserGongPingByOfferId(altar, 92));
    }
}
