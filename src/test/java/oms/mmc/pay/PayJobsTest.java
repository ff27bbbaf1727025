package oms.mmc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerTestSupport;

/**
 * Pending orders kept for a later retry (FD-42) and order recovery from the pay server (FD-41).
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
        assertNull(PayOrderManager.getInstance(RuntimeEnvironment.getApplication())
                .recoverOrder("u", "p", "dev", "pid", "101011"));
    }
}
