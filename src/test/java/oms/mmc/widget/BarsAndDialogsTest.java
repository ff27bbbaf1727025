package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import oms.mmc.R;
import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.PurchaseCheckTest;
import oms.mmc.adview.ads.AdsMogoAdView;
import oms.mmc.adview.ads.MogoCustomSizeAds;
import oms.mmc.fortunetelling.corelibrary.activity.CateListActivity;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/** Network toggle, the top bar's popup and the banner ad container without an ad network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class BarsAndDialogsTest {

    @Test
    public void mobileDataFallsBackToTheSystemSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkToggleDialog dialog = new NetworkToggleDialog(activity, R.style.OMSMMCTransparentDialog);
        dialog.show();
        // the words are readable: dark on the dialog's light panel
        TextView close = (TextView) dialog.findViewById(R.id.tvclose);
        int panel = ((ColorDrawable) ((View) close.getParent()).getBackground()).getColor();
        assertTrue(Screens.readableOn(panel, close));
        dialog.findViewById(R.id.oms_mmc_toggle_gprs).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.SETTINGS", settings.getAction());
        assertTrue(dialog.pendingCheck);
    }

    // a device without mobile data: back from the system settings, the dialog stays open with the toggle off
    @Test
    public void backFromSettingsWithoutMobileData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkToggleDialog dialog = new NetworkToggleDialog(activity, R.style.OMSMMCTransparentDialog);
        dialog.show();
        dialog.findViewById(R.id.oms_mmc_toggle_gprs).performClick();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        dialog.onWindowFocusChanged(true);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void topBarRightButtonOpensThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMCTopBarView bar = new MMCTopBarView(activity);
        activity.setContentView(bar);
        bar.getTopTextView().setText("灵机");
        bar.setEnablePopupWindows(true);
        bar.getRightButton().performClick();
        assertTrue(bar.getPopupWindow().isShowing());
        // it opens empty for the page's own entries: none of the bar's buttons stand in it
        assertEquals(0, ((ViewGroup) bar.getPopupWindow().getContentView()).getChildCount());
    }

    // past the bar's limit the last slot becomes "more"; the displaced item and the later ones go to its
    // popup in order, and the more button opens it
    @Test
    public void bottomBarMovesExtraItemsIntoTheMorePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMCBottomBarView bar = new MMCBottomBarView(activity);
        activity.setContentView(bar);
        bar.setMaxBottomBarItem(3);
        for (String name : new String[] {"首页", "测算", "祈福", "商城", "我的"}) {
            Button item = new Button(activity);
            item.setText(name);
            bar.addItem(item);
        }
        assertEquals(3, bar.getBottomBarLayout().getChildCount());
        ViewGroup more = bar.getMoreBarLayout();
        StringBuilder popupItems = new StringBuilder();
        for (int i = 0; i < more.getChildCount(); i++) {
            View child = more.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView) {
                popupItems.append(((TextView) ((ViewGroup) child).getChildAt(0)).getText()).append(' ');
            }
        }
        assertEquals("祈福 商城 我的 ", popupItems.toString());
        // the popup holds just those items
        assertEquals(3, more.getChildCount());
        bar.getBottomMoreItemButton().performClick();
        assertTrue(bar.getMorePopupWindows().isShowing());
    }

    @Test
    public void adViewHidesWithoutAnAdNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMCAdView ad = new MMCAdView(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(null, ad.getAdView());
    }

    // offline, the pay screen's pay button asks to switch a network on; Wi-Fi is switched on and the
    // dialog closes itself after 6 s
    @Test
    @Config(application = PurchaseCheckTest.App.class)
    public void payingOfflineOffersToSwitchOnWifi() {
        Activity reading = Robolectric.buildActivity(Activity.class).setup().get();
        LingJiPayHelper.startBazipaipanPay(reading, "bzpp_fd29", "事业分析", "八字事业分析", 48f, "张三", 1,
                631152000000L, null, null);
        Activity page = Robolectric.buildActivity(LingJiPayActivity.class,
                shadowOf(reading).getNextStartedActivityForResult().intent).setup().get();
        MMCPayActivity screen = Robolectric.buildActivity(MMCPayActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WifiManager wifi = (WifiManager) screen.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);

        screen.findViewById(R.id.com_velviria_pay_button).performClick();
        NetworkToggleDialog dialog = (NetworkToggleDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.oms_mmc_toggle_wifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing());
    }

    // with the AdsMogo network named in the app's meta-data, a page of the standard frame (the download
    // category list) carries the AdsMogo banner and the Mogo custom-size ad
    @Test
    @Config(application = oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.LingjiCnApplication.class)
    public void pageFrameCarriesTheNamedAdNetwork() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new android.os.Bundle();
        }
        info.metaData.putString("AD_TYPE", "ADSMOGO");
        Intent category = new Intent().putExtra("category_name", "星座趣测").putExtra("category", "2");
        Activity page = Robolectric.buildActivity(CateListActivity.class, category).setup().get();
        MMCAdView banner = (MMCAdView) page.findViewById(R.id.oms_mmc_bottom_mm_adview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getAdView() instanceof AdsMogoAdView);
        assertTrue(banner.adContainer.getParent() == banner);
        assertTrue(((MMCAdSizeView) page.findViewById(R.id.oms_mmc_ads_size)).adView instanceof MogoCustomSizeAds);
    }
}
