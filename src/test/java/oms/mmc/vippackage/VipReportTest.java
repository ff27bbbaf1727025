package oms.mmc.vippackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velviria.base.http.HttpClient2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.vippackage.activity.MainActivity;
import oms.mmc.vippackage.tabs.BaZiVipActivity;
import server.ServerTestSupport;

/** VIP entry: pick a person, open the BaZi report; its four topics come from the server and are kept in the session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class VipReportTest {

    @Test
    public void pickAPersonAndReadTheBaziReport() throws Exception {
        PluginTestApp app = (PluginTestApp) RuntimeEnvironment.getApplication();
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AppSettings.init(app);
        HttpClient2.getInstance(app);
        PersonMap person = PersonMap.newInstance("张三", 1, 631152000000L, 0, "SDK");
        UserDataManager.addPerson(app, person);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lingji_vip_bazi_button).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BaZiVipActivity.class.getName(), open.getComponent().getClassName());
        String id = open.getStringExtra("personid");
        assertEquals(person.getID(), id);

        final BaZiVipActivity report = Robolectric.buildActivity(BaZiVipActivity.class, open).setup().get();
        ServerTestSupport.await(() -> PluginTestApp.values.containsKey("vip_bazi_health_data" + id));
        ServerTestSupport.await(() -> {
            TextView career = (TextView) report.findViewById(R.id.lingji_vip_bazi_career_xiyongshenText);
            return career != null && "事业中年后渐入佳境。".equals(String.valueOf(career.getText()));
        });
        assertEquals("注意脾胃。", new JSONObject(PluginTestApp.values.get("vip_bazi_health_data" + id)).getString("content"));
        assertTrue(PluginTestApp.values.containsKey("vip_bazi_marriage_data" + id));
    }
}
