package oms.mmc.fortunetelling.corelibrary.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * My orders: the unpaid tab lists the user's unpaid orders from the server; an order stays unpaid
 * (billing stand-in) until test code marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class OrderJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    @Test
    public void theUnpaidTabListsTheUsersUnpaidOrder() throws Exception {
        JSONObject account = new JSONObject().put("userId", "sh59@b.cn").put("password", "x").put("id", 5959);
        server.store.table("accounts").add(account);
        server.store.table("orders").add(new JSONObject().put("username", "sh59@b.cn").put("orderid", "LJ59")
                .put("paid", false).put("productcontent", "八字排盘").put("price", "9.9").put("create_time", 1500000000));
        LingJiUserManager.getInstance().login("sh59@b.cn", "x");
        LingJiUserManager.getInstance().saveUserInfo(account.toString());

        UserOrderAcitvity a = Robolectric.buildActivity(UserOrderAcitvity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        OrdernoPayFragment unpaid = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdernoPayFragment) {
                unpaid = (OrdernoPayFragment) f;
            }
        }
        final OrdernoPayFragment page = unpaid;
        ServerTestSupport.await(() -> page.adapter != null && page.adapter.getCount() == 1);
        ListView list = page.listView;
        TextView name = (TextView) page.adapter.getView(0, null, list).findViewById(R.id.lingji_order_item_service_name);
        assertEquals("八字排盘", name.getText().toString());
    }
}
