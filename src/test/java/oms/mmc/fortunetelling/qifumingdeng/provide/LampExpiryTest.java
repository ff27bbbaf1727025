package oms.mmc.fortunetelling.qifumingdeng.provide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.activeandroid.ActiveAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;

/** the expiry reminder: a lamp that ends today or in 3, 7 or 15 days gives one notification a day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampExpiryTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.save();
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    private static void lampEndingIn(long days) {
        PayModel pay = new PayModel();
        pay.orderId = "order-" + days;
        pay.lampId = "1";
        pay.endTime = System.currentTimeMillis() + days * DAY - 60_000;
        pay.save();
    }

    private static int check() {
        GetLampTimeOutService service = Robolectric.buildService(GetLampTimeOutService.class).create().get();
        new NotifyThread(service).run();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).size();
    }

    @Test
    public void aLampFifteenDaysFromItsEndIsReminded() {
        lampEndingIn(15);
        assertEquals(1, check());
    }

    @Test
    public void aLampTenDaysFromItsEndIsNot() {
        lampEndingIn(10);
        assertEquals(0, check());
    }

    @Test
    public void oneReminderADay() {
        lampEndingIn(3);
        assertEquals(1, check());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        assertEquals(0, check());
    }
}
