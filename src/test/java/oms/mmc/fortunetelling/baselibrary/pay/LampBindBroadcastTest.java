package oms.mmc.fortunetelling.baselibrary.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LampWishDialog;
import oms.mmc.fortunetelling.pray.qifutai.fragment.AltarLampShownTest;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * the bind broadcast. A lamp put on the altar from the "my lamps" page reaches the altar, which is open
 * behind it, through BroadcastHelper's bind receiver: the altar then shows that lamp with its floating dots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampBindBroadcastTest {

    @Before
    public void setUp() throws Exception {
        AltarLampShownTest.altarWithGuanyin(1040, 40L);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("show_lamp_list_id").commit();
    }

    /** A lamp of the user's, lit for another 20 days. */
    private static void lightALamp() {
        long now = System.currentTimeMillis() / 1000;
        UserLamp lamp = new UserLamp();
        lamp.setList_id("40");
        lamp.setLamp_id("1");
        lamp.setGod("1");
        lamp.setInuse("1");
        lamp.setBegin_time(String.valueOf(now - 10 * 86400));
        lamp.setEnd_time(String.valueOf(now + 20 * 86400));
        WishStore.getSession().getUserLampDao().insert(lamp);
    }

    // the altar opened with no lamp; the lamp menu's "put on the altar" sends the bind broadcast and the
    // altar's bind receiver shows the lamp
    @Test
    public void lampPutOnTheAltarIsShownByTheOpenAltar() {
        MainActivity altar = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.INVISIBLE, AltarLampShownTest.dots(altar).getVisibility());

        lightALamp();
        QiFuMingDengActivity lamps = Robolectric.buildActivity(QiFuMingDengActivity.class,
                new Intent().putExtra("godId", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AltarLampShownTest.tapMyFirstLamp(lamps);
        ((LampWishDialog) ShadowDialog.getLatestDialog()).lampView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qifu_mingdeng_menu_bind).performClick();

        assertEquals(View.VISIBLE, AltarLampShownTest.dots(altar).getVisibility());
    }
}
