/*
 * Five-tab layout with a yiqiwen slot in the middle. A tap logs two analytics events and opens
 * WebActivity in its yiqiwen mode, with a url from AppSettings and a title from resources.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;

public final class YiQiWenTab extends BaseTab {

    // INFO 无icon数组
    private int[] unselectedIcons = new int[]{
            R.drawable.lingji_maintab_01_false, R.drawable.lingji_maintab_02_false,
            R.drawable.lingji_maintab_05_false, R.drawable.lingji_maintab_03_false,
            R.drawable.lingji_maintab_04_false};

    // INFO 有icon数组
    private int[] selectedIcons = new int[]{
            R.drawable.lingji_maintab_01_true, R.drawable.lingji_maintab_02_true,
            R.drawable.lingji_maintab_05_true, R.drawable.lingji_maintab_03_true,
            R.drawable.lingji_maintab_04_true};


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
        // Titles come from the yiqiwen array and pair by index with the five icons, the middle one
        // being the "05" icon.
        return context.getResources().getStringArray(R.array.lingji_main_title_yiqiwen);
    }


    @Override
    public final int getSelectedTextColor() {
        return context.getResources().getColor(R.color.lingji_topview_title_text_color);
    }

    @Override
    public final int getUnselectedTextColor() {
        return context.getResources().getColor(R.color.lingji_topview_title_text_color_unselected);
    }

    @Override
    public final boolean showsBadge() {
        return false;
    }

    @Override
    public final void onTabClick(Activity activity) {
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapYiqiwen);
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelYiqiwen);

        // The url comes from an AppSettings getter, while BaseTab separately stores a yiqiwen url
        // in preferences under its own key.
        String urlman = AppSettings.getInstance().getYiqiwenUrl();
        Intent intent = new Intent(context, WebActivity.class);
        // The url goes under its own extra, together with a flag and a title, unlike the other web
        // tabs that only set "web_url".
        intent.putExtra("web_isyiqiwen", true);
        intent.putExtra("web_url_yiqiwen", urlman);
        intent.putExtra("web_title", context.getString(R.string.lingji_yiqiwen_title));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1 is shared with the other web tabs.
        activity.startActivityForResult(intent, 1);

    }
}
