package oms.mmc.fortunetelling.baselibrary.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.AppBaseTest;
import oms.mmc.fortunetelling.independent.ziwei.ChoiceActivity;
import oms.mmc.fortunetelling.independent.ziwei.MainActivity;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/**
 * the time a user spends on a module's home is counted as one analytics page (PageTracker under the
 * AnalyticsEventKeys name), started when the home opens and ended under the same name when it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = AppBaseTest.PageRecorder.class)
public class PageTimeTest {

    @After
    public void closeStores() {
        Screens.closeStores();
    }

    private static List<String> ziweiTime() {
        List<String> seen = new ArrayList<String>();
        for (String call : AppBaseTest.PageRecorder.calls) {
            if (call.endsWith("Lingji_Ziwei_TimeLength")) {
                seen.add(call);
            }
        }
        return seen;
    }

    // the ziwei home, opened from the module's entry, starts its time page and ends it on close
    @Test
    public void ziweiHomeTimeIsOnePageFromOpenToClose() throws Exception {
        AppBaseTest.PageRecorder.calls.clear();
        Application app = Screens.signedApp();
        Activity entry = Screens.open(new Intent(app, MainActivity.class));
        Intent toHome = shadowOf(entry).getNextStartedActivity();
        ActivityController<ChoiceActivity> home = Robolectric.buildActivity(ChoiceActivity.class, toHome).setup();
        assertEquals("[+Lingji_Ziwei_TimeLength]", ziweiTime().toString());
        home.pause().stop().destroy();
        assertEquals("[+Lingji_Ziwei_TimeLength, -Lingji_Ziwei_TimeLength]", ziweiTime().toString());
    }
}
