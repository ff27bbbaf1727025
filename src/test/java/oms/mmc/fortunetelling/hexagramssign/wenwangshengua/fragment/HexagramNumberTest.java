package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.lingji.plug.R;

import oms.mmc.lingqian.SignedPackage;
import oms.mmc.lingqian.stick.QianStickReader;

/** PL-6: subject + lucky number → code (remainder·100 + outer·10 + inner), the poem file holds that code, and the result page shows its poem and the subject's analysis. */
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
        QianStickReader reader = new QianStickReader(app, "csv/hexagramssign/wenwangqian.csv");
        String poem = null;
        while (reader.readNext()) {
            if ("377".equals(reader.getLineAt(1))) {
                poem = reader.getLineAt(2);
                break;
            }
        }
        reader.close();
        assertTrue(poem.split(" ").length >= 4);

        // the result page for subject 0 and number 3 shows that poem and the subject's talisman text
        Bundle args = new Bundle();
        args.putString("divine_number", "3");
        args.putInt("select_position", 0);
        Intent intent = FragmentDisplayActivity.createIntent(app, ResultFragment.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        View loading = page.findViewById(R.id.wwsq_lnl_loading);
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        String shown = ((TextView) page.findViewById(R.id.wwsq_poesy)).getText().toString();
        assertTrue(shown, shown.startsWith(poem.split(" ")[0] + "\n"));
        String fuzhou = app.getResources().getStringArray(R.array.wwsg_fuzhou)[0];
        assertTrue(shown, shown.contains(fuzhou.substring(0, Math.min(6, fuzhou.length()))));
    }
}
