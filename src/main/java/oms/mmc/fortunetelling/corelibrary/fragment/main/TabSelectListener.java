/*
 * Keeps the ranking list in step with the tab strip. Selecting or reselecting a tab logs that
 * tab's title to Umeng analytics and scrolls bangdanList to the first row of the tab's section.
 * tabWidths holds the row count of each section in tab order, and titles holds the matching tab
 * names. Both lists need an entry for every tab index that can arrive here.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;

final class TabSelectListener implements OnTabSelectListener {

    final MingliFragment fragment;
    final List titles;
    final List tabWidths;

    TabSelectListener(MingliFragment paramMingliFragment, List paramList1, List paramList2) {
        this.fragment = paramMingliFragment;
        this.titles = paramList1;
        this.tabWidths = paramList2;
    }

    @Override
    public final void onTabSelect(int paramInt) {
        MobclickAgent.onEvent(this.fragment.getActivity(), AnalyticsEventKeys.lingjiRanking, (String) this.titles.get
                (paramInt));
        // Tab 0 always starts at row 0; the sum below would also give 0, so this is only a
        // shortcut.
        if (paramInt == 0) {
            this.fragment.bangdanList.setSelection(0);
            return;
        }
        // Sum the entries of all preceding tabs to get the list position.
        int i = 0;
        // Worked example: with tabWidths [3, 5, 2], selecting tab 2 sums 3 + 5 and scrolls to row
        // 8.
        for (int j = 0; j < paramInt; j++)
            i += ((Integer) this.tabWidths.get(j)).intValue();
        this.fragment.bangdanList.setSelection(i);
    }

    @Override
    public final void onTabReselect(int paramInt) {
        // Reselecting repeats the same scroll, so a tap brings the section's start back into view
        // after the list has been scrolled away.
        MobclickAgent.onEvent(this.fragment.getActivity(), AnalyticsEventKeys.lingjiRanking, (String) this.titles.get(paramInt));
        if (paramInt == 0) {
            this.fragment.bangdanList.setSelection(0);
            return;
        }
        int i = 0;
        for (int j = 0; j < paramInt; j++)
            i += ((Integer) this.tabWidths.get(j)).intValue();
        this.fragment.bangdanList.setSelection(i);
    }

}
