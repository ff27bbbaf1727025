package oms.mmc.fortunetelling.tools.zeri;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.tools.zeri.util.AlmanacUtil;

/** dates in the period whose 宜 (or 忌) lists the matter; the day detail of one of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlmanacUtilTest {

    @Test
    public void matchingDatesListTheMatterAndStayInThePeriod() {
        Context ctx = RuntimeEnvironment.getApplication();
        Calendar start = Calendar.getInstance();
        start.set(2017, Calendar.MARCH, 1);
        // Period index 3 is 30 days.
        List<Long> dates = AlmanacUtil.findMatchingDates(ctx, start, true, "嫁娶", 3);
        assertFalse(dates.isEmpty());
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 30);
        for (long t : dates) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t);
            assertTrue(AlmanacUtil.getYiText(ctx, c).contains("嫁娶"));
            assertTrue(c.before(end));
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(dates.get(0));
        assertTrue(AlmanacUtil.getLunarDayNote(ctx, day).startsWith("胎神"));
        assertTrue(AlmanacUtil.getChongAnimal(ctx, day).startsWith("冲"));
        // The 忌 search never returns a day whose 忌 lacks the matter.
        for (long t : AlmanacUtil.findMatchingDates(ctx, start, false, "嫁娶", 3)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t);
            assertTrue(AlmanacUtil.getJiText(ctx, c).contains("嫁娶"));
        }
    }
}
