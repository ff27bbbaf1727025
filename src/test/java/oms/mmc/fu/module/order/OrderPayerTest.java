package oms.mmc.fu.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortune.DaDeApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayOperations;

/** buy, bless (60-day window), free charm: OrderPayer as FuPaymentActivity drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class OrderPayerTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    static final class Results implements PayOperations {
        final List<String> success = new ArrayList<String>();
        final List<String> failure = new ArrayList<String>();
        public void onSuccess(String s) { success.add(s); }
        public void onFailure(String s) { failure.add(s); }
        public void onCancel2() { }
        public void onCancel(String s) { }
    }

    private static PaymentParams params(LingFu fu, PaymentParams.PayType type) {
        PaymentParams p = new PaymentParams();
        p.fu = fu;
        p.id = "fu-" + type;
        p.type = type;
        p.price = 19f;
        return p;
    }

    private static LingFu fu(int type, int id) {
        LingFu fu = new LingFu();
        fu.setType(type);
        fu.setId(id);
        fu.fuName = "招财进宝符";
        return fu;
    }

    @Test
    public void aFreeCharmIsALocalDadefuyunOrderAndReportsSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Results results = new Results();
        LingFu fu = fu(5, 3);
        fu.setFree();

        new OrderPayer(activity, results).pay(params(fu, PaymentParams.PayType.QING));

        int found = 0;
        for (LingJiOrderData order : OrderStore.queryByImportType(activity, "dadefuyun")) {
            if (FuPriceTable.getProductCode(5, 3, PaymentParams.PayType.QING).equals(order.getServiceId())) {
                found++;
            }
        }
        assertEquals(1, found);
        assertEquals("[1]", results.success.toString());
        assertTrue(results.failure.isEmpty());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static JSONObject blessContent(long firstJiachiTime) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu fu = fu(2, 1);
        fu.setQingfu();
        fu.setKaiguang();
        fu.setJiachi();
        fu.jiachiNumber = 1;
        fu.firstJiachiTime = firstJiachiTime;

        new OrderPayer(activity, new Results()).pay(params(fu, PaymentParams.PayType.JIACHI));

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("dadefuyun", started.getStringExtra("importtype"));
        MMCPayController.ServiceContent sc = started.getParcelableExtra("service_content");
        return new JSONObject(sc.content);
    }

    @Test
    public void aBlessingInsideTheWindowCountsUpAndOneAfterItStartsAgain() throws Exception {
        long now = System.currentTimeMillis();
        JSONObject inside = blessContent(now - 59 * DAY);
        assertEquals(2, inside.getInt("jiachiNumber"));
        assertEquals(now - 59 * DAY, inside.getLong("firstJiachiTime"));

        JSONObject after = blessContent(now - 61 * DAY);
        assertEquals(1, after.getInt("jiachiNumber"));
        assertTrue(after.getLong("firstJiachiTime") >= now);
    }

    // LingJiPayHelper's blessing ids, read by index through the charm service table
    @Test
    public void serviceIdsMapToTheirPayTypeAndUnknownOnesAreInvalid() {
        // the ids the pay server and the bought orders know, not read back from the table itself
        assertEquals(PaymentParams.PayType.QING, OrderPayer.parsePayType("ddfy_siyueshengrenfanfu_qingfu"));
        assertEquals(PaymentParams.PayType.KAIGUANG, OrderPayer.parsePayType("ddfy_siyueshengrenfanfu_kaiguang"));
        assertEquals(PaymentParams.PayType.JIACHI, OrderPayer.parsePayType("ddfy_siyueshengrenfanfu_jiachi"));
        assertEquals("ddfy_siyueshengrenfanfu_jiachi", LingJiPayHelper.ddfyMonthBlessingIds[3][2]);
        assertEquals(PaymentParams.PayType.INVALID, OrderPayer.parsePayType("no-such-service"));
    }

    @Test
    public void pricesComeFromTheHomeOrOverseasTable() {
        assertEquals(12.0f, FuPriceTable.getPrice(1, 2, PaymentParams.PayType.QING, true), 0f);
        assertEquals(28.0f, FuPriceTable.getPrice(1, 2, PaymentParams.PayType.QING, false), 0f);
        assertEquals(88.0f, FuPriceTable.getPrice(9, 11, PaymentParams.PayType.JIACHI, false), 0f);
    }
}
