package com.velviria.mmconline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.mmconline.data.UserDataStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.activity.LingHitOnLineMeaActivity;
import oms.mmc.fortunetelling.corelibrary.core.SchemeRouter;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.DeviceUtils;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Restore purchased online orders from the online readings' "recover" button: the pay server returns
 * this device's paid order, and the client's signature check refuses it as the stand-in holds no signing key,
 * so no person is restored and the retry message shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderRestoreTest {

    @Test
    public void restoreFromTheServerIsRefusedWithoutAValidSignature() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        VolleyHttpClient.getInstance(app);
        server.store.table("orders").add(new JSONObject().put("orderid", "OL42").put("importtype", "online")
                .put("devicesn", DeviceUtils.getDeviceId(app)).put("servicecontent", "{\"name\":\"王五\"}").put("paid", false));
        server.setPaid("OL42");
        int persons = UserDataStore.getPersons(app).size();

        new SchemeRouter().openComponent(app, "{\"modulename\":\"online\",\"data\":\"\"}");
        Intent intent = shadowOf(app).getNextStartedActivity();
        LingHitOnLineMeaActivity home = Robolectric.buildActivity(LingHitOnLineMeaActivity.class, intent).setup().get();
        home.findViewById(R.id.lingji_online_recover).performClick();
        ServerTestSupport.await(() -> "订单恢复失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-2, PayOrderManager.getInstance(app).errorCode);
        assertEquals(persons, UserDataStore.getPersons(app).size());
    }
}
