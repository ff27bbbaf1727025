package oms.mmc.fortunetelling.corelibrary.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

/** plug-in DB rows and recently used plug-ins, through AppPlugStore's SQLite tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPlugStoreTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppPlugStore.instance = null; // the store keeps the first context; each test has a new one
    }

    private static PlugAppInfo plug(String pkg, String activity, int sort, int weight, boolean inside) {
        PlugAppInfo p = new PlugAppInfo();
        p.id = weight;
        p.packageName = pkg;
        p.name = pkg.substring(pkg.lastIndexOf('.') + 1);
        p.description = activity;
        p.sortId = sort;
        p.category = sort;
        p.size = weight;
        p.enabled = inside;
        p.position = inside ? 1 : 0;
        p.label = "kw";
        p.extra = "desc " + pkg;
        return p;
    }

    @Test
    public void catalogueRowsKeepWhatScanAndJsonSetAndSortByWeight() {
        AppPlugStore.insertPlugs(app, Arrays.asList(
                plug("a.ziwei", "a.ziwei.MainActivity", 1, 20, true),
                plug("a.bazi", "a.bazi.MainActivity", 1, 30, true),
                plug("a.fu", null, 5, 10, false)));

        PlugAppInfo ziwei = AppPlugStore.getPlug(app, "a.ziwei");
        assertEquals("a.ziwei.MainActivity", ziwei.description); // launch class read back by openPlugin
        assertTrue(ziwei.enabled);
        assertEquals(1, ziwei.position);
        assertEquals("kw", ziwei.label);
        assertEquals("desc a.ziwei", ziwei.extra);

        List<PlugAppInfo> inside = AppPlugStore.getInsidePlugs(app);
        assertEquals(2, inside.size());
        assertEquals("a.bazi", inside.get(0).packageName); // heavier first
        assertEquals(1, AppPlugStore.getPlugsBySort(app, 5).size());
        assertFalse(AppPlugStore.getPlug(app, "a.fu").enabled);
    }

    @Test
    public void savingAPlugAgainKeepsOneRowAndTakesOnlyANewerVersion() {
        PlugAppInfo ziwei = plug("a.ziwei", "a.ziwei.MainActivity", 1, 20, true);
        ziwei.flags = 2;
        AppPlugStore.savePlug(app, ziwei);
        ziwei.flags = 1;
        AppPlugStore.savePlug(app, ziwei);
        assertEquals(1, AppPlugStore.getPlugsBySort(app, 1).size());
        assertEquals(2, AppPlugStore.getPlug(app, "a.ziwei").flags);
        ziwei.flags = 3;
        AppPlugStore.savePlug(app, ziwei);
        assertEquals(1, AppPlugStore.getPlugsBySort(app, 1).size());
        assertEquals(3, AppPlugStore.getPlug(app, "a.ziwei").flags);
    }

    @Test
    public void historyHoldsEachUsedPluginOnceNewestFirstAndForgetsDeleted() throws Exception {
        AppPlugStore.insertPlugs(app, Arrays.asList(
                plug("a.ziwei", "a.ziwei.MainActivity", 1, 20, true),
                plug("a.bazi", "a.bazi.MainActivity", 1, 30, true)));
        AppPlugStore.addHistory(app, "a.ziwei");
        Thread.sleep(5);
        AppPlugStore.addHistory(app, "a.bazi");
        Thread.sleep(5);
        AppPlugStore.addHistory(app, "a.ziwei");

        List<PlugAppInfo> history = AppPlugStore.getHistory(app);
        assertEquals(2, history.size());
        assertEquals("a.ziwei", history.get(0).packageName);

        AppPlugStore.deleteHistory(app, "a.ziwei");
        history = AppPlugStore.getHistory(app);
        assertEquals(1, history.size());
        assertEquals("a.bazi", history.get(0).packageName);
    }
}
