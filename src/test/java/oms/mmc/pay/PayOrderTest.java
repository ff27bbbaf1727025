package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.velviria.base.http.VolleyHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.LocalServer;
import server.ServerTestSupport;

/**
 * Creating an order on the pay server: the order the app builds is kept unpaid, and the answer, which
 * the keyless stand-in cannot sign, yields no order id through the client's signature check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class PayOrderTest {

    @Test
    public void newOrderIsKeptUnpaidAndItsUnsignedAnswerIsRefused() throws Exception {
        LocalServer server = ServerTestSupport.server();
        VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String order = PayOrderManager.buildOrderJson("1", "ziwei", "1001", "c29tZQ==", "101011", "1", "fd40@b.cn",
                "dev40", "CN", null, null, 0).toString();
        String[] answer = new String[1];
        int[] status = {-9};
        PayOrderManager.getInstance(activity).payOrder(activity, order, (result, code) -> {
            answer[0] = result;
            status[0] = code;
        });
        ServerTestSupport.await(() -> status[0] != -9);
        assertEquals(1, status[0]);
        List<JSONObject> kept = server.store.table("orders").find(o -> "fd40@b.cn".equals(o.optString("username")));
        assertEquals("1001", kept.get(0).getString("serverid"));
        assertFalse(kept.get(0).getBoolean("paid"));
        assertNotNull(answer[0]);
        assertNull(PayHelper.getOrderIdFromResult(answer[0]));
    }
}
