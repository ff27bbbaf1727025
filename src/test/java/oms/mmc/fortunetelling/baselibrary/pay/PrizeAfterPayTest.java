package oms.mmc.fortunetelling.baselibrary.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velviria.base.http.VolleyHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import oms.mmc.pay.PayIntentParams;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Exchange a prize or coupon after paying: the coupon chosen for a reading is used up on the server only
 * when the payment succeeded (set from test code); a payment that ends unpaid leaves it unused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class PrizeAfterPayTest {

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    private static void payWithCoupon(int resultCode) {
        Activity reading = Robolectric.buildActivity(Activity.class).setup().get();
        LingJiPayHelper.startBazipaipanPay(reading, "bzpp_shiyefenxi", "事业分析", "八字事业分析", 48f, "张三", 1,
                631152000000L, "P21", "0701001");
        Intent toPay = shadowOf(reading).getNextStartedActivityForResult().intent;
        ActivityController<LingJiPayActivity> page = Robolectric.buildActivity(LingJiPayActivity.class, toPay).setup();
        Intent toPayPage = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        PayIntentParams params = toPayPage.getParcelableExtra("com_velviria_pay_intent_params");
        params.orderId = "order-bl21-" + resultCode;
        shadowOf(page.get()).receiveResult(toPayPage, resultCode, new Intent().putExtra("com_velviria_pay_intent_params", params));
    }

    // the user id comes through UserSession (LingJiUserManager); the exchange reply goes to a NoopHttpCallback
    @Test
    public void theCouponIsUsedOnlyByAPaidPayment() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        AccountTestSupport.loggedIn("bl21@b.cn", 2121);
        JSONObject coupon = server.store.table("prizes").add(new JSONObject().put("userId", "2121").put("prizeid", "P21")
                .put("prizeruleid", "0701001").put("prizestatus", 0));

        payWithCoupon(1002);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, coupon.getInt("prizestatus"));

        payWithCoupon(1001);
        ServerTestSupport.await(() -> coupon.optInt("prizestatus") == 1);
    }
}
