package oms.mmc.fortunetelling.qifumingdeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import server.ServerTestSupport;

/** LF-1 sync the lamp catalogue, LF-3 browse it, LF-9 the "my lamps" tab opened by the jump extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampStartTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
    }

    /**
     * The lamp screens are AppCompat pages; the manifest's own entry gives them an AppCompat theme, but an earlier
     * duplicate entry without one (the start section's) is the one the package manager finds, so it is set here.
     */
    static QiFuMainActivity open(Intent intent) {
        ActivityController<QiFuMainActivity> c = Robolectric.buildActivity(QiFuMainActivity.class, intent);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return c.setup().get();
    }

    @Test
    public void openingTheLampsSyncsTheCatalogueAndShowsBothTabs() throws Exception {
        QiFuMainActivity lamps = open(new Intent());
        ServerTestSupport.await(() -> !LampRepository.getAllLamps().isEmpty());
        assertEquals("平安灯", LampRepository.getAllLamps().get(0).getLampName());
        assertEquals(2, lamps.viewPager.getAdapter().getCount());
        assertEquals(0, lamps.viewPager.getCurrentItem());
    }

    @Test
    public void jumpExtraOpensMyLamps() {
        Intent jump = new Intent().putExtra("intent_jump_qiandenglou", true);
        QiFuMainActivity lamps = open(jump);
        assertEquals(1, lamps.viewPager.getCurrentItem());
    }
}
