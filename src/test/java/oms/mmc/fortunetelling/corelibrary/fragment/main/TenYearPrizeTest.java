package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;

/** The JS bridge's ten-year prize on the shop tab: the login it opens for its result comes back to the tab's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class TenYearPrizeTest {

    /** The page's ten-year prize asks a signed-out user to log in; after login the page marks the user and opens the main screen. */
    @Test
    public void tenYearPrizeLogsInThenMarksTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainTabs.open(2);
        LingHitFragment shop = MainTabs.fragment(main, LingHitFragment.class);
        oms.mmc.fortunetelling.corelibrary.core.WebViewController.WebAppJsInterface page = (oms.mmc.fortunetelling.corelibrary.core.WebViewController.WebAppJsInterface)
                shadowOf(shop.webView).getJavascriptInterface(oms.mmc.fortunetelling.corelibrary.core.WebViewController.JS_INTERFACE_NAME);
        page.openTenYear();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(606, login.requestCode);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the login page and what the main screen opened on its own
        }

        oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager.getInstance().saveValue("userid", "ten@b.cn");
        oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager.getInstance().saveUserInfo("{\"id\":10,\"userId\":\"ten@b.cn\"}");
        shadowOf(main).receiveResult(login.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        assertTrue((Boolean) GenericPrefs.getPreference(app, "tenYear_add10", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
