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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.PayIntentParams;

/**
 * Pay for a reading (BL-17) and the purchase check (BL-18): a payment that ends unpaid leaves the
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

    @Test
    public void paymentEndingUnpaidKeepsTheReadingLocked() {
        Activity reading = Robolectric.buildActivity(Activity.class).setup().get();
        LingJiPayHelper.startBazipaipanPay(reading, SERVICE, "事业分析", "八字事业分析", 48f, "张三", 1, BIRTH, null, null);
        ShadowActivity.IntentForResult toPay = shadowOf(reading).getNextStartedActivityForResult();
        assertEquals(1021, toPay.requestCode);

        ActivityController<LingJiPayActivity> page = Robolectric.buildActivity(LingJiPayActivity.class, toPay.intent).setup();
        Intent toPayPage = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        assertEquals(MMCPayActivity.class.getName(), toPayPage.getComponent().getClassName());
        PayIntentParams params = toPayPage.getParcelableExtra("com_velviria_pay_intent_params");
        assertEquals(SERVICE, params.serverId);

        // The billing service answers unpaid: the pay page returns 1002 (failure) with its params.
        params.orderId = "order-unpaid";
        Intent result = new Intent().putExtra("com_velviria_pay_intent_params", params);
        shadowOf(page.get()).receiveResult(toPayPage, 1002, result);

        assertTrue(page.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page.get()).getResultCode());
        assertEquals(0, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 1).length);
    }

    @Test
    public void paidOrderOpensTheReadingForThatPersonOnly() {
        long now = System.currentTimeMillis();
        String fingerprint = LingJiPayHelper.fingerprintAt(BIRTH, 1);
        OrderStore.insertOrder(RuntimeEnvironment.getApplication(), new LingJiOrderData("order-paid", "", "",
                "101011", SERVICE, "{}", 1, "bazipaipan", LingJiOrderData.STATUS_PAY, fingerprint, now, now));

        assertArrayEquals(new String[]{SERVICE}, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 1));
        assertEquals(0, LingJiPayHelper.getBazipaipanServiceIds(BIRTH, 0).length);
    }
}
