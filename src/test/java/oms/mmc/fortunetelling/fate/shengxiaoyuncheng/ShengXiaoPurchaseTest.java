package oms.mmc.fortunetelling.fate.shengxiaoyuncheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment.ShengXiaoLiuNianFragment2017;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment.ShengXiaoResultFragment2017;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayManager;
import oms.mmc.lingji.plug.R;

/** a sign's 流年流月 opens only for a paid order of that sign and that year; the page asks for payment (request 1023) and shows the reading once paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class)
public class ShengXiaoPurchaseTest {

    private static ShengXiaoLiuNianFragment2017 find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ShengXiaoLiuNianFragment2017) return (ShengXiaoLiuNianFragment2017) f;
            ShengXiaoLiuNianFragment2017 inner = f == null || f.getHost() == null ? null : find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void onlyThePaidSignAndYearOpen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShengXiaoPayManager pay = new ShengXiaoPayManager(activity);
        assertFalse(pay.hasPurchased(9, true));

        // the rat's 2017 流年 page shows the pay hint; its button asks for payment
        Bundle args = new Bundle();
        args.putInt("SEHGXIAOID", 9);
        Intent intent = FragmentDisplayActivity.createIntent(activity, ShengXiaoResultFragment2017.class, args);
        FragmentDisplayActivity page = Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
        ShengXiaoLiuNianFragment2017 liuNian = null;
        for (int i = 0; i < 100 && (liuNian == null || liuNian.getView() == null
                || liuNian.getView().findViewById(R.id.expend_listview).getVisibility() != View.GONE); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            liuNian = find(page.getSupportFragmentManager());
        }
        // tapping the 流年 tab turns the result pager to the year detail
        page.findViewById(R.id.sxyc_btn_shengxiao_liunian).performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.sxyc_result_viewpager)).getCurrentItem());
        View list = liuNian.getView().findViewById(R.id.expend_listview);
        assertEquals(View.VISIBLE, liuNian.getView().findViewById(R.id.sxyc_pay_tips_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        View button = liuNian.getView().findViewById(R.id.pay_button_pay);
        assertTrue(button.isShown() && button.getHeight() > 0);
        button.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1023, asked.requestCode);

        OrderStore.insertOrder(activity, new LingJiOrderData("shengxiao-order-1", "", "", "", "shengxiao_2017_liuyue_shu", "", 0,
                "yuncheng2014", LingJiOrderData.STATUS_PAY, "", 0, 0));
        assertTrue(pay.hasPurchased(9, true));   // 9 → rat, 2017
        assertFalse(pay.hasPurchased(9, false)); // the 2016 reading stays locked
        assertFalse(pay.hasPurchased(8, true));  // another sign stays locked

        // the paid result comes back to the page, which now shows the reading
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("service_id", "shengxiao_2017_liuyue_shu"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, liuNian.getView().findViewById(R.id.sxyc_pay_tips_view).getVisibility());
        // each section is titled by its entry's first 7 characters: a whole title
        android.widget.ExpandableListView sections = (android.widget.ExpandableListView) list;
        View first = sections.getExpandableListAdapter().getGroupView(0, false, null, sections);
        assertEquals("属鼠·流年总论", ((android.widget.TextView) first.findViewById(R.id.sxyc_list_group_text)).getText().toString());
    }
}
