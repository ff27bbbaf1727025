package oms.mmc.fortunetelling.pray.qifutai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LampWishDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** the chosen lamp on the altar: shown with its floating dots once the page has been drawn; none chosen or lit, no dots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class AltarLampShownTest {

    @Before
    public void setUp() throws Exception {
        altarWithGuanyin(1010, 15L);
    }

    /** A signed-in user whose altar holds Guanyin (user god row godKey) and no lamp, on the local server. */
    public static void altarWithGuanyin(long userId, long godKey) throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(userId, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserGods(RuntimeEnvironment.getApplication());
        WishStore.clearUserLamps(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        long now = System.currentTimeMillis() / 1000;
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod(godKey, 1, 0, now, 2, 3, 3, 0,
                -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));
    }

    /** Taps the first lamp's image on the lamps page's "my lamps" tab. */
    public static void tapMyFirstLamp(QiFuMingDengActivity lamps) {
        for (Fragment f : lamps.getSupportFragmentManager().getFragments()) {
            if (f instanceof QifuMyMingDengFragment) {
                ListView list = ((QifuMyMingDengFragment) f).listView;
                list.getAdapter().getView(0, null, list).findViewById(R.id.lingji_mingdeng_iv1).performClick();
            }
        }
    }

    /** The altar's first god page (position 0). */
    public static View firstGodPage(MainActivity altar) {
        for (Fragment f : altar.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQifuFragment && f.getArguments().getInt("position") == 0) {
                return f.getView();
            }
        }
        return null;
    }

    /** The first god page's lamp dots, once the altar has settled. */
    public static View dots(MainActivity altar) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return firstGodPage(altar).findViewById(R.id.qifu_mingdeng_item_flow);
    }

    @Test
    public void theChosenLampIsShownWithItsDots() {
        UserLamp lamp = new UserLamp();
        lamp.setList_id("51");
        lamp.setLamp_id("1");
        lamp.setEnd_time(String.valueOf(System.currentTimeMillis() / 1000 + 10 * 86400));
        WishStore.getSession().getUserLampDao().insert(lamp);
        WishStore.getSession().getLampDao().insertOrReplace(new Lamp(1L, "1", "平安灯", "保佑家人平安。", "平安", "1", "", "", "0", "1", "[]"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("show_lamp_list_id", "51").commit();
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dots = dots(altar);
        assertEquals(View.VISIBLE, dots.getVisibility());
        // the lamp itself is drawn above its dots
        assertNotNull(((ImageView) ((View) dots.getParent()).findViewById(R.id.qifu_mingdeng)).getDrawable());
    }

    /** The lamps page's menu "供奉到祈福台": the page closes (its god's seat page rebuilt by the bind broadcast) and the altar shows the lamp. */
    @Test
    public void bindingALampClosesTheLampsPageAndTheAltarShowsIt() {
        UserLamp lamp = new UserLamp();
        lamp.setList_id("52");
        lamp.setLamp_id("1");
        lamp.setGod("1");
        lamp.setInuse("1");
        lamp.setBegin_time(String.valueOf(System.currentTimeMillis() / 1000 - 86400));
        lamp.setEnd_time(String.valueOf(System.currentTimeMillis() / 1000 + 20 * 86400));
        WishStore.getSession().getUserLampDao().insert(lamp);
        WishStore.getSession().getLampDao().insertOrReplace(new Lamp(1L, "1", "平安灯", "保佑家人平安。", "平安", "1", "", "", "0", "1", "[]"));
        ActivityController<MainActivity> altar = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<QiFuMingDengActivity> lamps = Robolectric.buildActivity(QiFuMingDengActivity.class,
                new android.content.Intent().putExtra("godId", 1));
        altar.pause().stop();
        lamps.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tapMyFirstLamp(lamps.get());
        ((LampWishDialog) ShadowDialog.getLatestDialog()).lampView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qifu_mingdeng_menu_bind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lamps.get().isFinishing());
        lamps.pause().stop().destroy();
        altar.restart().resume();
        assertEquals(View.VISIBLE, dots(altar.get()).getVisibility());
    }

    @Test
    public void withoutALampTheDotsStayHidden() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("show_lamp_list_id").commit();
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, dots(altar).getVisibility());
    }
}
