/*
 * Chrome client for the fragment's WebView. File choosing comes from the superclass, with an
 * ActivityLauncher starting its intents. JavaScript alerts become short toasts, and load progress
 * drives the fragment's progress bar.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.core.FileChooserChromeClient;

final class FragmentChromeClient extends FileChooserChromeClient {
    final YiqiwenFragment fragment;

    public FragmentChromeClient(YiqiwenFragment yiqiwenFragment, Context mContext) {
        super(mContext, new ActivityLauncher(yiqiwenFragment));
        this.fragment = yiqiwenFragment;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String location, String alert, JsResult jsResult) {
        Toast.makeText(this.fragment.getActivity(), alert, Toast.LENGTH_SHORT).show();
        // Confirming the result and returning true tells the WebView the alert was handled, so no
        // native dialog shows and the page's script resumes.
        jsResult.confirm();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        this.fragment.progressBar.setProgress(i);
    }
}
