/*
 * Application class that hands out the user service, initialises AppSettings once the base class
 * has finished its own onCreate, and adds one key to the version helper.
 */
package oms.mmc.fortune;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;

public class DaDeApplication extends BaseLingJiApplication {
    @Override
    public UserSession getUserService() {
        // A new DaDeAppCallback is built on every call, so each caller, such as HomeActivity in
        // onCreate, gets its own instance.
        return new DaDeAppCallback(this);
    }

    @Override
    public ResultListener getPluginService() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        oms.mmc.fortunetelling.baselibrary.pay.AppSettings.init(this);
    }

    @Override
    public void setupVersionHelper() {
        super.setupVersionHelper();
        // The key is mapped to PayFuActivity after the base class has made its own registrations.
        getMMCVersionHelper().register("pay_version_manager_key", PayFuActivity.class);
    }
}
