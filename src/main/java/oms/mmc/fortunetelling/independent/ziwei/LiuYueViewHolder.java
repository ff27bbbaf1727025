/*
 * Caches the views of one LiuYueYunChengActivity item: title, chart view, description, content and
 * price layouts, the one-, three- and six-month price labels and a progress bar, so they are
 * looked up once rather than on every bind.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;

final class LiuYueViewHolder {
  TextView titleView;
  MingPanView mingPanView;
  TextView descriptionView;
  LinearLayout contentLayout;
  LinearLayout priceLayout;
  TextView oneMonthView;
  TextView threeMonthView;
  TextView sixMonthView;
  ProgressBar progressBar;

  final LiuYueYunChengActivity activity;

  LiuYueViewHolder(LiuYueYunChengActivity activity) {
    this.activity = activity;
  }
}
