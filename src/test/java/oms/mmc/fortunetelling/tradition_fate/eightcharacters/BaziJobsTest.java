package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.independent.ziwei.Screens;
import oms.mmc.fortunetelling.independent.ziwei.SignedPackage;
import oms.mmc.fortunetelling.independent.ziwei.ZiweiApp;

import oms.mmc.lingji.plug.R;

/** The module's jobs, each started the way the host starts the module: from its entry activity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ZiweiApp.class, qualifiers = "zh-rCN")
public class BaziJobsTest {

    private ZiweiApp app;

    @Before
    public void setUp() throws Exception {
        app = (ZiweiApp) RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
    }

    /** The person the entry adds on first run (MainActivity.initFragment), made the current one. */
    private void examplePerson() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(1940, java.util.Calendar.DECEMBER, 25, 0, 8, 8);
        oms.mmc.user.PersonMap p = oms.mmc.user.PersonMap.newInstance("例子", 1, c.getTimeInMillis(), 0, "simple");
        p.putBoolean("key_person_is_example", true);
        oms.mmc.user.UserDataManager.addPerson(app, p);
        oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper.setDefaultPersonId(app, p.getID());
    }

    @Test
    public void discover() throws Exception {
        examplePerson();
        Class<?>[] pages = {oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XiantianMingPanActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziMingyunActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.XingGeTeZhengActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiyeFenxiActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JiankangYangshengActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.CaiYunFenXiActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.JinriYunchengActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.LiuyueYunchengActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.ShiNianDayunActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.Yuncheng2015Activity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengNextActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.LiunianFenxiActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziXuetangActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.BaziMingjiaActivity.class, oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.SettingActivity.class,
                oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.PersonManagerActivity.class};
        for (Class<?> c : pages) {
            try {
                Activity a = Screens.open(new Intent(app, c));
                Screens.settle();
                Screens.settle();
                System.out.println("PAGE " + c.getSimpleName() + ": " + Screens.texts(a).replace('\n', ' '));
                if (a instanceof android.support.v4.app.FragmentActivity)
                    for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
                        System.out.println("   FRAG " + f.getClass().getSimpleName() + " " + (f.getView() == null ? "noview" : Screens.texts(f.getView()).replace('\n', ' ')));
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName() + ": " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(8, st.length); i++) System.out.println("   at " + st[i]);
            }
        }
    }

}
