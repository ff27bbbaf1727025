package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;

/**
 * the "me" tab's debug send buttons hand their fixed web intents to the app's web-intent handler and clear
 * the input; the fixed intents name modules this build does not hold, so nothing opens; the lamp button opens
 * the prayer lamps at the typed lamp.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class DebugSendTest {

    @Test
    public void sendButtonsRunTheirWebIntents() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainTabs.open(3);
        MainTabs.drainStarted();
        View me = MainTabs.fragment(main, DrawMenuFragment.class).getView();

        int[][] sends = {{R.id.submit_content, R.id.submit}, {R.id.submit_content_bazi, R.id.submit_bazi},
                {R.id.submit_content_dade, R.id.submit_dade}, {R.id.submit_content_qifutai, R.id.submit_qifutai}};
        for (int[] send : sends) {
            TextView input = (TextView) me.findViewById(send[0]);
            // each field stands in one row with its own send button
            assertEquals(input.getParent(), me.findViewById(send[1]).getParent());
            assertEquals(2, ((android.view.ViewGroup) input.getParent()).getChildCount());
            input.setText("1");
            me.findViewById(send[1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", input.getText().toString());
            assertNull(shadowOf(app).getNextStartedActivity());
        }

        TextView lamp = (TextView) me.findViewById(R.id.submit_content_mingdeng);
        lamp.setText(" 3 ");
        me.findViewById(R.id.submit_mingdeng).performClick();
        Intent lamps = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity", lamps.getComponent().getClassName());
        assertEquals(3, lamps.getIntExtra("qifu_newyear_id", 0));
        assertTrue(lamps.getBooleanExtra("qifutai_newyear_jump", false));
        assertEquals("", lamp.getText().toString());
    }
}
