/*
 * Click handler that shows the bottom bar's more popup, anchored to the bar layout.
 */
package oms.mmc.widget;

import android.view.View;
import android.widget.PopupWindow;

final class MoreButtonClickListener implements View.OnClickListener
{
    final MMCBottomBarView barView;
    
    MoreButtonClickListener(MMCBottomBarView paramHeaderLayout)
    {
        this.barView = paramHeaderLayout;
    }
    
    @Override
    public final void onClick(View paramView)
    {
        PopupWindow localPopupWindow = this.barView.getMorePopupWindows();
        // Read at click time, so it reflects the bar's current laid-out height; it becomes the y
        // offset, and the x offset is 5.
        int i = this.barView.barLayout.getHeight();
        localPopupWindow.showAtLocation(this.barView.barLayout, 85, 5, i);
    }
}
