package oms.mmc.fortunetelling.pray.qifutai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.core.ActivityMapping;

/**
 * The host reaches both modules: the plug-in scan (ACTION_MAIN + the plug-in category, meta-data PLUGIN_PACKAGENAME)
 * finds their entry activities, ActivityMapping names the same classes, and the altar opens from the mapped name
 * with the "qingxian" action of the home card (straight to the god list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class HostEntryTest {

    @Test
    public void bothModulesAreFoundByThePluginScanAndTheMapping() {
        Application app = RuntimeEnvironment.getApplication();
        Intent scan = new Intent(Intent.ACTION_MAIN).addCategory(AppSettings.getInstance().pluginAction);
        Set<String> found = new HashSet<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(scan, PackageManager.GET_META_DATA)) {
            if (info.activityInfo.metaData != null) {
                found.add(info.activityInfo.metaData.getString("PLUGIN_PACKAGENAME") + "=" + info.activityInfo.name);
            }
        }
        ActivityMapping mapping = new ActivityMapping();
        for (String module : new String[] {"oms.mmc.fortunetelling.pray.qifutai", "oms.mmc.fortunetelling.qifumingdeng"}) {
            assertTrue(module, found.contains(module + "=" + mapping.activityMap.get(module)));
        }
    }

    @Test
    public void theHomeCardOpensTheAltarAtTheGodList() {
        AltarTestApp.signIn(1001, 500);
        String name = new ActivityMapping().activityMap.get("oms.mmc.fortunetelling.pray.qifutai");
        Intent open = new Intent("qingxian").setClassName(RuntimeEnvironment.getApplication(), name);
        MainActivity altar = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity.class.getName(),
                shadowOf(altar).getNextStartedActivity().getComponent().getClassName());
    }
}
