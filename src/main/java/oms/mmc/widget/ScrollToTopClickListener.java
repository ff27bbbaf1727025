/*
 * Click handler that jumps a pull-to-refresh list or grid back to its first item.
 */
package oms.mmc.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

final class ScrollToTopClickListener implements View.OnClickListener {
    final PullRefreshAdapterViewBase adapterView;
    
    ScrollToTopClickListener(PullRefreshAdapterViewBase adapterViewBase) {
        this.adapterView = adapterViewBase;
    }
    
    @Override
    public final void onClick(View view) {
        // Both branches call AbsListView.setSelection(0), which jumps without animation; any other
        // type of refreshable view is ignored.
        if ((adapterView.refreshableView instanceof ListView)) {
            ((AbsListView) adapterView.refreshableView).setSelection(0);
        } else if ((adapterView.refreshableView instanceof GridView)) {
            ((AbsListView) adapterView.refreshableView).setSelection(0);
        }
    }
}
