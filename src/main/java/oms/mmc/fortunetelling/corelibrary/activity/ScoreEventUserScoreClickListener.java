/*
 * Opens UserScoreActivity when clicked. The event screen is not finished, so it stays on the back
 * stack.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.view.View;

final class ScoreEventUserScoreClickListener implements View.OnClickListener {

    final ScoreEventActivity activity;

    ScoreEventUserScoreClickListener(ScoreEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, UserScoreActivity.class);
        activity.startActivity(intent);
    }
}
