package oms.mmc.fortunetelling.fate.shengxiaoyuncheng;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayManager;

/** PL-22 / PL-23: a sign's 流年流月 opens only for a paid order of that sign and that year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class)
public class ShengXiaoPurchaseTest {
    @Test
    public void onlyThePaidSignAndYearOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShengXiaoPayManager pay = new ShengXiaoPayManager(activity);
        assertFalse(pay.hasPurchased(9, true));
        OrderStore.insertOrder(activity, new LingJiOrderData("shengxiao-order-1", "", "", "", "shengxiao_2017_liuyue_shu", "", 0,
                "yuncheng2014", LingJiOrderData.STATUS_PAY, "", 0, 0));
        assertTrue(pay.hasPurchased(9, true));   // 9 → rat, 2017
        assertFalse(pay.hasPurchased(9, false)); // the 2016 reading stays locked
        assertFalse(pay.hasPurchased(8, true));  // another sign stays locked
    }
}
