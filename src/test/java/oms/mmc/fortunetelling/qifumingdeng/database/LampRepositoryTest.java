package oms.mmc.fortunetelling.qifumingdeng.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;

/** My lamps: a lamp more than 30 days past its end is dropped; the others keep their catalogue data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LampRepositoryTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    private static void pay(String orderId, long endTime) {
        PayModel pay = new PayModel();
        pay.orderId = orderId;
        pay.lampId = "7";
        pay.endTime = endTime;
        pay.save();
    }

    @Test
    public void lampsLongPastTheirEndAreRemoved() {
        LampModel model = new LampModel();
        model.lampId = "7";
        model.lampName = "平安灯";
        model.save();
        long now = System.currentTimeMillis();
        pay("ended-31-days-ago", now - 31 * DAY);
        pay("ended-29-days-ago", now - 29 * DAY);
        pay("still-lit", now + 10 * DAY);

        List<Lamp> lamps = LampRepository.getPaidLamps();

        assertEquals(2, lamps.size());
        assertEquals("平安灯", lamps.get(0).getLampName());
        assertNull(PayRepository.getPayByOrderId("ended-31-days-ago"));
        assertNotNull(PayRepository.getPayByOrderId("ended-29-days-ago"));
    }
}
