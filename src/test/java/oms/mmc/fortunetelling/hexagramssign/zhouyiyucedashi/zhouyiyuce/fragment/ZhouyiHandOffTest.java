package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.MainActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;

/** Under the manifest's Application: the "dadefu" button opens the talisman plug-in; a recommended app on the result page opens its plug-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ZhouyiHandOffTest {

    @Test
    public void dadefuOpensTheTalismanPlugin() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.bt_dadefu).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("oms.mmc.fortune.HomeActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aRecommendedAppOnTheResultPageOpensItsPlugin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        String item = "{\"actiont_ype\":2,\"target\":\"oms.mmc.fortunetelling.tools.zeri\",\"title\":\"择日\"}";
        String group = "{\"title\":\"推荐\",\"data\":[" + item + "," + item + "," + item + "]}";
        LocalDataStore.save(new BaseDataEntity(null, "main_app_tuijian", "{\"version\":2,\"data\":[" + group + "," + group + "]}", false, null));
        ArrayList<int[]> yaos = new ArrayList<int[]>();
        for (int i = 0; i < 6; i++) yaos.add(new int[]{2, 1});
        Bundle args = new Bundle();
        args.putSerializable("6yao", yaos);
        Intent intent = FragmentDisplayActivity.createIntent(app, ResultFragment.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        GridView apps = (GridView) page.findViewById(R.id.grid_view_recent_main);
        assertEquals(4, apps.getAdapter().getCount());
        apps.performItemClick(apps.getAdapter().getView(1, null, apps), 1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.tools.zeri.MainActivity", opened.getComponent().getClassName());
    }
}
