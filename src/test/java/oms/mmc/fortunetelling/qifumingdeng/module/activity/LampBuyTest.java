package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.activeandroid.ActiveAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;
import oms.mmc.lingji.plug.R;

/** LF-4/LF-5 light a lamp: the chosen period goes to the pay page; without a payment the lamp stays unlit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampBuyTest {

    @Before
    public void setUp() {
        AltarTestApp.signIn(1001, 500);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.pays = "[{\"pay_id\":\"p30\",\"price\":\"30\",\"explain\":30,\"is_up\":0},{\"pay_id\":\"p90\",\"price\":\"88\",\"explain\":90,\"is_up\":0},"
                + "{\"pay_id\":\"p180\",\"price\":\"168\",\"explain\":180,\"is_up\":0},{\"pay_id\":\"p365\",\"price\":\"328\",\"explain\":365,\"is_up\":1}]";
        model.save();
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    @Test
    public void buyingAMonthGoesToPayAndAnUnpaidLampStaysUnlit() {
        android.app.Activity detail = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LampNavigator.openPayPage(detail, "1", true, true);
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        ActivityController<PayPageActivity> c = Robolectric.buildActivity(PayPageActivity.class, toPay);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        PayPageActivity page = c.setup().get();

        page.findViewById(R.id.qingdeng_buy_30_day).performClick();
        page.findViewById(R.id.qingdeng_buy_go).performClick();

        ShadowActivity.IntentForResult pay = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LingJiPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1032, pay.requestCode);
        assertEquals("qifumingdeng", pay.intent.getStringExtra("importtype"));
        assertEquals("p30", pay.intent.getStringExtra("service_id"));
        assertEquals(30f, pay.intent.getFloatExtra("price", 0), 0.001);

        shadowOf(page).receiveResult(pay.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(PayRepository.getAllPays() == null || PayRepository.getAllPays().isEmpty());
        assertFalse(page.isFinishing());
    }
}
