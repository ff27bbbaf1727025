/*
 * A scroll listener that keeps a tab host in step with a list. When the scroll state changes, it
 * finds which section holds the first visible row and selects that section's tab on the fragment.
 * The positions list holds one Integer item count per tab, in tab order, and the counts are summed
 * as the loop walks through them.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.widget.AbsListView;

import java.util.List;

final class MingliScrollListener implements AbsListView.OnScrollListener {
    final MingliFragment fragment;
    final List positions;
    MingliScrollListener(MingliFragment mingliFragment, List list) {
        fragment = mingliFragment;
        positions = list;
    }
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case 0:
                System.out.println("停止...");
            case 1:
                System.out.println("正在滑动...");
            case 2:
                System.out.println("开始滚动...");
                int firstVisiblePosition = fragment.bangdanList.getFirstVisiblePosition();
                new StringBuilder().append(firstVisiblePosition);
                int itemCount = 0;
                int tabIndex = 0;
                // Running totals choose the tab. With counts [3, 5] and first visible position 6,
                // tab 0 ends at 3 and 6 > 3, then tab 1 ends at 8 and 6 <= 8, so tab 1 is
                // selected. A position past the last total leaves the current tab unchanged.
                while (tabIndex < positions.size()) {
                    Object obj = positions.get(tabIndex);
                    int intValue = ((Integer) obj).intValue();
                    itemCount += intValue;
                    if (firstVisiblePosition <= itemCount) {
                        fragment.bangdanTab.setCurrentTab(tabIndex);
                        break;
                    } else {
                        tabIndex++;
                    }
                }
            default:
                return;
        }
    }
}
