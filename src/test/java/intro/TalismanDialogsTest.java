package intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;

/** intro pager, date picker, cancel survey. */
@RunWith(RobolectricTestRunner.class)
@Config(application = oms.mmc.fortune.DaDeApplication.class)
public class TalismanDialogsTest {

    @Test
    public void theIntroOnlyLetsGoOnItsLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IntroductionDialog dialog = new IntroductionDialog(activity, 0);
        dialog.show();
        assertFalse(dialog.doneButton.isClickable());
        // the pages stand on the dark dialog: their words are light
        TextView text = (TextView) dialog.pageViews.get(0).findViewById(R.id.text);
        assertTrue(Color.luminance(text.getCurrentTextColor()) > 0.5f);

        dialog.viewPager.setCurrentItem(5, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.doneButton.isClickable());
        assertTrue(dialog.pageViews.get(5).getParent() == dialog.viewPager);

        dialog.pageViews.get(5).findViewById(R.id.go2017).performClick();
        assertTrue(dialog.goClicked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLunarPickIsHandedOnAsItsSolarDateWithAnEvenHour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] picked = new int[6];
        final String[] text = new String[1];
        DatePickerDialog dialog = new DatePickerDialog(activity, new OnDatePickedListener() {
            @Override
            public void onDatePicked(int type, int year, int month, int day, int hour, String date) {
                picked[0] = type; picked[1] = year; picked[2] = month; picked[3] = day; picked[4] = hour;
                text[0] = date;
            }
        });
        dialog.show();
        // the wheels draw the chosen row in black: they stand on a light panel
        int panel = ((ColorDrawable) dialog.contentLayout.getChildAt(0).getBackground()).getColor();
        assertTrue(Color.luminance(panel) > 0.5f);
        dialog.contentLayout.findViewById(R.id.fy_fu_dialog_picker_lunar).performClick();
        // lunar 1990, 1st month, 15th day, 13 h
        dialog.picker.setDate(1, 1990, 1, 15, 13);
        dialog.contentLayout.findViewById(R.id.fy_fu_dialog_picker_confirm).performClick();

        Calendar solar = CalendarUtil.lunarToSolar(1990, 1, 15);
        assertEquals(1, picked[0]);
        assertEquals(solar.get(Calendar.YEAR), picked[1]);
        assertEquals(solar.get(Calendar.MONTH) + 1, picked[2]);
        assertEquals(solar.get(Calendar.DAY_OF_MONTH), picked[3]);
        assertEquals(14, picked[4]);
        assertTrue(text[0].contains("1990"));
    }

    /** Records the events that reach the served Umeng agent. */
    @Implements(MobclickAgent.class)
    public static class EventRecorder {
        static final List<String> events = new ArrayList<String>();

        @Implementation
        protected static void onEvent(Context context, String event, String value) {
            events.add(event);
        }
    }

    @Test
    @Config(shadows = EventRecorder.class)
    public void theSurveyKeepsOneReasonChecked() {
        EventRecorder.events.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CancelCountDialog dialog = new CancelCountDialog(activity, 1);
        dialog.show();
        // the survey has its own close/submit buttons: the alert's own (no word given) stay hidden
        assertEquals(View.GONE, dialog.leftButton.getVisibility());
        assertEquals(View.GONE, dialog.rightButton.getVisibility());
        CheckBox price = (CheckBox) dialog.contentLayout.findViewById(R.id.fy_fu_dialog_count_price);
        CheckBox soft = (CheckBox) dialog.contentLayout.findViewById(R.id.fy_fu_dialog_count_soft);
        price.performClick();
        soft.performClick();
        assertFalse(price.isChecked());
        assertTrue(soft.isChecked());
        dialog.contentLayout.findViewById(R.id.fy_fu_dialog_count_ok).performClick();
        assertFalse(dialog.isShowing());
        // the chosen reason (no pay app) is counted for the first showing
        assertEquals("[一没有手机支付软件]", EventRecorder.events.toString());
    }
}
