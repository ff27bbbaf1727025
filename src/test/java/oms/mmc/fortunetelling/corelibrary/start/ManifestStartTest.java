package oms.mmc.fortunetelling.corelibrary.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The manifest as the host reads it: the launcher is the splash screen, and every plug-in entry
 * found by PluginAppController's scan (ACTION_MAIN + the plug-in category) carries the meta-data
 * loadPluginInfo needs, under a package name that the bundled catalogue (assets/plugins.json) knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestStartTest {

    @Test
    public void launcherIsTheSplashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals("oms.mmc.fortunetelling.corelibrary.activity.WelComeActivity", launch.getComponent().getClassName());
    }

    @Test
    public void pluginEntriesCarryCategoryAndACataloguedPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent scan = new Intent(Intent.ACTION_MAIN, null);
        scan.addCategory("oms.mmc.intent.category.LINGJI_PLUGIN_CN");
        List<ResolveInfo> found = pm.queryIntentActivities(scan, 0);
        assertFalse(found.isEmpty());

        Set<String> catalogue = new HashSet<>();
        JSONObject json;
        try (InputStream in = app.getAssets().open("plugins.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            json = new JSONObject(out.toString("UTF-8"));
        }
        assertTrue(json.getInt("version") > 0);
        JSONArray cats = json.getJSONArray("data");
        for (int i = 0; i < cats.length(); i++) {
            JSONArray items = cats.getJSONObject(i).getJSONArray("data");
            for (int j = 0; j < items.length(); j++) {
                catalogue.add(items.getJSONObject(j).getString("packagename"));
            }
        }

        for (ResolveInfo ri : found) {
            ActivityInfo ai = pm.getActivityInfo(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name),
                    PackageManager.GET_META_DATA);
            String entry = ai.name;
            assertTrue(entry, ai.metaData.getInt("PLUGIN_CATEGORY", -1) > 0);
            String pkg = ai.metaData.getString("PLUGIN_PACKAGENAME");
            assertTrue(entry + " -> " + pkg, catalogue.contains(pkg));
        }
    }
}
