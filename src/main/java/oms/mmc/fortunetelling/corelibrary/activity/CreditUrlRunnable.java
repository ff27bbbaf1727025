/*
 * A Runnable bound to a CreditActivity; when run, it reads the current URL of the activity's
 * WebView.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

final class CreditUrlRunnable implements Runnable {
    final CreditActivity activity;

    CreditUrlRunnable(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.webView.getUrl();
    }
}
