package oms.mmc.fortunetelling.baselibrary.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;

/**
 * the persons of paid bazi, ziwei and viplibao readings go into the user-records DB. They are reached
 * from paid orders that order recovery imports; the stand-in pay server cannot sign, so the paid, verified
 * orders are handed over here by test code. Each person is kept once, whatever reading brought it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PaidPersonSaveTest {

    private static LingJiOrderData paid(String orderId, String importType, String content) {
        long now = System.currentTimeMillis();
        return new LingJiOrderData(orderId, "bl19@b.cn", "dev19", "101011", "1001", content, 1, importType,
                LingJiOrderData.STATUS_PAY, "fp-" + orderId, now, now);
    }

    @Test
    public void paidReadingsKeepEachPersonOnceUnderItsModule() {
        Application app = RuntimeEnvironment.getApplication();
        String zhang = "{\"name\":\"张三\",\"gender\":1,\"date\":\"19900101120000\"}";
        List<LingJiOrderData> orders = new ArrayList<LingJiOrderData>(Arrays.asList(
                paid("BL19-1", "bazipaipan", zhang),
                paid("BL19-2", "ziwei", "{\"name\":\"李四\",\"gender\":0,\"date\":\"19920315083000\",\"isUnknownTime\":true}"),
                paid("BL19-3", "viplibao", "{\"name\":\"王五\",\"gender\":1,\"date\":\"19851120230000\"}"),
                // the same person again, bought for ziwei: not a second record
                paid("BL19-4", "ziwei", zhang)));
        OrderSyncManager.importOrders(orders);

        Map<String, PersonMap> byName = new HashMap<String, PersonMap>();
        for (PersonMap p : UserDataManager.getAllPersons(app)) {
            byName.put(p.getName(), p);
        }
        assertEquals(3, byName.size());
        assertEquals("EightCharacters", byName.get("张三").getAppId());
        assertEquals("APPID_ZIWEI", byName.get("李四").getAppId());
        assertEquals(0, byName.get("李四").getGender());
        assertTrue(byName.get("李四").getBoolean("isUnknownTime", false));
        assertEquals("viplibao", byName.get("王五").getAppId());
        assertEquals(1985, byName.get("王五").getCalendar().get(java.util.Calendar.YEAR));
        assertEquals(2, OrderStore.queryByImportType(app, "ziwei").size());
    }
}
