package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.module.order.FuOrderManager;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.lingji.plug.R;

/** burning a signed talisman deletes its order; when the order server cannot be reached the orders stay and the user is told. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class BurnTest {

    /** nineoldandroids keeps its frame handler and running animations per thread across tests */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

    /** Opens a signed free talisman's page and confirms 化符 on it. */
    private static FyLingFuActivity burnSignedCharm() throws Exception {
        Activity host = CharmPages.buyFreeCharm(6, 1, "burnt-charm");
        UserLabel label = new UserLabel();
        label.name = "李四";
        FuOrderManager.saveUserLabel(host, label, "burnt-charm");
        FyLingFuActivity page = CharmPages.open(host, 6, 1);

        View burn = new View(page);
        burn.setId(R.id.huafu);
        page.onClick(burn);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.huafu_ok);
        // a talisman taken today shows the in-year text
        TextView text = (TextView) ((ViewGroup) ok.getParent().getParent()).getChildAt(0);
        assertEquals("化符后此符的订单将被删除，灵符不再护佑。确定化符吗？", text.getText().toString());
        ok.performClick();
        return page;
    }

    /** The talisman's orders still in the order store. */
    private static int keptOrders(Activity page) {
        String code = FuPriceTable.getProductCode(6, 1, PaymentParams.PayType.QING);
        int kept = 0;
        for (LingJiOrderData order : OrderStore.queryByImportType(page, "dadefuyun")) {
            if (code.equals(order.getServiceId())) {
                kept++;
            }
        }
        return kept;
    }

    @Test
    public void aBurnTheServerNeverConfirmsKeepsTheTalisman() throws Exception {
        FyLingFuActivity page = burnSignedCharm();

        String failed = page.getString(R.string.failToHuafu);
        for (int i = 0; i < 300 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(1, keptOrders(page));
        assertTrue(page.layout.touchEnabled);
    }

    /** With the order server on, burning the shown copy deletes its order and the reloaded page holds it no more. */
    @Test
    public void aBurnDeletesTheTalismansOrder() throws Exception {
        oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig.setBaseUrl(server.ServerTestSupport.server().baseUrl());
        FyLingFuActivity page = burnSignedCharm();

        int kept = 1;
        for (int i = 0; i < 300 && kept > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            kept = keptOrders(page);
        }
        assertEquals(0, kept);
        // FuManager reloads the list on its own thread, so the reloaded list is waited for in real time
        for (int i = 0; i < 300 && !burntCopyGone(page); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertEquals(null, page.paidFu);
        assertTrue(burntCopyGone(page));
    }

    private static boolean burntCopyGone(Activity page) {
        return oms.mmc.fu.launch.LingFuDataUtils.findFuById(oms.mmc.fu.module.manager.FuManager.getInstance(page).getLingFuList(), 5, 1).list.isEmpty();
    }
}
