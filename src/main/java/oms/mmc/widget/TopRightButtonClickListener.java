/*
 * Click handler that shows the top bar's popup as a drop-down under its top-right button.
 */
package oms.mmc.widget;

import android.view.View;

import oms.mmc.R;

final class TopRightButtonClickListener implements View.OnClickListener
{
    final MMCTopBarView topBar;
    
    TopRightButtonClickListener(MMCTopBarView paramHeaderLayout)
    {
        this.topBar = paramHeaderLayout;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Called before popupWindow is read, so the field is set up before the popup is shown.
        this.topBar.ensurePopupWindow();
        this.topBar.popupWindow.showAsDropDown(this.topBar.findViewById(R.id.oms_mmc_top_right_btn));
    }
}
