/*
 * Four-tab layout with plain icons and top-view title colours; a tap only records two analytics
 * events and opens nothing.
 */
package oms.mmc.fortunetelling.corelibrary.tab;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.R;

public final class MainTab extends BaseTab {


    // INFO 无icon数组
    private int[] unselectedIcons = new int[]{
            R.drawable.lingji_maintab_01_false, R.drawable.lingji_maintab_02_false,
            R.drawable.lingji_maintab_03_false, R.drawable.lingji_maintab_04_false};

    // INFO 有icon数组
    private int[] selectedIcons = new int[]{
            R.drawable.lingji_maintab_01_true, R.drawable.lingji_maintab_02_true,
            R.drawable.lingji_maintab_03_true, R.drawable.lingji_maintab_04_true};


    @Override
    public final int[] getUnselectedIcons() {
        // Returns the field itself, so changing the returned array changes this tab's icons.
        return unselectedIcons;
    }


    @Override
    public final int[] getSelectedIcons() {
        return selectedIcons;
    }

    @Override
    public final String[] getTitles() {
        // Titles are read from resources on each call and pair by index with the four icon
        // entries.
        return context.getResources().getStringArray(R.array.lingji_main_title);
    }


    @Override
    public final int getSelectedTextColor() {
        // Colours are looked up on each call, not cached.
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
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapLinghit);
        // The second event records the tap under the shared prefix key with this tab's label.
        MobclickAgent.onEvent(context, AnalyticsEventKeys.tapPrefix, AnalyticsEventKeys.labelMain);
    }
}
