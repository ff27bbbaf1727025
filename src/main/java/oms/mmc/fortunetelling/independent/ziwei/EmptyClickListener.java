/*
 * A click listener tied to a LiuYueYunChengActivity whose onClick does nothing, so setting it on a
 * view consumes clicks with no effect.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
  final LiuYueYunChengActivity activity;

  EmptyClickListener(LiuYueYunChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView) {
    // nothing
  }
}
