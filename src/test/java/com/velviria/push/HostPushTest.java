package com.velviria.push;

import static org.junit.Assert.assertFalse;

import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.LingjiCnApplication;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * the host's Application starts push: the device gets its token and registers with the app's own
 * push server (it has no tags yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostPushTest.App.class)
public class HostPushTest {

    /** The manifest's Application, with the server setting pointed at the local server first. */
    public static class App extends LingjiCnApplication {
        static LocalServer server;

        @Override
        public void onCreate() {
            try {
                server = ServerTestSupport.server();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            ApiConfig.setBaseUrl(server.baseUrl());
            super.onCreate();
        }
    }

    @Test
    public void theStartedAppRegistersTheDeviceWithThePushServer() throws Exception {
        ServerTestSupport.await(() -> App.server.store.table("push_devices").size() == 1);
        assertFalse(PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId().isEmpty());
    }
}
