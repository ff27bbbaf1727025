/*
 * Reloads the credit page on click by loading the activity's stored url again, not whatever
 * address the WebView shows last.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class CreditReloadClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditReloadClickListener(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.webView.loadUrl(activity.url);
    }
}
