package oms.mmc.app.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import cn.sharesdk.framework.ShareSDK;
import oms.mmc.app.almanac.activity.MainActivity;
import oms.mmc.app.almanac.ui.AlmanacFragment;
import oms.mmc.app.almanac.ui.HuangLiFragment;
import oms.mmc.app.almanac.ui.YueLiFragment;
import oms.mmc.fortunetelling.baselibrary.pay.PurchaseCheckTest;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.PersonManagerActivity;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/** The almanac entry as the feed card and the scheme router open it: day card, month grid, details, share, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PurchaseCheckTest.App.class, qualifiers = "zh-rCN")
public class AlmanacActivityTest {

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup && !(v instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    // day card, month grid, item detail, share, store page, settings
    @Test
    public void showsADayExplainsSharesAndFollowsSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlmanacFragment almanac = (AlmanacFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        HuangLiFragment day = (HuangLiFragment) almanac.getChildFragmentManager().findFragmentById(R.id.content_drawer);
        YueLiFragment month = (YueLiFragment) almanac.getChildFragmentManager().findFragmentById(R.id.bottom_drawer);

        // pick 2024-01-01 the way a grid tap does
        Calendar c = Calendar.getInstance();
        c.set(2024, 0, 1, 0, 30, 0);
        day.loadAlmanac(c);
        String shown = texts(day.getView());
        assertTrue(shown, shown.contains("2024年1月") && shown.contains("出行 上任") && shown.contains("甲子")
                && shown.contains("天赦 金匮") && shown.contains("二九第2天"));
        // 元旦 has a colour picture: it takes the place of the day digits
        View caiTu = day.getView().findViewById(R.id.almanac_caituview);
        assertEquals(View.VISIBLE, caiTu.getVisibility());
        assertTrue(caiTu.getBackground() != null && caiTu.getWidth() > 0 && caiTu.getHeight() > 0);
        // ... and leaves the date and weekday lines above it uncovered
        int[] week = new int[2], pic = new int[2];
        View weekEn = ((View) caiTu.getParent().getParent()).findViewById(R.id.almanac_week_en);
        weekEn.getLocationInWindow(week);
        caiTu.getLocationInWindow(pic);
        assertTrue(week[1] + weekEn.getHeight() <= pic[1]);

        // explain the lucky gods (type 3)
        day.onDetailClick(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("天赦 : 上天赦罪之日"));
        // the five-elements item names each element once
        day.onDetailClick(8);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日干为甲木，日支为子水，纳音为海中金"));

        // share: text and screenshot go to the share panel
        ShareSDK.shares.clear();
        day.onShareClick();
        ServerTestSupport.await(() -> !ShareSDK.shares.isEmpty());
        assertTrue(String.valueOf(ShareSDK.shares), String.valueOf(ShareSDK.shares).contains("宜：出行 上任"));

        // month grid: February 2024 has 7 headers + 35 days; 2-10 is 春节
        month.loadMonth(2024, 2);
        GridView grid = (GridView) month.getView().findViewById(R.id.huangli_gridview);
        assertEquals(42, grid.getAdapter().getCount());
        assertEquals("10|休|春节|", texts(grid.getAdapter().getView(7 + 13, null, grid)));
        // a header cell holds only its weekday; the frame drawn over the chosen day lets the day show through
        assertEquals("一|", texts(grid.getAdapter().getView(1, null, grid)));
        assertTrue(activity.getResources().getDrawable(R.drawable.almanac_yueli_select_item).getOpacity() != PixelFormat.OPAQUE);

        // the month picker lists the months (in the page's dark words) on a light dialog
        month.getView().findViewById(R.id.huangli_month_button).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing() && Screens.lightTheme(picker.getContext()));
        picker.dismiss();

        // no almanac app installed: the store page opens in the browser
        day.onProfessionalAlmanacClick();
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().contains("oms.mmc.app.almanac_inland"));

        // switching traditional festivals off and broadcasting the change redraws the month
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("huangli_setting_traditional", false).commit();
        activity.sendBroadcast(new Intent("oms.mmc.ACTION_HUANGLI_SETTING_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10|休|正月|", texts(grid.getAdapter().getView(7 + 13, null, grid)));
    }

    // 运程定制 on the day card opens the app's person manager
    @Test
    public void fortuneCustomOpensThePersonManager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.almanac_yuncheng_dingzhi).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonManagerActivity.class.getName(), next.getComponent().getClassName());
    }
}
