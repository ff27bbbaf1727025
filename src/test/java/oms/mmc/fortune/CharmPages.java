package oms.mmc.fortune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.order.OrderPayer;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.pay.PayOperations;

/** Set-up shared by the talisman page tests: a talisman page opened the way LingFuLauncher opens it, with a bought charm. */
final class CharmPages {

    private CharmPages() {
    }

    /** nineoldandroids keeps its frame handler and running animations per thread across tests: call before each test */
    static void freshAnimationHandler() throws Exception {
        java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
        handler.setAccessible(true);
        ((ThreadLocal<?>) handler.get(null)).remove();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // Robolectric's vsync moves the clock on by a frame; with nineoldandroids' 10 ms frame delay an endless animation
        // (the rating entry's pulse) then posts each next frame at "now" and the looper never goes idle
        com.nineoldandroids.animation.ValueAnimator.setFrameDelay(20);
    }

    /** Requests (QING) the free charm type/id as order fuId through OrderPayer; returns the activity that bought it. */
    static Activity buyFreeCharm(int type, int id, String fuId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu free = new LingFu();
        free.setType(type);
        free.setId(id);
        free.setFree();
        PaymentParams params = new PaymentParams();
        params.fu = free;
        params.id = fuId;
        params.type = PaymentParams.PayType.QING;
        new OrderPayer(host, new PayOperations() {
            public void onSuccess(String s) { }
            public void onFailure(String s) { }
            public void onCancel2() { }
            public void onCancel(String s) { }
        }).pay(params);
        return host;
    }

    /** Opens the page of talisman type/id from host, waits for the charms and the box opening, and shows the first copy. */
    static FyLingFuActivity open(Activity host, int type, int id) throws Exception {
        LingFuLauncher.startLingFuActivity(host, type, id, 0);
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

    /** The page of talisman type/id after its free charm was bought as order fuId. */
    static FyLingFuActivity pageWithABoughtCharm(int type, int id, String fuId) throws Exception {
        return open(buyFreeCharm(type, id, fuId), type, id);
    }
}
