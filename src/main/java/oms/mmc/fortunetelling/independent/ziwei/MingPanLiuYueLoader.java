/*
 * Computes a ChartScorer for a monthly chart component on a background thread through the support
 * loader framework.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import oms.mmc.fortunetelling.independent.ziwei.chart.ChartScorer;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;

final class MingPanLiuYueLoader extends AsyncTaskLoader<ChartScorer> {
  private ChartScorer data;
  private MingPanLiuYueComponent component;

  public MingPanLiuYueLoader(Context context, MingPanLiuYueComponent component) {
    super(context);
    this.component = component;
  }

  @Override
  public ChartScorer loadInBackground() {
    data = new ChartScorer(getContext(), component);
    return data;
  }

  @Override
  protected void onStartLoading() {
    // Forces a fresh computation on every start, with no earlier result delivered first, so each
    // start rebuilds the ChartScorer from the component.
    forceLoad();
  }
}
