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

    private Activity home() throws Exception {
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        Activity home = Screens.next(main);
        assertEquals(ChoiceActivity.class, home.getClass());
        return home;
    }

    private Activity tap(Activity home, int id) throws Exception {
        home.findViewById(id).performClick();
        return Screens.next(home);
    }

    @Test
    public void discover() throws Exception {
        Activity home = home();
        System.out.println("HOME: " + Screens.texts(home));
        int[] ids = {R.id.xiantian_mingpan_layout_main, R.id.bazi_mingyun_layout_main, R.id.xingge_tezheng_layout_main,
                R.id.hunlian_jianyi_layout_main, R.id.shiye_fenxi_layout_main, R.id.jiankang_yangsheng_layout_main,
                R.id.caiyun_fenxi_layout_main, R.id.meiri_yuncheng_layout_main, R.id.benyue_yuncheng_layout_main,
                R.id.meinian_yunshi_layout_main, R.id.dayun_liunian_layout_main};
        for (int id : ids) {
            try {
                Activity a = tap(home, id);
                System.out.println("PAGE " + a.getClass().getSimpleName() + ": " + Screens.texts(a).replace('\n', ' '));
            } catch (Throwable t) {
                System.out.println("FAIL " + app.getResources().getResourceEntryName(id) + ": " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int i = 0; i < Math.min(6, st.length); i++) System.out.println("   at " + st[i]);
            }
        }
    }
}
