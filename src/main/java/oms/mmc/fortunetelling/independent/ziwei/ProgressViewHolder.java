/*
 * Groups a progress bar with title and subtitle views for the daily fortune activity.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.ProgressBar;
import android.widget.TextView;

final class ProgressViewHolder {

    final DailyYunChengActivity activity;
    ProgressBar progressBar;
    TextView subtitleView;
    TextView titleView;

    private ProgressViewHolder(DailyYunChengActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    ProgressViewHolder(DailyYunChengActivity activity, byte b) {
        this(activity);
    }
}
