package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

/**
 * ListView inside PullListView that hands empty-view handling to its owner.
 */
class InternalListView extends ListView implements ViewClickCallback{

    public InternalListView(PullListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    // Empty view handling is delegated to the owning pull-to-refresh container
    @Override
    public void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }

    @Override
    public final void onViewClicked(View view) {
        super.setEmptyView(view);
    }

    final PullListView owner;
}
