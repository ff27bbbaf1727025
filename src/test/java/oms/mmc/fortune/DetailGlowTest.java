package oms.mmc.fortune;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.nineoldandroids.animation.ObjectAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.view.FiveFuView;
import oms.mmc.fu.view.FuView;
import oms.mmc.lingji.plug.R;

/** a bought talisman's detail; a charm only requested blinks once 15 days pass without consecration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class DetailGlowTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

    private static FuView openDetail(long boughtAt) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String content = LingJiPayHelper.buildJiachiContent("personal-charm", 0, 0L).content;
        OrderStore.insertOrder(host, new LingJiOrderData("order-1", "", "", "101011",
                FuPriceTable.getProductCode(3, 1, PaymentParams.PayType.QING), content, 2, "dadefuyun", 1, "", 0L, 0L));
        FyLingFuActivity page = CharmPages.open(host, 3, 1);

        FiveFuView copy = (FiveFuView) page.getLayoutInflater().inflate(R.layout.fy_layout_fu_item2, null);
        copy.setFuIMG(R.drawable.fy_gerenfu1);
        // the order store stamps orders with the time they are written: age the copy on screen
        page.paidFu.lastTime = boughtAt;
        page.showFuDetailDialog(0, page.paidFu, copy, 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        return (FuView) detail.findViewById(R.id.fy_fu_item_fuview);
    }

    @Test
    public void anUnconsecratedCharmBlinksAfterFifteenDays() throws Exception {
        ObjectAnimator blink = (ObjectAnimator) openDetail(System.currentTimeMillis() - 16 * DAY).getTag();
        assertNotNull(blink);
        assertTrue(blink.isRunning());
    }
}
