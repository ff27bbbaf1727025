package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/** Under the manifest's Application the host's catalogue opens both modules' entries by plug-in name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class ModuleEntryTest {

    @Test
    public void theCatalogueOpensZiweiAndBazi() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PluginAppController.openPluginByName(app, "oms.mmc.fortunetelling.independent.ziwei"));
        Intent ziwei = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), ziwei.getComponent().getClassName());
        assertTrue(PluginAppController.openPluginByName(app, "oms.mmc.fortunetelling.tradition_fate.eightcharacters"));
        Intent bazi = shadowOf(app).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity.class.getName(),
                bazi.getComponent().getClassName());
    }
}
