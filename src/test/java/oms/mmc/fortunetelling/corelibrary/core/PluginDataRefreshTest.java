package oms.mmc.fortunetelling.corelibrary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * the server's plug-in catalogue replaces the bundled one only when its version is newer
 * and it carries data; the plug-in database is then rebuilt from it. The main screen asks the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PluginDataRefreshTest {

    private static String reply(int version, boolean withData) throws Exception {
        JSONObject catalogue = new JSONObject().put("version", version);
        if (withData) {
            JSONObject plugin = new JSONObject().put("id", 99).put("title", "新插件").put("category", 1)
                    .put("keyword", "新").put("introduction", "服务器新增的插件").put("sortid", 1).put("flag", 1)
                    .put("iconUrl", "").put("packagename", "oms.mmc.fortunetelling.newplugin").put("url", "")
                    .put("apptype", 1);
            catalogue.put("data", new JSONArray().put(new JSONObject().put("categoryname", "命理推算")
                    .put("sortid", 1).put("data", new JSONArray().put(plugin))));
        }
        return new JSONObject().put("status", 1).put("content", catalogue.toString()).toString();
    }

    @Test
    public void newerCatalogueReplacesTheBundledOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final AppSettings settings = AppSettings.getInstance();
        final int bundled = settings.getLastPluginDataVersion();
        assertNull(PluginAppController.getInstance().getPlugin("oms.mmc.fortunetelling.newplugin"));

        new PluginDataCallback(app, bundled, settings).onSuccess(reply(bundled, true));
        new PluginDataCallback(app, bundled, settings).onSuccess(reply(bundled + 1, false));
        assertEquals(bundled, settings.getLastPluginDataVersion());

        // the main screen's check (every 2 h) fetches the newer catalogue from the server
        LocalServer server = CoreTestSupport.connect();
        JSONObject served = server.data.file("app.json");
        Object bundledReply = served.get("plugins");
        served.put("plugins", new JSONObject(new JSONObject(reply(bundled + 1, true)).getString("content")));
        try {
            GenericPrefs.putPreference(app, "lingji_show_first_guide", false);
            Robolectric.buildActivity(MainActivity.class).setup();
            ServerTestSupport.await(() -> settings.getLastPluginDataVersion() == bundled + 1);
        } finally {
            served.put("plugins", bundledReply);
        }
        assertNotNull(PluginAppController.getInstance().getPlugin("oms.mmc.fortunetelling.newplugin"));
    }
}
