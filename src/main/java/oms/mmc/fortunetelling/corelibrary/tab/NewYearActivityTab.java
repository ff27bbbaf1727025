/*
 * Five-tab layout for the new-year campaign, its middle slot using the "05" campaign icons. A tap
 * logs two analytics events and opens WebActivity on the campaign url that BaseTab stores, or on a
 * built-in default page when none is stored.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

public final class NewYearActivityTab extends BaseTab {


    // INFO 无icon数组
    private int[] unselectedIcons = new int[]{
            R.drawable.lingji_maintab_newyear_01_false, R.drawable.lingji_maintab_newyear_02_false,
            R.drawable.lingji_maintab_newyear_05_false, R.drawable.lingji_maintab_newyear_03_false,
            R.drawable.lingji_maintab_newyear_04_false};

    // INFO 有icon数组
    private int[] selectedIcons = new int[]{
            R.drawable.lingji_maintab_newyear_01_true, R.drawable.lingji_maintab_newyear_02_true,
            R.drawable.lingji_maintab_newyear_05_true, R.drawable.lingji_maintab_newyear_03_true,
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
        // Shares its title array with NewYearTab and is paired by index with five icons here.
        return context.getResources().getStringArray(R.array.lingji_main_title_newyear);
    }


    @Override
    public final int getSelectedTextColor() {
        // Uses the bottom-bar colour resources rather than the top-view ones of the main tab.
        return context.getResources().getColor(R.color.lingji_buttombar_title_text_color);
    }

    @Override
    public final int getUnselectedTextColor() {
        return context.getResources().getColor(R.color.lingji_buttombar_title_text_color_unselected);
    }

    @Override
    public final boolean showsBadge() {
        return false;
    }

    @Override
    public final void onTabClick(Activity activity) {
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapNewyear);
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelNewYear);

        // BaseTab writes this key only when the online config gives a non-empty url; otherwise
        // this default is used.
        String urlman = AppSettings.getInstance().prefs.getString("lj_key_newyearactivity_url", "https://promo.example/newyear2017/main_2/#main/2/index");
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", urlman);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 is also used by the other web tabs, so the caller cannot tell them apart
        // by code alone.
        activity.startActivityForResult(intent, 1);

    }
}
