package oms.mmc.fortunetelling.loverspair.bazihehun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunCalculator;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

/** the match score rules, and a match's result page (ten pages, locked from the fifth while unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class BazihehunTest {

    @Test
    public void sampleScoresByTheEightRules() throws Exception {
        RecordMap sample = BaziHehunManager.createSampleRecord();
        PersonMap male = sample.getPersons().get(0), female = sample.getPersons().get(1);
        BaziHehunCalculator c = new BaziHehunCalculator(sample.getString("webData"), male, female);
        // 乙丑 海中金 (金) against 戊辰 大林木 (木): 金克木, so the nayin item scores low and reads "男克女"
        assertEquals("金", c.getElement(1));
        assertEquals("木", c.getElement(0));
        assertEquals(5, c.getLevelScore());
        assertEquals(4, c.getNayinRelation());
        // day pillar 乙丑: 木克土 → the lowest of the three day-pillar grades
        assertEquals(2, c.getRiGanZhiIndex());
        assertFalse(c.isShengxiaoMatch());
        assertEquals(22, c.getTotalScore());
    }

    @Test
    public void unpaidMatchShowsScoreAndLocksLaterPages() throws Exception {
        SignedPackage.sign(RuntimeEnvironment.getApplication());
        RecordMap sample = BaziHehunManager.createSampleRecord();
        RecordMap record = RecordMap.newInstance(sample.getPersons().get(0), sample.getPersons().get(1));
        record.putString("webData", sample.getString("webData"));
        Intent intent = FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(), BazihehunResultFragment.class,
                BazihehunResultFragment.createArgs(record));
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.total_scores)).getText().toString().contains("22"));
        assertEquals(page.getResources().getStringArray(R.array.mark)[2], ((TextView) page.findViewById(R.id.result_assess)).getText());
        ViewPager pager = (ViewPager) page.findViewById(R.id.result_viewPager);
        ResultPagerAdapter adapter = (ResultPagerAdapter) pager.getAdapter();
        assertEquals(10, adapter.getCount());
        assertFalse(adapter.enable);
        assertTrue(((BazihehunResultItemFragment) adapter.getItem(4)).getArguments().getBoolean("lock"));
        assertFalse(((BazihehunResultItemFragment) adapter.getItem(3)).getArguments().getBoolean("lock"));
    }

    @Test
    public void startPageChecksInputAndListsSavedMatches() throws Exception {
        RecordMap sample = BaziHehunManager.createSampleRecord();
        RecordMap saved = RecordMap.newInstance(sample.getPersons().get(0), sample.getPersons().get(1));
        saved.putBoolean("isSaved", true);
        saved.putString("webData", sample.getString("webData"));
        UserDataManager.addRecord(RuntimeEnvironment.getApplication(), saved);
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.look_btn).performClick();
        assertEquals(start.getString(R.string.bazihehun_no_input_male_name), ShadowToast.getTextOfLatestToast());
        ListView records = (ListView) start.findViewById(R.id.person_listView);
        for (int i = 0; i < 100 && records.getAdapter().getCount() == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(1, records.getAdapter().getCount());

        // the saved pair entered again (same names, same birth times) is not asked for twice
        PersonMap male = sample.getPersons().get(0), female = sample.getPersons().get(1);
        BazihehunStartFragment fragment = null;
        for (android.support.v4.app.Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof BazihehunStartFragment) {
                fragment = (BazihehunStartFragment) f;
            }
        }
        ((TextView) start.findViewById(R.id.input_male_name)).setText(male.getName());
        ((TextView) start.findViewById(R.id.input_female_name)).setText(female.getName());
        fragment.maleCalendar = male.getCalendar();
        fragment.femaleCalendar = female.getCalendar();
        fragment.maleDateButton.setText("1985");
        fragment.femaleDateButton.setText("1988");
        start.findViewById(R.id.look_btn).performClick();
        assertEquals(start.getString(R.string.bazihehun_isexists), ShadowToast.getTextOfLatestToast());
    }
}
