package oms.mmc.pay.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import oms.mmc.R;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PaySignUtil;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Coupon list at checkout: the pay screen's coupon button opens MMCPrizeActivity with its pay params; the
 * user's coupons of that rule come from the pay server; only a usable one is handed back; server down shows reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class CheckoutPrizeTest {

    private static MMCPrizeActivity open(String userId) {
        PayIntentParams params = new PayIntentParams();
        params.userid = userId;
        params.productId = "bazi";
        params.prizeRuleId = "0701001";
        params.channel = "101011";
        MMCPrizeActivity a = Robolectric.buildActivity(MMCPrizeActivity.class,
                new Intent().putExtra("com_velviria_pay_intent_params", params)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return a;
    }

    @Test
    public void onlyAUsableCouponOfTheProductsRuleIsHandedBack() throws Exception {
        LocalServer server = ServerTestSupport.server();
        assertEquals(server.baseUrl() + "/api/pay/prize_list", PaySignUtil.endpoint("prize_list", new int[0]));
        for (Object[] p : new Object[][]{{"C1", "0701001", 1}, {"C2", "0701001", 0}, {"C3", "0702001", 0}}) {
            server.store.table("prizes").add(new JSONObject().put("userId", "4343").put("prizeid", p[0])
                    .put("prizeruleid", p[1]).put("prizestatus", p[2]).put("prizename", "优惠券").put("overtime", "1900000000"));
        }
        MMCPrizeActivity a = open("4343");
        ServerTestSupport.await(() -> a.adapter.getCount() == 2);
        a.listView.performItemClick(null, 0, 0);
        assertFalse(a.isFinishing());
        // with the keys: down past the last coupon stays on it (the footer row is no item), centre picks it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        a.listView.requestFocusFromTouch();
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER}) {
            a.listView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            a.listView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertTrue(a.isFinishing());
        assertEquals(88888, shadowOf(a).getResultCode());
        assertEquals("C2", shadowOf(a).getResultIntent().getStringExtra("prize"));
    }

    @Test
    public void aCouponWithoutExpiryIsListedWithNoDate() throws Exception {
        // a server of its own: the shared one must first be started by the test that checks its address
        LocalServer own = LocalServer.start(0);
        String shared = System.getProperty(LocalServer.BASE_URL_PROPERTY);
        System.setProperty(LocalServer.BASE_URL_PROPERTY, own.baseUrl());
        try {
            own.store.table("prizes").add(new JSONObject().put("userId", "4345").put("prizeid", "C4")
                    .put("prizeruleid", "0701001").put("prizestatus", 0).put("prizename", "优惠券"));
            MMCPrizeActivity a = open("4345");
            ServerTestSupport.await(() -> a.listView.findViewById(R.id.lingji_prize_listview_item_date) != null);
            assertEquals("", ((TextView) a.listView.findViewById(R.id.lingji_prize_listview_item_date)).getText().toString());
        } finally {
            own.stop();
            if (shared == null) {
                System.clearProperty(LocalServer.BASE_URL_PROPERTY);
            } else {
                System.setProperty(LocalServer.BASE_URL_PROPERTY, shared);
            }
        }
    }

    @Test
    public void serverDownShowsTheReloadPanel() throws Exception {
        LocalServer gone = LocalServer.start(0);
        System.setProperty(LocalServer.BASE_URL_PROPERTY, gone.baseUrl());
        gone.stop();
        MMCPrizeActivity a = open("4344");
        ServerTestSupport.await(() -> a.findViewById(R.id.lingji_reload_lay).getVisibility() == View.VISIBLE);
    }
}
