package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velviria.base.http.VolleyHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import oms.mmc.R;
import oms.mmc.fortunetelling.independent.ziwei.Screens;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Pending orders kept for a later retry and order recovery from the pay server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayJobsTest {

    @Test
    public void offlineOrdersAreKeptUntilRemovedAndEmptyOnesAreNotKept() {
        Context c = RuntimeEnvironment.getApplication();
        MMCPayController.saveOfflineData(c, "o1", "{\"productid\":\"p\"}");
        MMCPayController.saveOfflineData(c, "o2", "null");
        MMCPayController.saveOfflineData(c, "", "{}");
        assertEquals("{\"productid\":\"p\"}", MMCPayController.getOfflineData(c).get("o1"));
        assertEquals(1, MMCPayController.getOfflineData(c).size());
        MMCPayController.removeOfflineData(c, "o1");
        assertFalse(MMCPayController.getOfflineData(c).containsKey("o1"));
    }

    @Test
    public void recoveryAsksThisMachineAndRecoversNothingWithoutAnAnswer() throws Exception {
        ServerTestSupport.server();
        assertEquals(System.getProperty("lingji.api.base") + "/api/pay/order_recover", PaySignUtil.getOrderRecoverUrl());
        PayOrderManager manager = PayOrderManager.getInstance(RuntimeEnvironment.getApplication());
        assertNull(manager.recoverOrder("u", "p", "dev", "pid", "101011"));
        // the server answered; its unsigned order list is refused (-2)
        assertEquals(-2, manager.errorCode);
    }

    // a caller's pay request opens the pay screen; paying by Alipay adds the order on the pay server, the
    // stand-in answers unpaid, and back hands the failure (1002) to the caller
    @Test
    public void alipayAnsweringUnpaidHandsAFailureBack() throws Exception {
        LocalServer server = ServerTestSupport.server();
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayIntentParams params = new PayIntentParams();
        params.productId = "ziwei";
        params.serverId = "fd38";
        params.serviceContent = new MMCPayController.ServiceContent(1, "{\"name\":\"张三\"}");
        params.productPrice = 48f;
        params.productName = "紫微命盘";
        params.productContent = "紫微命盘详批";
        params.channel = "101011";
        params.username = "fd38@b.cn";
        params.enableWxPay = false;
        params.enableUnionPay = false;
        PayIntentParams.start(caller, params);
        Intent toPay = shadowOf(caller).getNextStartedActivityForResult().intent;
        MMCPayActivity screen = Robolectric.buildActivity(MMCPayActivity.class, toPay).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the pay ways are listed above a labelled pay button; the coupon button is offered only when the caller
        // enables coupons
        String shown = Screens.texts(screen);
        assertTrue(shown, shown.contains("支付宝|推荐|支付宝账户或银行卡支付|确认支付") && !shown.contains("使用优惠券"));

        screen.findViewById(R.id.com_velviria_pay_button).performClick();
        ServerTestSupport.await(() -> !server.store.table("orders").find(o -> "fd38".equals(o.optString("serverid"))).isEmpty()
                && screen.findViewById(R.id.com_velviria_pay_button).getVisibility() == android.view.View.VISIBLE);
        assertFalse(server.store.table("orders").find(o -> "fd38".equals(o.optString("serverid"))).get(0).getBoolean("paid"));
        screen.onBackPressed();
        assertEquals(1002, shadowOf(screen).getResultCode());
    }

    // the dialog-based domestic pay, set up as a caller in this package would (nothing in the tree creates
    // it or shows its chooser): WeChat, not installed, is not offered; choosing Alipay adds the order on the pay
    // server, the stand-in answers unpaid and the caller's callback hears the failure
    @Test
    public void inlandPayChoiceEndsUnpaid() throws Exception {
        LocalServer server = ServerTestSupport.server();
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder heard = new StringBuilder();
        InlandPay pay = new InlandPay();
        pay.activity = activity;
        pay.merchantId = "ziwei";
        pay.notifyUrl = "fd39";
        pay.serviceContent = new MMCPayController.ServiceContent(1, "{}");
        pay.amount = 48f;
        pay.controller = new MMCPayController(activity, "fd39", pay);
        pay.alipayProvider = pay.controller.getAliPay(activity);
        pay.wechatProvider = pay.controller.getWxPay(activity);
        pay.callback = new PayCallback() {
            public void onSuccess(String productId, String serverId, MMCPayController.ServiceContent content) {
                heard.append("success");
            }

            public void onFailure(String productId, String serverId, MMCPayController.ServiceContent content) {
                heard.append("failure");
            }

            public void onCancel(String productId, String serverId, MMCPayController.ServiceContent content) {
                heard.append("cancel");
            }
        };
        java.lang.reflect.Method show = InlandPay.class.getDeclaredMethod("showChoiceDialog");
        show.setAccessible(true);
        show.invoke(pay);
        assertEquals(android.view.View.GONE, pay.dialog.findViewById(R.id.oms_mmc_wxpay_layout).getVisibility());
        pay.dialog.findViewById(R.id.oms_mmc_alipay_layout).performClick();
        ServerTestSupport.await(() -> heard.length() > 0);
        assertEquals("failure", heard.toString());
        assertFalse(server.store.table("orders").find(o -> "fd39".equals(o.optString("serverid"))).get(0).getBoolean("paid"));
    }
}
