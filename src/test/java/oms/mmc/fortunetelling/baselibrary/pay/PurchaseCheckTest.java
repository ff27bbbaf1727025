package oms.mmc.fortunetelling.baselibrary.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.PayIntentParams;

/**
 * Pay for a reading, the purchase check and buying points: a payment that ends unpaid leaves the
 * reading locked; only a paid order (set here from test code) opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PurchaseCheckTest.App.class)
public class PurchaseCheckTest {

    /** The base application with no logged-in user. */
    public static class App extends BaseLingJiApplication {
        @Override
        public ResultListener getPluginService() {
            return null;
        }

        @Override
        public UserSession getUserService() {
            return new UserSession() {
                public void registerReceiver(BroadcastReceiver receiver) { }
                public void unregisterReceiver(BroadcastReceiver receiver) { }
                public String getProperty(String key) { return null; }
                public String getToken() { return null; }
                public boolean isLogin() { return false; }
                public void logout() { }
                public void startLogin(Activity activity) { }
                public String getUserId() { return ""; }
                public String getNickname() { return null; }
                public void saveValue(String key, String value) { }
                public UserInfo getUserInfo() { return null; }
            };
        }
    }

    private static final long BIRTH = 631152000000L; // 1990-01-01
    private static final String SERVICE = "bzpp_shiyefenxi";

    /** Runs the pay page for the intent the reading sent, and returns it after the pay screen answered resultCode. */
    private static LingJiPayActivity pay(Activity reading, String orderId, int resultCode) {
        Intent toPay = shadowOf(reading).getNextStartedActivityForResult().intent;
        ActivityController<LingJiPayActivity> page = Robolectric.buildActivity(LingJiPayActivity.class, toPay).setup();
        Intent toPayPage = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        assertEquals(MMCPayActivity.class.getName(), toPayPage.getComponent().getClassName());
        PayIntentParams params = toPayPage.getParcelableExtra("com_velviria_pay_intent_params");
        params.orderId = orderId;
        shadowOf(page.get()).receiveResult(toPayPage, resultCode, new Intent().putExtra("com_velviria_pay_intent_params", params));
        assertTrue(page.get().isFinishing());
        return page.get();
    }

    private static Activity reading() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void paymentEndingUnpaidKeepsTheReadingLocked() {
        Activity reading = reading();
        LingJiPayHelper.startBazipaipanPay(reading, SERVICE, "事业分析", "八字事业分析", 48f, "张三", 1, BIRTH, null, null);
        // The billing stand-in answers unpaid: the pay screen returns 1002 (failure).
        LingJiPayActivity page = pay(reading, "order-unpaid", 1002);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals(0, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 1).length);
    }

    @Test
    public void paidResultSetFromTestOpensTheReadingForThatPersonOnly() {
        Activity reading = reading();
        LingJiPayHelper.startBazipaipanPay(reading, SERVICE, "事业分析", "八字事业分析", 48f, "张三", 1, BIRTH, null, null);
        // Test code stands for a completed payment: the pay screen returns 1001 (success).
        LingJiPayActivity page = pay(reading, "order-paid", 1001);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertArrayEquals(new String[]{SERVICE}, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 1));
        assertEquals(0, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 0).length);
    }

    /**
     * Buy points: the paid points order is kept locally as a score order waiting to be credited, under the
     * user that the score page hands in (the page credits the user's orders of status 1)
     */
    @Test
    public void paidPointsAreKeptAsAScoreOrderToCredit() {
        Activity reading = reading();
        LingJiPayHelper.startJifenPay(reading, LingJiPayHelper.jifenServiceIds[0], "600积分", "充值600积分", 6f, 600, 42L, null);
        pay(reading, "order-points", 1001);

        ScoreOrder order = LocalDataStore.getScoreOrders(42L).get(0);
        assertEquals("order-points", order.orderId);
        assertEquals(Integer.valueOf(1), order.status);
        assertTrue(order.content.contains("\"score\":600"));
    }
}
