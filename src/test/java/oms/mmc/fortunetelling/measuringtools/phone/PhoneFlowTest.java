package oms.mmc.fortunetelling.measuringtools.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.lingji.plug.R;

/** the phone plug-in rejects a number of another form and shows the verdict of an accepted one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class PhoneFlowTest {
    @Test
    public void wrongFormIsRejectedAndANumberGetsItsVerdict() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText number = (EditText) page.findViewById(R.id.phone_edit_phonenumber);
        // the number box and the submit button are laid out with room to show
        ShadowLooper.idleMainLooper();
        assertTrue(number.getHeight() > 0 && page.findViewById(R.id.phone_btn_sumbit).getHeight() > 0);
        for (String wrong : new String[]{"12812345678", "1381234567", "0812345678"}) {
            number.setText(wrong);
            page.findViewById(R.id.phone_btn_sumbit).performClick();
            assertEquals(page.getString(R.string.phone_format_is_wrong), ShadowToast.getTextOfLatestToast());
        }
        number.setText("13812345678");
        page.findViewById(R.id.phone_btn_sumbit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout) instanceof PhoneResultFragment);
        String[] entry = page.getResources().getStringArray(R.array.phone_result)[78].split("\\|");
        CharSequence shown = ((TextView) page.findViewById(R.id.phone_tv_result)).getText();
        assertTrue(shown.toString().contains(entry[0]));
        // the number's title is red from its first to its last character
        Spanned spans = (Spanned) shown;
        ForegroundColorSpan[] red = spans.getSpans(0, shown.length(), ForegroundColorSpan.class);
        ForegroundColorSpan title = red[red.length - 1];
        assertEquals(entry[1], shown.subSequence(spans.getSpanStart(title), spans.getSpanEnd(title)).toString());
    }
}
