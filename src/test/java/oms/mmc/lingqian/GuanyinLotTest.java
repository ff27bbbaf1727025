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

/** PL-1 / LF-32, LF-34: the Guanyin plug-in opens on its entry page; a drawn lot's page shows its number and four poem lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class GuanyinLotTest {
    // FD-25: the lot page reads the encrypted lot file (EncryptedAssetLoader, key chosen by KeyLoader from the
    // signing certificate: CertificateUtils and Sha1Utils, FD-26)
    @Test
    public void entryOpensAndDrawnLotIsRead() throws Exception {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(entry.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout) instanceof EntryFragment);

        assertTrue(entry.findViewById(R.id.lingqian_introduce).getHeight() > 0);
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        Bundle lot = new Bundle();
        lot.putInt("qian_index", 100);
        Intent intent = FragmentDisplayActivity.createIntent(app, ResultFragment.class, lot);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ViewGroup poem = (ViewGroup) page.findViewById(R.id.lingqian_group_poem);
        for (int i = 0; i < 50 && ((TextView) poem.getChildAt(2)).getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(((TextView) poem.getChildAt(0)).getText().toString().contains("第一百签"));
        for (int i = 2; i < 6; i++) assertTrue(((TextView) poem.getChildAt(i)).getText().length() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.txv_explain).getVisibility());
        // the lot's explanation (签解) is read too
        assertTrue(((TextView) page.findViewById(R.id.txv_explain)).getText().length() > 0);
    }
}
