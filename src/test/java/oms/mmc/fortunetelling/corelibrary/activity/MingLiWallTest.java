package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/**
 * the feature wall has one tab per catalogue category, the categories the plug-in database
 * stored when it was built from the catalogue (assets/plugins.json holds eight, numbered from 0 as
 * the wall's pages are, filling its two rows of four tabs), every tab shows its category's name,
 * and each tab lists its category's plug-ins in a list laid out with a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MingLiWallTest {

    @Test
    public void oneTabPerCatalogueCategory() throws Exception {
        PluginAppController.getInstance().initDatabase();
        final MingLiWallActivity wall = Robolectric.buildActivity(MingLiWallActivity.class).setup().get();
        assertEquals(8, wall.adapter.getCount());
        java.util.List<String> titles = ReflectionHelpers.getField(wall.findViewById(R.id.lingji_double_tablayout), "tabTitles");
        assertEquals(8, titles.size());
        assertTrue(titles.contains("实用工具") && !titles.contains(null));
        // the first tab's list fills with that category's plug-ins from the database
        final int plugins = PluginAppController.getInstance().getPluginsByType(0).size();
        assertTrue(plugins > 0);
        int shown = 0;
        ListView shownList = null;
        for (int i = 0; i < 100 && shown != plugins; i++) {
            // the tab's list is set up 100 ms after its view, then loaded in the background
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
                ListView list = f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.lingji_list_view);
                if (list != null && list.getAdapter() != null && ((Integer) ReflectionHelpers.getField(f, "type")) == 0) {
                    shown = list.getAdapter().getCount();
                    shownList = list;
                }
            }
        }
        assertEquals(plugins, shown);
        // the list is laid out below the tabs with a size (not squeezed to nothing)
        assertTrue(shownList.getHeight() > 0);
    }

    // the wall is built again after a rotation: the tab strip takes back its saved state
    @Test
    public void theWallSurvivesARotation() throws Exception {
        PluginAppController.getInstance().initDatabase();
        org.robolectric.android.controller.ActivityController<MingLiWallActivity> controller =
                Robolectric.buildActivity(MingLiWallActivity.class).setup();
        controller.recreate();
        assertEquals(8, controller.get().adapter.getCount());
    }
}
