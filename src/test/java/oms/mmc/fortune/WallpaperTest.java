package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.order.OrderPayer;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;

/** LF-24: the talisman page picks the charm for the live wallpaper; the wallpaper service shows that same charm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class WallpaperTest {

    /** nineoldandroids keeps its frame handler and running animations per thread across tests */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
        handler.setAccessible(true);
        ((ThreadLocal<?>) handler.get(null)).remove();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    private static void idleUntilLoaded(FuManager manager) throws InterruptedException {
        for (int i = 0; i < 200 && manager.getLingFuList() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenCharmIsTheOneTheWallpaperDraws() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu free = new LingFu();
        free.setType(4);
        free.setId(2);
        free.setFree();
        PaymentParams params = new PaymentParams();
        params.fu = free;
        params.id = "wallpaper-charm";
        params.type = PaymentParams.PayType.QING;
        new OrderPayer(host, new PayOperations() {
            public void onSuccess(String s) { }
            public void onFailure(String s) { }
            public void onCancel2() { }
            public void onCancel(String s) { }
        }).pay(params);

        LingFuLauncher.startLingFuActivity(host, 4, 2, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        idleUntilLoaded(FuManager.getInstance(page));
        page.setCurrentIndex(0);
        shadowOf(Looper.getMainLooper()).idle();
        View preoption = new View(page);
        preoption.setId(R.id.fy_fu_item_preoption);
        page.onClick(preoption);
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(page).getNextStartedActivity().getAction());

        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        service.onCreateEngine();
        assertNotNull(service.currentLingFu);
        assertEquals("wallpaper-charm", service.currentLingFu.getFuId());
        assertEquals(free.getFlags() & 0xFFF, service.currentLingFu.getFlags() & 0xFFF);
    }
}
