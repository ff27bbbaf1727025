/*
 * Handles a pick in the month dialog: the 0-based item index becomes a 1-based month (0 gives
 * January), loaded for the year the grid shows.
 */
package oms.mmc.app.almanac.ui;

import android.content.DialogInterface;

final class MonthPickListener implements android.content.DialogInterface.OnClickListener {
    final YueLiFragment fragment;

    MonthPickListener(YueLiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadMonth(fragment.adapter.year, which + 1);
    }
}
