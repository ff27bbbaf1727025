package oms.mmc.fortunetelling.corelibrary.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.corelibrary.R;

/** The reminders' and report's daily saying: the same one all day, the next one on a later day, wrapping at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyProverbTest {

    @Test
    public void sameAllDayThenNext() {
        Context context = RuntimeEnvironment.getApplication();
        String[] all = context.getResources().getStringArray(R.array.Lingji_expostulation);
        String first = DailyProverb.getDailyProverb(context);
        assertEquals(first, DailyProverb.getDailyProverb(context));

        int index = java.util.Arrays.asList(all).indexOf(first);
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        context.getSharedPreferences("firstload_proverb", Context.MODE_PRIVATE).edit()
                .putLong("last_read_time", yesterday).commit();
        String next = DailyProverb.getDailyProverb(context);
        assertEquals(all[(index + 1) % all.length], next);
        assertNotEquals(first, next);
    }

    @Test
    public void wrapsAfterTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        String[] all = context.getResources().getStringArray(R.array.Lingji_expostulation);
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        context.getSharedPreferences("firstload_proverb", Context.MODE_PRIVATE).edit()
                .putInt("last_read_index", all.length - 1).putLong("last_read_time", yesterday).commit();
        assertEquals(all[0], DailyProverb.getDailyProverb(context));
    }
}
