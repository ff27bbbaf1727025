package oms.mmc.fortunetelling.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCBottomBarView;

/**
 * a module page's bottom bar (LingjiShareHelper.setupBottomBar through BaseLingJiMMCFragment), under
 * the manifest's Application. The name-pair result page has share / ziwei / more info: ziwei opens the ziwei
 * plug-in through the host's plug-in service, more info opens the web page. A lot's result page keeps the
 * main bar, whose second item opens the lucky-charm plug-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ModuleBottomBarTest {

    private static ViewGroup items(Activity page) {
        MMCBottomBarView bar = (MMCBottomBarView) page.findViewById(oms.mmc.R.id.oms_mmc_bottom_mmbottombarview);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ViewGroup items = bar.getBottomBarLayout();
        assertEquals(3, items.getChildCount());
        // the bar shows just its items
        assertTrue(items.getHeight() > 0);
        assertEquals(items.getHeight(), bar.getHeight());
        return items;
    }

    private static Button item(ViewGroup items, int i) {
        View v = items.getChildAt(i);
        return v instanceof Button ? (Button) v : (Button) ((ViewGroup) v).getChildAt(0);
    }

    @Test
    public void namePairResultBarOpensZiweiAndMoreInfo() {
        Application app = RuntimeEnvironment.getApplication();
        oms.mmc.fortunetelling.loverspair.namepair.MainActivity page = Robolectric.buildActivity(
                oms.mmc.fortunetelling.loverspair.namepair.MainActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.edit_male)).setText("张三");
        ((EditText) page.findViewById(R.id.edit_famale)).setText("李四");
        page.findViewById(R.id.btn_namepair_sumbit).performClick();
        ShadowLooper.idleMainLooper();

        ViewGroup items = items(page);
        assertEquals("紫微命盘", item(items, 1).getText().toString());
        item(items, 1).performClick();
        Intent ziwei = shadowOf(app).getNextStartedActivity();
        assertEquals(oms.mmc.fortunetelling.independent.ziwei.MainActivity.class.getName(), ziwei.getComponent().getClassName());

        item(items, 2).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        WebIntentParams params = web.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("http://m.fortune.example/", params.url);
    }

    @Test
    public void lotResultBarOpensTheLuckyCharm() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle lot = new Bundle();
        lot.putInt("qian_index", 1);
        Intent intent = FragmentDisplayActivity.createIntent(app, ResultFragment.class, lot);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ViewGroup items = items(page);
        item(items, 1).performClick();
        Intent fu = shadowOf(app).getNextStartedActivity();
        assertEquals(oms.mmc.fortune.HomeActivity.class.getName(), fu.getComponent().getClassName());
        assertTrue(item(items, 0).getText().length() > 0);
    }
}
