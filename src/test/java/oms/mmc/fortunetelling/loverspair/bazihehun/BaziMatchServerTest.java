package oms.mmc.fortunetelling.loverspair.bazihehun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunCalculator;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.RecordItem;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;
import server.ServerTestSupport;

/**
 * Against the local server: re-requesting a saved match without an answer asks the matching service
 * (under lingji.api.base) and stores its answer; for the app's sample couple the answer holds the same
 * pillars, ten gods, luck pillars, life groups and animals as that sample, and scores the same (the sample's
 * start-of-luck ages are not taken as a reference: the server counts them with the app's StartLuckInfo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class BaziMatchServerTest {

    @Test
    public void reRequestingASavedMatchStoresTheServersAnalysis() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        RecordMap sample = BaziHehunManager.createSampleRecord();
        RecordMap saved = RecordMap.newInstance(sample.getPersons().get(0), sample.getPersons().get(1));
        saved.putBoolean("isSaved", true);
        UserDataManager.addRecord(RuntimeEnvironment.getApplication(), saved);
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView records = (ListView) start.findViewById(R.id.person_listView);
        for (int i = 0; i < 100 && records.getAdapter().getCount() == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // the stored matches outlive a test: tap this one's row
        int row = 0;
        while (!saved.getRecordId().equals(((RecordItem) records.getAdapter().getItem(row)).record.getRecordId())) row++;
        records.performItemClick(null, row, 0);
        String[] answer = new String[1];
        ServerTestSupport.await(() -> (answer[0] = UserDataManager.getRecord(RuntimeEnvironment.getApplication(),
                saved.getRecordId()).getString("webData")) != null && !answer[0].isEmpty());

        JSONObject got = new JSONObject(answer[0]), want = new JSONObject(sample.getString("webData"));
        for (String side : new String[]{"nan_arr", "nv_arr"}) {
            JSONObject g = new JSONObject(got.getString(side)), w = new JSONObject(want.getString(side));
            for (String key : new String[]{"quanzao", "shishen", "zhishishen", "dayun", "string", "shengxiao"}) {
                assertEquals(side + " " + key, w.getString(key), g.getString(key));
            }
        }
        assertEquals(22, new BaziHehunCalculator(answer[0], sample.getPersons().get(0), sample.getPersons().get(1)).getTotalScore());
        // and the stored match's result page opens with its score (its 命格 pages read the signed package's data)
        SignedPackage.sign(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(BazihehunResultFragment.class, opened.getSerializableExtra("display_fragment_clazz"));
        assertTrue(((TextView) BazihehunJobsTest.open(opened).findViewById(R.id.total_scores)).getText().toString().contains("22"));
    }
    @Test
    public void aNewMatchFromTheEntryPageOpensItsScoredResult() throws Exception {
        // two names and solar birth times; the matching service's answer is stored and the match's result page opens
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        SignedPackage.sign(RuntimeEnvironment.getApplication());
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        BazihehunStartFragment entry = (BazihehunStartFragment) start.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        ((EditText) start.findViewById(R.id.input_male_name)).setText("李明");
        entry.maleDateListener.onDateSet(null, 0, 1985, 9, 23, 3, "1985年9月23日3时");
        ((EditText) start.findViewById(R.id.input_female_name)).setText("王芳");
        entry.femaleDateListener.onDateSet(null, 0, 1988, 4, 1, 18, "1988年4月1日18时");
        start.findViewById(R.id.look_btn).performClick();
        Intent[] opened = new Intent[1];
        ServerTestSupport.await(() -> (opened[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(BazihehunResultFragment.class, opened[0].getSerializableExtra("display_fragment_clazz"));
        assertTrue(((TextView) BazihehunJobsTest.open(opened[0]).findViewById(R.id.total_scores)).getText().toString().contains("22"));
    }
}
