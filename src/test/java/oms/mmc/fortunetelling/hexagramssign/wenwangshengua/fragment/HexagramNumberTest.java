package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.hexagramssign.wenwangshengua.MainActivity;
import oms.mmc.lingji.plug.R;

import oms.mmc.lingqian.SignedPackage;
import oms.mmc.lingqian.stick.QianStickReader;

/** subject + lucky number → code (remainder·100 + outer·10 + inner), the poem file holds that code, and the play page (subject, spun digits) leads to a result page with its poem and the subject's analysis. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class HexagramNumberTest {
    @Test
    public void codeFromSubjectAndNumberIsInThePoemFile() throws Exception {
        ResultFragment fragment = new ResultFragment();
        fragment.selectPosition = 0;
        fragment.divineNumber = 3;
        assertEquals(377, fragment.computeHexagramNumber());
        fragment.divineNumber = 16;
        // A remainder of 0 counts as 8.
        assertEquals(800 + fragment.computeHexagramNumber() % 100, fragment.computeHexagramNumber());

        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        String poem = poemOf(app, 377);
        assertTrue(poem.split(" ").length >= 4);

        // on the play page: pick subject 2, start and stop the digits, start the reading; the result page shows
        // the poem for its code and the subject's talisman text
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.wwsq_enter_measure).performClick();
        ShadowLooper.idleMainLooper();
        Button button = (Button) entry.findViewById(R.id.wwsq_my_require);
        button.performClick();
        ((ListPickerDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 2, 2);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.wwsq_number_select).getVisibility());
        button.performClick();
        button.performClick();
        assertEquals(entry.getString(R.string.wwsq_start_divine), button.getText().toString());
        button.performClick();
        ShadowLooper.idleMainLooper();
        ResultFragment result = (ResultFragment) entry.getSupportFragmentManager().findFragmentById(R.id.main_container);
        View loading = result.getView().findViewById(R.id.wwsq_lnl_loading);
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(2, result.selectPosition);
        String shown = ((TextView) result.getView().findViewById(R.id.wwsq_poesy)).getText().toString();
        assertTrue(shown, shown.startsWith(poemOf(app, result.computeHexagramNumber()).split(" ")[0] + "\n"));
        String fuzhou = app.getResources().getStringArray(R.array.wwsg_fuzhou)[2];
        assertTrue(shown, shown.contains(fuzhou.substring(0, Math.min(6, fuzhou.length()))));
    }

    private static String poemOf(Application app, int code) throws Exception {
        QianStickReader reader = new QianStickReader(app, "csv/hexagramssign/wenwangqian.csv");
        try {
            while (reader.readNext()) {
                if (String.valueOf(code).equals(reader.getLineAt(1))) return reader.getLineAt(2);
            }
            return null;
        } finally {
            reader.close();
        }
    }
}
