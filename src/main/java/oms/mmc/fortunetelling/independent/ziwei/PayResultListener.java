/*
 * Reacts to payment results on the monthly screen by reloading its data after a successful
 * payment.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.pay.PayOperations;

final class PayResultListener implements PayOperations {
  final LiuYueYunChengActivity activity;

  PayResultListener(LiuYueYunChengActivity activity) {
    this.activity = activity;
  }

  /**
   * Only success triggers a reload; failure and cancel leave the screen untouched.
   */
  @Override
  public void onSuccess(String paramString) {
    // Skips the reload once the activity is finishing, so no loader work starts for a closing
    // screen.
    if (!activity.isFinishing()) {
      // Destroying loader 0 drops its cached result first; if loadData uses that id, it then gets
      // a new loader rather than the pre-payment data.
      activity.getSupportLoaderManager().destroyLoader(0);
      activity.loadData();
    }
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
