package oms.mmc.fortunetelling.loverspair.namepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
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

/** the plug-in's entry takes two names and shows one of 23 verdicts; 2–8 characters, not identical. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class NamePairTest {

    private static MainActivity submit(MainActivity page, String male, String female) {
        ((EditText) page.findViewById(R.id.edit_male)).setText(male);
        ((EditText) page.findViewById(R.id.edit_famale)).setText(female);
        page.findViewById(R.id.btn_namepair_sumbit).performClick();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void twoNamesGiveOneOfTwentyThreeVerdicts() {
        MainActivity page = submit(Robolectric.buildActivity(MainActivity.class).setup().get(), "张三", "李四");
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        assertTrue(shown instanceof NamePairRelutFragment);
        int index = Math.abs(NameScore.charSum("张三") - NameScore.charSum("李四")) % 23;
        String title = page.getResources().getStringArray(R.array.name_pair_title)[index];
        String shownText = ((TextView) page.findViewById(R.id.tv_namepair_result)).getText().toString();
        assertTrue(shownText.contains(title + "\n" + page.getResources().getStringArray(R.array.name_pair_content)[index]));
        assertTrue(!shownText.contains(title + "："));
    }

    @Test
    public void rejectsShortLongAndIdenticalNames() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        submit(page, "张", "李四");
        assertEquals(page.getString(R.string.namepair_lenght_tips), ShadowToast.getTextOfLatestToast());
        submit(page, "一二三四五六七八九", "李四");
        assertEquals(page.getString(R.string.namepair_lenght_tips), ShadowToast.getTextOfLatestToast());
        submit(page, "李四", "李四");
        assertEquals(page.getString(R.string.namepair_diff_male_famle), ShadowToast.getTextOfLatestToast());
        submit(page, "", "李四");
        assertEquals(page.getString(R.string.namepair_male_null), ShadowToast.getTextOfLatestToast());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout) instanceof NamePairFragment);
    }
}
