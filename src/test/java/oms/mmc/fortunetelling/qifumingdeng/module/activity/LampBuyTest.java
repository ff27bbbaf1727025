package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.activeandroid.ActiveAndroid;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayIntentParams;
import server.LocalServer;
import server.ServerTestSupport;

/** light a lamp: the chosen period goes to the pay page; without a payment the lamp stays unlit, a paid one is lit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampBuyTest {
    static final String QFMD = "com.ggwan.lingjimiaoshuan.qfmd";

    @Before
    public void setUp() {
        AltarTestApp.signIn(1001, 500);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.pays = "[{\"pay_id\":\"" + QFMD + "30\",\"price\":\"30\",\"explain\":30,\"is_up\":0},{\"pay_id\":\"" + QFMD + "90\",\"price\":\"88\",\"explain\":90,\"is_up\":0},"
                + "{\"pay_id\":\"" + QFMD + "180\",\"price\":\"168\",\"explain\":180,\"is_up\":0},{\"pay_id\":\"" + QFMD + "365\",\"price\":\"328\",\"explain\":365,\"is_up\":1}]";
        model.save();
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    /** Opens the pay page as the lamp dialogs do (a lamp id to light, or a lit lamp's list id to renew), and chooses 30 days. */
    private static PayPageActivity choose30Days(String id, boolean light) {
        android.app.Activity detail = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LampNavigator.openPayPage(detail, id, light, light);
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        ActivityController<PayPageActivity> c = Robolectric.buildActivity(PayPageActivity.class, toPay);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PayPageActivity page = c.setup().get();
        // the periods are on screen
        assertTrue(page.findViewById(R.id.qingdeng_buy_30_day).getHeight() > 0);
        page.findViewById(R.id.qingdeng_buy_30_day).performClick();
        return page;
    }

    /** Runs the app's pay page for the request the lamp page sent; the pay screen answers resultCode for orderId. */
    private static void payAnswers(ShadowActivity.IntentForResult pay, String orderId, int resultCode) {
        LingJiPayActivity payPage = Robolectric.buildActivity(LingJiPayActivity.class, pay.intent).setup().get();
        Intent toPayScreen = shadowOf(payPage).getNextStartedActivityForResult().intent;
        PayIntentParams params = toPayScreen.getParcelableExtra("com_velviria_pay_intent_params");
        params.orderId = orderId;
        shadowOf(payPage).receiveResult(toPayScreen, resultCode, new Intent().putExtra("com_velviria_pay_intent_params", params));
    }

    @Test
    public void buyingAMonthGoesToPayAndAnUnpaidLampStaysUnlit() {
        PayPageActivity page = choose30Days("1", true);
        page.findViewById(R.id.qingdeng_buy_go).performClick();

        ShadowActivity.IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LingJiPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1032, pay.requestCode);
        assertEquals("qifumingdeng", pay.intent.getStringExtra("importtype"));
        assertEquals(QFMD + "30", pay.intent.getStringExtra("service_id"));
        assertEquals(30f, pay.intent.getFloatExtra("price", 0), 0.001);

        // The billing stand-in answers unpaid (1002): the failure reaches the lamp page, which says so.
        payAnswers(pay, "LAMP-UNPAID", 1002);
        assertEquals(page.getString(R.string.qingdeng_buy_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(PayRepository.getAllPays() == null || PayRepository.getAllPays().isEmpty());
        assertFalse(page.isFinishing());
    }

    /** PayCallback hands a qifumingdeng result on to LingJiPayHelper.qifuPayCallback; a paid order lights the lamp for 30 days. */
    @Test
    public void aPaidOrderRunsToTheEndAndLightsTheLamp() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        server.store.table("orders").add(new JSONObject().put("orderid", "LAMP-PAID").put("paid", false));
        server.setPaid("LAMP-PAID");
        PayPageActivity page = choose30Days("1", true);
        page.findViewById(R.id.qingdeng_buy_go).performClick();

        payAnswers(shadowOf(page).getNextStartedActivityForResult(), "LAMP-PAID", 1001);
        ServerTestSupport.await(page::isFinishing);

        PayModel lit = PayRepository.getAllPays().get(0);
        assertEquals("1", lit.lampId);
        assertEquals(30L * 86400000L, lit.endTime - lit.beginTime);
        assertEquals(WishActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** a paid renewal runs to its end too: the server adds the 30 days to the lamp and the page keeps the later end. */
    @Test
    public void aPaidRenewalAddsTheDaysToTheLamp() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        long now = System.currentTimeMillis() / 1000;
        JSONObject lit = server.store.table("lamp_user_lamps").add(new JSONObject().put("user_id", "1001").put("lamp_id", "1")
                .put("create_time", now).put("begin_time", now).put("end_time", now + 5 * 86400).put("inuse", "1"));
        String listId = String.valueOf(lit.getLong("id"));
        lit.put("list_id", listId);
        PayModel pay = new PayModel();
        pay.orderId = listId;
        pay.lampId = "1";
        pay.beginTime = now * 1000;
        pay.endTime = (now + 5 * 86400) * 1000;
        pay.save();
        server.store.table("orders").add(new JSONObject().put("orderid", "LAMP-RENEW").put("paid", false));
        server.setPaid("LAMP-RENEW");

        PayPageActivity page = choose30Days(listId, false);
        page.findViewById(R.id.qingdeng_buy_go).performClick();
        payAnswers(shadowOf(page).getNextStartedActivityForResult(), "LAMP-RENEW", 1001);
        ServerTestSupport.await(page::isFinishing);

        assertEquals(now + 35 * 86400, lit.getLong("end_time"));
        assertEquals((now + 35 * 86400) * 1000, PayRepository.getPayByOrderId(listId).endTime);
    }
}
