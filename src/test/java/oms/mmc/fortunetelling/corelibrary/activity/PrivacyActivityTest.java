package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;

/** the privacy screen shows the statement from assets/privacy.txt, in traditional characters outside mainland China. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {

    private static String shownText() {
        AppSettings.init(RuntimeEnvironment.getApplication());
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView text = (TextView) activity.findViewById(R.id.tv_private);
        // the statement is longer than a screen: it scrolls
        assertTrue(text.getParent() instanceof android.widget.ScrollView);
        return text.getText().toString();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void showsTheStatementFromAssets() {
        String text = shownText();
        assertTrue(text, text.startsWith("隐私声明"));
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    public void overseasShowsItConverted() {
        String text = shownText();
        assertTrue(text, text.startsWith("隱私聲明"));
    }
}
