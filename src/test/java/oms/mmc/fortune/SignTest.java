package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.order.OrderPayer;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;

/** LF-21: signing a bought talisman; a name over 4 characters is refused, a valid one is kept with the talisman. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class SignTest {

    /** nineoldandroids keeps its frame handler and running animations per thread across tests */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
        handler.setAccessible(true);
        ((ThreadLocal<?>) handler.get(null)).remove();
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    private static void reload(FuManager manager) throws InterruptedException {
        List<List<LingFuWrapper>> before = manager.getLingFuList();
        manager.requestLingFu();
        for (int i = 0; i < 200 && manager.getLingFuList() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignatureIsCheckedThenKeptWithTheTalisman() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu free = new LingFu();
        free.setType(2);
        free.setId(0);
        free.setFree();
        PaymentParams params = new PaymentParams();
        params.fu = free;
        params.id = "signed-charm";
        params.type = PaymentParams.PayType.QING;
        new OrderPayer(host, new PayOperations() {
            public void onSuccess(String s) { }
            public void onFailure(String s) { }
            public void onCancel2() { }
            public void onCancel(String s) { }
        }).pay(params);

        LingFuLauncher.startLingFuActivity(host, 2, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        FuManager manager = FuManager.getInstance(page);
        reload(manager);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        page.setCurrentIndex(0);
        shadowOf(Looper.getMainLooper()).idle();

        View sign = new View(page);
        sign.setId(R.id.fy_fu_item_top_image);
        page.onClick(sign);
        TextView name = (TextView) page.qianMingDialog.contentLayout.findViewById(R.id.fy_fu_qianming_edit_name);
        TextView time = (TextView) page.qianMingDialog.contentLayout.findViewById(R.id.fy_fu_qianming_text_time);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MARCH, 8, 9, 0);
        time.setTag(birth);
        time.setText("庚午年己卯月");
        name.setText("张三丰五六");
        page.qianMingDialog.rightButton.performClick();
        assertEquals(page.getString(R.string.fy_lingfu_qianming_notice_name), ShadowToast.getTextOfLatestToast());

        name.setText("张三");
        page.qianMingDialog.rightButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!page.qianMingDialog.isShowing());

        reload(manager);
        LingFu kept = LingFuDataUtils.findFuById(manager.getLingFuList(), 1, 0).list.get(0);
        assertEquals("张三", kept.userLabel.name);
        assertEquals("庚午年己卯月", kept.userLabel.time);
    }
}
