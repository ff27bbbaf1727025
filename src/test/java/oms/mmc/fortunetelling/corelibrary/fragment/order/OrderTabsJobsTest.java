package oms.mmc.fortunetelling.corelibrary.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Pay an unpaid order through Alipay, or delete it, from the unpaid tab of my orders; re-open a paid
 * service from the paid tab; recover orders from the server through the menu; the
 * score-exchanged orders page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class OrderTabsJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    private UserOrderAcitvity ordersOf(String user, String... orderIds) throws Exception {
        JSONObject account = new JSONObject().put("userId", user).put("password", "x").put("id", 6060);
        server.store.table("accounts").add(account);
        for (String id : orderIds) {
            server.store.table("orders").add(new JSONObject().put("username", user).put("orderid", id)
                    .put("paid", false).put("importtype", "ziwei").put("productcontent", "紫微斗数").put("price", "19.9").put("create_time", 1500000000));
        }
        LingJiUserManager.getInstance().login(user, "x");
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
        UserOrderAcitvity a = Robolectric.buildActivity(UserOrderAcitvity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return a;
    }

    private OrdernoPayFragment unpaidTab(String user, String... orderIds) throws Exception {
        UserOrderAcitvity a = ordersOf(user, orderIds);
        OrdernoPayFragment page = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdernoPayFragment) {
                page = (OrdernoPayFragment) f;
            }
        }
        final OrdernoPayFragment p = page;
        ServerTestSupport.await(() -> p.adapter != null && p.adapter.getCount() == orderIds.length);
        return p;
    }

    private static void tap(OrdernoPayFragment page, int row, int button) {
        page.adapter.getView(row, null, page.listView).findViewById(button).performClick();
    }

    @Test
    public void payingThroughAlipayLeavesTheOrderUnpaidAndDeletingRemovesIt() throws Exception {
        OrdernoPayFragment page = unpaidTab("sh60@b.cn", "LJ60");
        tap(page, 0, R.id.lingji_nopay_order_pay_btn);
        ServerTestSupport.await(() -> page.dialog != null && page.dialog.isShowing());
        assertEquals("LJ60", page.orderNumber);
        // the pay choices are on screen, not empty rows of no height
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.dialog.findViewById(R.id.oms_mmc_alipay_layout).getHeight() > 0);
        page.dialog.findViewById(R.id.oms_mmc_alipay_layout).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // the Alipay stand-in answers unpaid: the server still holds the order unpaid
        assertFalse(server.store.table("orders").find(o -> "LJ60".equals(o.optString("orderid"))).get(0).getBoolean("paid"));

        tap(page, 0, R.id.lingji_nopay_order_delete_btn);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lingji_order_delete).performClick();
        ServerTestSupport.await(() -> server.store.table("orders").find(o -> "LJ60".equals(o.optString("orderid"))).isEmpty());
        // the tab reloads 100 ms later and shows its "no orders" view
        ServerTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.refreshLayout.getVisibility() == View.GONE;
        });
    }

    @Test
    public void anOrderTheServerNoLongerHoldsUnpaidOpensNoPayDialog() throws Exception {
        OrdernoPayFragment page = unpaidTab("sh60b@b.cn", "LJ61");
        server.setPaid("LJ61");
        tap(page, 0, R.id.lingji_nopay_order_pay_btn);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.dialog);
        assertNull(page.orderNumber);
    }

    @Test
    public void aPaidOrderReopensItsModuleAndAnUnpaidOneIsNotOnThePaidTab() throws Exception {
        oms.mmc.fortunetelling.corelibrary.core.PluginAppController.init(RuntimeEnvironment.getApplication());
        oms.mmc.fortunetelling.corelibrary.core.PluginAppController.getInstance().initDatabase();
        server.store.table("orders").add(new JSONObject().put("username", "sh61@b.cn").put("orderid", "LJ62")
                .put("paid", false).put("importtype", "bazipaipan").put("productcontent", "八字排盘"));
        server.store.table("orders").add(new JSONObject().put("username", "sh61@b.cn").put("orderid", "LJ63")
                .put("paid", false).put("importtype", "ziwei").put("productcontent", "紫微斗数"));
        server.setPaid("LJ63");
        UserOrderAcitvity a = ordersOf("sh61@b.cn");
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.lingji_tab_common_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        OrderPayFragment paid = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderPayFragment) {
                paid = (OrderPayFragment) f;
            }
        }
        final OrderPayFragment page = paid;
        ServerTestSupport.await(() -> page.orderItems != null && page.orderItems.size() == 1);
        assertEquals("LJ63", page.orderItems.get(0).getOrdersn());
        page.listView.performItemClick(null, 0, 0);
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.independent.ziwei.MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void recoveringFromTheServerImportsNothingWithoutAValidSignature() throws Exception {
        server.store.table("orders").add(new JSONObject().put("username", "sh62@b.cn").put("orderid", "LJ64")
                .put("paid", false).put("importtype", "ziwei").put("serverid", "1").put("servicecontent", "x"));
        server.setPaid("LJ64");
        UserOrderAcitvity a = ordersOf("sh62@b.cn");
        a.pageLayout.topBar.getRightButton().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lingji_order_recover).performClick();
        assertEquals("正在恢复订单，请稍候…", ShadowToast.getTextOfLatestToast());
        // the stand-in holds no signing key: the client's signature check refuses the recovered orders
        ServerTestSupport.await(() -> "订单恢复失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-2, oms.mmc.pay.PayOrderManager.getInstance(RuntimeEnvironment.getApplication()).errorCode);
        assertTrue(OrderStore.queryByImportType(RuntimeEnvironment.getApplication(), "ziwei").isEmpty());
    }

    // a finished recover leaves the sync free, so the menu's next recover asks the server again
    @Test
    public void aFinishedRecoverLetsTheNextOneRun() throws Exception {
        UserOrderAcitvity a = ordersOf("sh62b@b.cn");
        a.pageLayout.topBar.getRightButton().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lingji_order_recover).performClick();
        ServerTestSupport.await(() -> "订单恢复失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager sync =
                oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager.getInstance(RuntimeEnvironment.getApplication());
        ServerTestSupport.await(() -> !sync.syncing);
    }

    @Test
    public void scoreExchangedOrdersListTheStoredExchanges() throws Exception {
        JSONObject account = new JSONObject().put("userId", "sh63@b.cn").put("password", "x").put("id", 6363);
        LingJiUserManager.getInstance().login("sh63@b.cn", "x");
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
        oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity stored = new oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity();
        stored.action = "score_order";
        stored.actionContent = "{\"lists\":[{\"productcontent\":\"八字精批\",\"price\":\"300\"}]}";
        oms.mmc.fortunetelling.baselibrary.util.LocalDataStore.save(stored);
        // nothing in the app adds this page to a pager or host: it is added to a plain activity here
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(
                android.support.v4.app.FragmentActivity.class).setup().get();
        OrderExchangeFragment page = new OrderExchangeFragment();
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = (android.widget.ListView) host.findViewById(R.id.lingji_order_listview);
        android.widget.TextView name = (android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.lingji_order_item_service_name);
        assertEquals("八字精批", name.getText().toString());
    }
}
