package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment.ResultFragment;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay.PayHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;

/** PL-7 today's panel, PL-8/9 six tosses → original and changed hexagram texts, PL-11 matters stay locked until bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class ZhouyiTest {

    @Test
    public void entryShowsTodaysLunarDateAndYiJi() {
        MainActivity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        String info = ((TextView) entry.findViewById(R.id.tv_date_info)).getText().toString();
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_nongli)));
        assertTrue(info, info.contains(entry.getString(R.string.zyyc_yi)));
    }

    @Test
    public void oneMovingLineGivesAnotherChangedHexagram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        ArrayList<int[]> yaos = new ArrayList<int[]>();
        yaos.add(new int[]{3, 0});
        for (int i = 0; i < 5; i++) yaos.add(new int[]{2, 1});
        Bundle args = new Bundle();
        args.putSerializable("6yao", yaos);
        Intent intent = FragmentDisplayActivity.createIntent(app, ResultFragment.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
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
    }
}
