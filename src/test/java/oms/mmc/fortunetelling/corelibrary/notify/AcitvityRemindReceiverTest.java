package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** the promo reminder only acts on the promo dates; on any other day it posts nothing and records nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcitvityRemindReceiverTest {

    @Test
    public void outsideThePromoDatesNothingHappens() {
        Context context = RuntimeEnvironment.getApplication();
        new AcitvityRemindReceiver().onReceive(context, new Intent(context, AcitvityRemindReceiver.class));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getAll().isEmpty());
    }
}
