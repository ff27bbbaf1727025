package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import intro.CancelCountDialog;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/** consecrate a bought talisman (then the survey after the first payment), rating prompt on return. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class ConsecrateTest {

    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

    @Test
    public void aPaidConsecrationLightsTheCharmAndAsksTheSurveyOnce() throws Exception {
        FyLingFuActivity page = CharmPages.pageWithABoughtCharm(3, 0, "bought-charm");
        assertTrue(page.paidFu.isQingfu());
        page.onClick(page.imageView);
        page.onConfirm(null);
        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        String serviceId = pay.getStringExtra("service_id");
        assertEquals(FuPriceTable.getProductCode(3, 0, PaymentParams.PayType.KAIGUANG), serviceId);

        shadowOf(page).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("service_id", serviceId));
        assertTrue(page.paidFu.isKaiguang());
        assertFalse(page.layout.touchEnabled);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancelCountDialog);
    }

    /** With the online switch "comment" as the app's online settings give it, a talisman page offers its rating entry. */
    @Test
    public void aTalismanPageOffersTheRatingEntry() throws Exception {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        oms.mmc.fu.launch.LingFuLauncher.startLingFuActivity(host, 2, 1, 0);
        FyLingFuActivity page = org.robolectric.Robolectric.buildActivity(FyLingFuActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < 200 && (page.commentView == null || page.commentView.getVisibility() != android.view.View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(android.view.View.VISIBLE, page.commentView.getVisibility());
    }

    @Test
    public void comingBackFromRatingAfterTwentySecondsThanksTheUser() throws Exception {
        FyLingFuActivity page = CharmPages.pageWithABoughtCharm(3, 0, "bought-charm");
        PreferenceManager.getDefaultSharedPreferences(page).edit()
                .putBoolean("key_go_markeying", true)
                .putLong("key_start", System.currentTimeMillis() - 30000L).commit();
        page.onPause();
        page.onResume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentGuideDialog);
        // its words (made in the page's light theme, so dark) stand on a light dialog
        assertTrue(Screens.lightTheme(ShadowDialog.getLatestDialog().getContext()));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("is_pingjia", false));
    }
}
