package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/**
 * SH-22: the feature wall has one tab per catalogue category, the categories the plug-in database
 * stored when it was built from the catalogue (assets/plugins.json holds five).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MingLiWallTest {

    @Test
    public void oneTabPerCatalogueCategory() {
        PluginAppController.getInstance().initDatabase();
        MingLiWallActivity wall = Robolectric.buildActivity(MingLiWallActivity.class).setup().get();
        assertEquals(5, wall.adapter.getCount());
    }
}
