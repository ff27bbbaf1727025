package oms.mmc.fortunetelling;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.corelibrary.core.ActivityMapping;
import oms.mmc.lingji.plug.R;

/** each small plug-in the host maps by its key is declared and opens on its first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class PluginEntriesTest {
    @Test
    public void mappedPluginsOpenOnTheirFirstPage() throws Exception {
        String[] keys = {"oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian", "oms.mmc.fortunetelling.hexagramssign.mazulingqian",
                "oms.mmc.fortunetelling.hexagramssign.wenwangshengua", "oms.mmc.fortunetelling.hexagramssing.zhougong",
                "oms.mmc.fortunetelling.fate.shengxiaoyuncheng", "oms.mmc.fortunetelling.tools.zeri"};
        ActivityMapping mapping = new ActivityMapping();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String key : keys) {
            String name = mapping.activityMap.get(key);
            ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), name), PackageManager.GET_META_DATA);
            assertTrue(key, key.equals(info.metaData.getString("PLUGIN_PACKAGENAME")));
            Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(type, open).setup().get();
            assertNotNull(key, page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout));
            assertTrue(key, !page.isFinishing());
        }
    }
}
