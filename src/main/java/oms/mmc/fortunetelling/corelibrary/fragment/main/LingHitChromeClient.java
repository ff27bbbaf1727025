/*
 * Chrome client for the fragment's web view. It inherits file-chooser support, with activities
 * started through a FragmentLauncher. It feeds page load progress into the fragment's progress bar
 * and stores each received page title in the fragment's static titleText.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Context;
import android.webkit.WebView;

import oms.mmc.fortunetelling.corelibrary.core.FileChooserChromeClient;

final class LingHitChromeClient extends FileChooserChromeClient {

    final LingHitFragment fragment;

    public LingHitChromeClient(LingHitFragment paramFragment, Context paramContext) {
        super(paramContext, new FragmentLauncher(paramFragment));
        this.fragment = paramFragment;
    }

    @Override
    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        fragment.progressBar.setProgress(paramInt);
    }

    @Override
    public final void onReceivedTitle(WebView paramWebView, String paramString) {
        super.onReceivedTitle(paramWebView, paramString);
        // titleText is static, so it holds the last title reported by any instance, not one title
        // per fragment.
        LingHitFragment.titleText = paramString;
    }

}
