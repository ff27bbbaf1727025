package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import oms.mmc.R;
import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * pay plumbing (PayHelper's retry dialog): an order with an online order id whose creation gets no answer
 * asks to retry; the retry sends the same order again, which the pay server then keeps unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class PayRetryTest {

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    @Test
    public void noAnswerAsksToRetryAndTheRetrySendsTheOrderAgain() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        AccountTestSupport.loggedIn("fd44@b.cn", 4444);
        Activity reading = Robolectric.buildActivity(Activity.class).setup().get();
        LingJiPayHelper.startBazipaipanPay(reading, "bzpp_fd44", "事业分析", "八字事业分析", 48f, "张三", 1,
                631152000000L, null, null);
        Intent toPay = shadowOf(reading).getNextStartedActivityForResult().intent;
        LingJiPayActivity page = Robolectric.buildActivity(LingJiPayActivity.class, toPay).setup().get();
        Intent toPayScreen = shadowOf(page).getNextStartedActivityForResult().intent;
        PayIntentParams params = toPayScreen.getParcelableExtra("com_velviria_pay_intent_params");
        params.onLineOrderId = "OL44";
        toPayScreen.putExtra("com_velviria_pay_intent_params", params);
        MMCPayActivity screen = Robolectric.buildActivity(MMCPayActivity.class, toPayScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        LocalServer gone = LocalServer.start(0);
        System.setProperty(LocalServer.BASE_URL_PROPERTY, gone.baseUrl());
        gone.stop();
        try {
            screen.findViewById(R.id.com_velviria_pay_button).performClick();
            String retryText = screen.getString(R.string.com_velviria_pay_retry_message);
            ServerTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && retryText.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        } finally {
            System.setProperty(LocalServer.BASE_URL_PROPERTY, server.baseUrl());
        }
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry.isShowing());
        int before = server.store.table("orders").size();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerTestSupport.await(() -> server.store.table("orders").size() == before + 1);
        List<JSONObject> kept = server.store.table("orders").find(o -> "bzpp_fd44".equals(o.optString("serverid")));
        assertEquals(1, kept.size());
        assertTrue(!kept.get(0).getBoolean("paid"));
    }
}
