/*
 * Starts a refresh of the event list when clicked by calling the layout's autoRefresh, as if the
 * user had pulled the list down.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class ScoreEventRefreshClickListener implements View.OnClickListener {

    final ScoreEventActivity activity;

    ScoreEventRefreshClickListener(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshLayout.autoRefresh();
    }
}
