/*
 * Click handler that reloads content in the fragment's web view. Pages not opened from the main
 * page load the stored webUrl; main-page views reload the current page when there is back history,
 * or else load the default URL.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.webkit.WebBackForwardList;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

final class BackOrReloadClickListener implements View.OnClickListener {
    final YiqiwenFragment fragment;

    BackOrReloadClickListener(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // The back/forward history is copied and logged only when logging is enabled, so the copy
        // costs nothing otherwise.
        if(Logger.enabled) {
            WebBackForwardList bf = fragment.webView.copyBackForwardList();
            Logger.log("Lingji", "size:" + bf.getSize());
            Logger.log("Lingji", "current index:" + bf.getCurrentIndex());

            for (int i = 0; i < bf.getSize(); i++) {
                Logger.log("Lingji", "url:" + bf.getItemAtIndex(i).getUrl());
            }
        }

        if (!fragment.fromMainPage) {
            // An empty webUrl makes the click do nothing.
            if (!StringUtils.isEmpty(fragment.webUrl)) {
                fragment.loadUrl(fragment.webUrl);
            }
        } else {
            if (fragment.webView.canGoBack()) {
                fragment.webView.reload();
            } else {
                fragment.loadDefaultUrl();
            }
        }


    }
}
