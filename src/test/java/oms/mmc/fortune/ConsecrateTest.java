package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import intro.CancelCountDialog;
import oms.mmc.fortunetelling.baselibrary.widget.CommentGuideDialog;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.OrderPayer;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.pay.PayOperations;

/** LF-18 consecrate a bought talisman (then the survey after the first payment), LF-27 rating prompt on return. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class ConsecrateTest {

    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
        handler.setAccessible(true);
        ((ThreadLocal<?>) handler.get(null)).remove();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    private static FyLingFuActivity pageWithABoughtCharm() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu free = new LingFu();
        free.setType(3);
        free.setId(0);
        free.setFree();
        PaymentParams params = new PaymentParams();
        params.fu = free;
        params.id = "bought-charm";
        params.type = PaymentParams.PayType.QING;
        new OrderPayer(host, new PayOperations() {
            public void onSuccess(String s) { }
            public void onFailure(String s) { }
            public void onCancel2() { }
            public void onCancel(String s) { }
        }).pay(params);
        LingFuLauncher.startLingFuActivity(host, 3, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        FuManager manager = FuManager.getInstance(page);
        for (int i = 0; i < 200 && manager.getLingFuList() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        page.setCurrentIndex(0);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aPaidConsecrationLightsTheCharmAndAsksTheSurveyOnce() throws Exception {
        FyLingFuActivity page = pageWithABoughtCharm();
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

    @Test
    public void comingBackFromRatingAfterTwentySecondsThanksTheUser() throws Exception {
        FyLingFuActivity page = pageWithABoughtCharm();
        PreferenceManager.getDefaultSharedPreferences(page).edit()
                .putBoolean("key_go_markeying", true)
                .putLong("key_start", System.currentTimeMillis() - 30000L).commit();
        page.onPause();
        page.onResume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentGuideDialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("is_pingjia", false));
    }
}
