/*
 * Handles the reload button of the LingHit fragment. When logging is on, it first logs the
 * WebView's back-forward history: size, current index and each URL. It then reloads the page or
 * loads the home page, depending on how the fragment was opened.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.view.View;
import android.webkit.WebBackForwardList;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

final class RefreshBackClickListener implements View.OnClickListener {
    final LingHitFragment fragment;

    RefreshBackClickListener(LingHitFragment lingHitFragment) {
        this.fragment = lingHitFragment;
    }

    @Override
    public final void onClick(View view) {
        if (Logger.enabled) {
            WebBackForwardList copyBackForwardList = this.fragment.webView.copyBackForwardList();
            Logger.log("Lingji", new StringBuilder("size:").append(copyBackForwardList.getSize()).toString());
            Logger.log("Lingji", new StringBuilder("current index:").append(copyBackForwardList.getCurrentIndex()).toString());
            for (int i = 0; i < copyBackForwardList.getSize(); i++) {
                Logger.log("Lingji", new StringBuilder("url:").append(copyBackForwardList.getItemAtIndex(i).getUrl()).toString());
            }
        }
        // When not opened from main, a reload happens only if webUrl is non-empty; otherwise the
        // click does nothing. When opened from main, a page with history behind it is reloaded,
        // and a page with none gets loadHomePage instead.
        if (!this.fragment.fromMain) {
            if (!StringUtils.isEmpty(this.fragment.webUrl)) {
                this.fragment.webView.reload();
            }
        } else if (this.fragment.webView.canGoBack()) {
            this.fragment.webView.reload();
        } else {
            this.fragment.loadHomePage();
        }
    }
}
