/*
 * On click, passes the WebView and the activity's current share title, content, image URL and link
 * URL to the static share callback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

final class CreditShareClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditShareClickListener(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The callback is static and optional; when none is registered, the click does nothing.
        if (CreditActivity.shareClickCallback != null) {
            CreditActivity.shareClickCallback.onShareClick(
                    activity.webView,
                    activity.shareTitle,
                    activity.shareContent,
                    activity.shareImageUrl,
                    activity.shareLinkUrl);
        }
    }
}
