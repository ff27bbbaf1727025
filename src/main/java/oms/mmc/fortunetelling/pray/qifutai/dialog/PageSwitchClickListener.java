/*
 * Moves the main pager to the page of a god whose update time is not today's date, then closes the
 * dialog; used on ordinary days with no wish action.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;

final class PageSwitchClickListener implements View.OnClickListener {

    final QiFuDayDialog host;
    final int page;

    PageSwitchClickListener(QiFuDayDialog qiFuDayDialog, int page1) {
        host = qiFuDayDialog;
        page = page1;
    }

    @Override
    public final void onClick(View view) {
        host.mainActivity.viewPager.setCurrentItem(page);
        host.dismiss();
    }
}
