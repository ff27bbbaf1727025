package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment.PlayFragment;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment.ResultFragment;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayDialog;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/** today's panel, six tosses on the toss page (the thrown lines as the coin scene hands them on) → original and changed hexagram texts, matters stay locked until bought: a locked matter asks for payment, a bought one starts the toss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class ZhouyiTest {

    @Test
    public void entryShowsTodaysLunarDateAndYiJi() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        String info = ((TextView) entry.findViewById(R.id.tv_date_info)).getText().toString();
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_nongli)));
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_yi)));
        // the labels are followed by today's own lunar date, day ganzhi and yi/ji items
        Lunar lunar = CalendarUtil.solarToLunar(Calendar.getInstance());
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_nongli) + Lunar.getLunarDateString(entry, lunar) + "\n"));
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_ganzhi) + Lunar.getCyclicalString(entry, lunar.getCyclicalYear()) + "年 "));
        assertTrue(info, info.contains(" " + Lunar.getCyclicalString(entry, lunar.getCyclicalDay()) + "日\n"));
        for (String label : new String[]{entry.getString(R.string.zyyc_yi), entry.getString(R.string.zyyc_ji)}) {
            String line = info.substring(info.indexOf(label) + label.length()).split("\n")[0];
            assertTrue(info, line.trim().length() > 0);
        }
    }

    @Test
    public void oneMovingLineGivesAnotherChangedHexagram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        ArrayList<int[]> yaos = new ArrayList<int[]>();
        yaos.add(new int[]{3, 0});
        for (int i = 0; i < 5; i++) yaos.add(new int[]{2, 1});
        // the toss page of a free matter gets six thrown lines, each listed in a dialog; closing the sixth opens the result
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        page.findViewById(R.id.zyyc_object_select).performClick();
        ((ListPickerDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 13, 13);
        page.findViewById(R.id.bt_to_yao).performClick();
        ShadowLooper.idleMainLooper();
        PlayFragment play = (PlayFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        int thrownCount = 0;
        for (int[] yao : yaos) {
            thrownCount++;
            Bundle thrown = new Bundle();
            thrown.putIntArray("yao_info", yao);
            play.onAction("ACTION_FLYQIAN_END", thrown);
            ShadowLooper.idleMainLooper();
            // the dialog lists the lines so far, the newest on top, each with its drawn line
            android.app.Dialog lines = ShadowDialog.getLatestDialog();
            ViewGroup list = (ViewGroup) ((ViewGroup) lines.findViewById(android.R.id.content)).getChildAt(0);
            list = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
            assertEquals(thrownCount, list.getChildCount());
            ViewGroup top = (ViewGroup) list.getChildAt(0);
            assertTrue(((TextView) top.getChildAt(1)).getText().toString().contains("第" + thrownCount + "爻"));
            assertTrue(((ViewGroup) top.getChildAt(0)).getChildAt(0).getWidth() > 0);
            lines.cancel();
            ShadowLooper.idleMainLooper();
        }
        Fragment result = page.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(result instanceof ResultFragment);
        assertEquals(13, result.getArguments().getInt("selectPosition"));
        ViewFlipper flipper = (ViewFlipper) page.findViewById(R.id.vf_main2);
        TextView original = (TextView) flipper.getChildAt(0).findViewById(R.id.tv_result);
        TextView changed = (TextView) flipper.getChildAt(1).findViewById(R.id.tv_result);
        for (int i = 0; i < 100 && (original.getText().length() == 0 || changed.getText().length() == 0); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        String a = original.getText().toString(), b = changed.getText().toString();
        assertTrue(a, a.startsWith(page.getString(R.string.zyyc_ben_gua)));
        assertTrue(b, b.startsWith(page.getString(R.string.zyyc_bian_gua)));
        String name = page.getString(R.string.zyyc_gua_name);
        assertNotEquals(a.substring(a.indexOf(name)), b.substring(b.indexOf(name)));
    }

    @Test
    public void mattersStayLockedUntilBought() {
        int[] flags = PayHelper.buildPayFlags();
        assertEquals(1, flags[0]);
        assertEquals(1, flags[12]);
        assertEquals(0, flags[13]);
        OrderStore.insertOrder(RuntimeEnvironment.getApplication(), new LingJiOrderData("zhouyi-order-1", "", "", "", "zhouyi_shiye", "", 0,
                "zhouyiyaogua", LingJiOrderData.STATUS_PAY, "", 0, 0));
        flags = PayHelper.buildPayFlags();
        assertEquals(0, flags[0]);
        assertEquals(1, flags[1]);
        // on the entry page the bought first matter starts the toss; the locked second one asks for payment
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.zyyc_object_select).performClick();
        ((ListPickerDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        assertEquals(entry.getResources().getStringArray(R.array.zyyc_titiles)[1], ((TextView) entry.findViewById(R.id.zyyc_object_select)).getText().toString());
        entry.findViewById(R.id.bt_to_yao).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_button).performClick();
        assertEquals(1022, shadowOf(entry).getNextStartedActivityForResult().requestCode);
        assertFalse(entry.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PlayFragment);
        entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry.findViewById(R.id.bt_to_yao).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(entry.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PlayFragment);
    }
}
