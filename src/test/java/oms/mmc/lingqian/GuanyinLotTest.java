package oms.mmc.lingqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.EntryFragment;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.stick.QianStickReader;

/** the Guanyin plug-in opens on its entry page; a drawn Guanyin, Huang Daxian or Mazu lot's page shows its number, four poem lines and its explanation from the lot file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class GuanyinLotTest {
    // the lot page reads the encrypted lot file (EncryptedAssetLoader, key chosen by KeyLoader from the
    // signing certificate: CertificateUtils and Sha1Utils)
    @Test
    public void entryOpensAndDrawnLotIsRead() throws Exception {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(entry.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout) instanceof EntryFragment);

        assertTrue(entry.findViewById(R.id.lingqian_introduce).getHeight() > 0);
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        // each page shows the lot's own number, four poem lines and its explanation read from the lot file
        FragmentDisplayActivity page = openLot(ResultFragment.class, 100);
        ViewGroup poem = (ViewGroup) page.findViewById(R.id.lingqian_group_poem);
        assertTrue(((TextView) poem.getChildAt(0)).getText().toString().contains("第一百签"));
        String[] lines = field("csv/hexagramssign/guanyinqian.csv", 100, 4).split(" ");
        for (int i = 0; i < 4; i++) assertEquals(lines[i], ((TextView) poem.getChildAt(2 + i)).getText().toString());
        assertTrue(explanation(page).contains(field("csv/hexagramssign/guanyinqian.csv", 100, 6)));

        // a Huang Daxian lot, its 签背景 and 指点 sections
        page = openLot(oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment.ResultFragment.class, 100);
        poem = (ViewGroup) page.findViewById(R.id.lingqian_group_poem);
        assertTrue(((TextView) poem.getChildAt(0)).getText().toString().contains(field("csv/hexagramssign/huangdaxianqian.csv", 100, 2)));
        for (int i = 2; i < 6; i++) assertTrue(((TextView) poem.getChildAt(i)).getText().length() > 0);
        String text = explanation(page);
        assertTrue(text, text.contains("\n" + page.getResources().getStringArray(R.array.hdxlq_index)[9]));
        assertTrue(text, text.contains(field("csv/hexagramssign/huangdaxianqian.csv", 100, 6).substring(0, 4)));

        // a Mazu lot, its poem split on full-width commas and its 解曰
        page = openLot(oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment.ResultFragment.class, 60);
        poem = (ViewGroup) page.findViewById(R.id.lingqian_group_poem);
        lines = field("csv/hexagramssign/mazuqian.csv", 60, 4).split("\uff0c");
        for (int i = 0; i < 4; i++) assertEquals(lines[i], ((TextView) poem.getChildAt(2 + i)).getText().toString());
        String jieYue = android.text.Html.fromHtml(field("csv/hexagramssign/mazuqian.csv", 60, 5)).toString().trim();
        assertTrue(explanation(page).contains(jieYue.substring(0, Math.min(8, jieYue.length()))));
    }

    private static FragmentDisplayActivity openLot(Class<?> result, int index) throws Exception {
        Bundle lot = new Bundle();
        lot.putInt("qian_index", index);
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), result, lot);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        View loading = page.findViewById(R.id.lingqian_lnl_loading);
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return page;
    }

    private static String explanation(FragmentDisplayActivity page) {
        TextView explain = (TextView) page.findViewById(R.id.txv_explain);
        assertEquals(View.VISIBLE, explain.getVisibility());
        return explain.getText().toString();
    }

    /** Column {@code column} of lot {@code index} as the lot file holds it. */
    private static String field(String file, int index, int column) throws Exception {
        QianStickReader reader = new QianStickReader(RuntimeEnvironment.getApplication(), file);
        try {
            assertTrue(reader.advance(index + 1));
            return reader.getLineAt(column);
        } finally {
            reader.close();
        }
    }
}
