/*
 * Handles the payment result on the chart-analysis screen, rebuilding its pages only when payment
 * succeeds; failure and both cancel callbacks do nothing.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.pay.PayOperations;

final class MingPanAnalysisPayListener implements PayOperations {
  final MingPanAnalysisDetailActivity activity;

  MingPanAnalysisPayListener(MingPanAnalysisDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String paramString) {
    MingPanAnalysisDetailActivity detailActivity = activity;
    // Clearing the static cache before notifying matters: otherwise getItem would return the
    // fragments built before payment instead of creating new ones.
    MingPanAnalysisDetailActivity.fragmentCache.clear();
    detailActivity.pagerAdapter.notifyDataSetChanged();
    // Pages are reloaded after a payment.
    detailActivity.refreshPages(false);
  }

  @Override
  public void onFailure(String paramString) {
  }

  @Override
  public void onCancel(String paramString) {
  }

  @Override
  public void onCancel2() {
  }
}
