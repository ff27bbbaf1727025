/*
 * Holds a progress bar and its text label for a LiuYueYunChengActivity row;
 * ProgressAnimationThread passes it along with each progress message.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.ProgressBar;
import android.widget.TextView;

final class LiuYueProgressViewHolder {
  ProgressBar progressBar;
  TextView textView;

  final LiuYueYunChengActivity activity;

  private LiuYueProgressViewHolder(LiuYueYunChengActivity activity) {
    this.activity = activity;
  }

  /**
   * The byte argument is ignored; this constructor only opens the private one to package code.
   */
  LiuYueProgressViewHolder(LiuYueYunChengActivity activity, byte b) {
    this(activity);
  }
}
