package oms.mmc.fortunetelling.corelibrary.core;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import server.LocalServer;
import server.ServerTestSupport;

/** Set-up the host's tests share: the app pointed at the local server, the account store started afresh. */
public final class CoreTestSupport {

    private CoreTestSupport() {
    }

    /** Starts the local server, points the app's server address at it and starts the account store afresh. */
    public static LocalServer connect() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        freshAccountStore();
        return server;
    }

    /** The account store keeps the process's first context; each test's application starts it afresh. */
    public static void freshAccountStore() {
        ReflectionHelpers.setStaticField(ConfigStore.class, "instance", null);
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
    }
}
