/*
 * Five-tab variant for the bottom-tab campaign. Its middle slot shows the same "07" icon whether
 * selected or not, and it shows a badge. A tap logs analytics and opens WebActivity on the
 * bottom-tab url that BaseTab stores.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

public final class NewYearTab extends BaseTab {


    // INFO 无icon数组
    private int[] unselectedIcons = new int[]{
            R.drawable.lingji_maintab_newyear_01_false, R.drawable.lingji_maintab_newyear_02_false,
            R.drawable.lingji_maintab_newyear_07, R.drawable.lingji_maintab_newyear_03_false,
            R.drawable.lingji_maintab_newyear_04_false};

    // INFO 有icon数组
    private int[] selectedIcons = new int[]{
            R.drawable.lingji_maintab_newyear_01_true, R.drawable.lingji_maintab_newyear_02_true,
            R.drawable.lingji_maintab_newyear_07, R.drawable.lingji_maintab_newyear_03_true,
            R.drawable.lingji_maintab_newyear_04_true};


    @Override
    public final int[] getUnselectedIcons() {
        return unselectedIcons;
    }


    @Override
    public final int[] getSelectedIcons() {
        return selectedIcons;
    }

    @Override
    public final String[] getTitles() {
        // Titles and colours are the new-year resources, shared with NewYearActivityTab.
        return context.getResources().getStringArray(R.array.lingji_main_title_newyear);
    }


    @Override
    public final int getSelectedTextColor() {
        return context.getResources().getColor(R.color.lingji_buttombar_title_text_color);
    }

    @Override
    public final int getUnselectedTextColor() {
        return context.getResources().getColor(R.color.lingji_buttombar_title_text_color_unselected);
    }

    @Override
    public final boolean showsBadge() {
        // The only tab here that asks for the unread badge.
        return true;
    }

    @Override
    public final void onTabClick(Activity activity) {
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapActivity);
        // Logged with the bottom-tab label rather than the new-year one.
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelMainTabUp);

        // BaseTab stores this key whenever the bottom-tab config parses, even when the url is
        // empty or null; this default applies only when the key holds no value.
        String urlman = AppSettings.getInstance().prefs.getString("lj_key_main_tab_up_url", "https://promo.example/newyear2017/main_2/#main/2/index");
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", urlman);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same request code as the other web tabs.
        activity.startActivityForResult(intent, 1);

    }
}
