/*
 * Handles a pick in the year dialog: item index which becomes year which + 1901 (index 0 gives
 * 1901), loaded with the grid's current month.
 */
package oms.mmc.app.almanac.ui;

import android.content.DialogInterface;

final class YearPickListener implements android.content.DialogInterface.OnClickListener {
    final YueLiFragment fragment;

    YearPickListener(YueLiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadMonth(which + 1901, fragment.adapter.month);
    }
}
