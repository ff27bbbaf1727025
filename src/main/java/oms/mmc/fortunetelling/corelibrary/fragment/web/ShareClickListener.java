/*
 * Handles the share button of WebAppFragment according to the fragment's type. Type 0 shares the
 * web view's title and URL, with the app name and icon, through the share SDK. Type 1 calls the
 * page's getShareContent script function. Any other type does nothing.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.view.View;

import com.velviria.core.share.ShareSdkUtil;
import com.velviria.core.share.launch.ShareParams;

import oms.mmc.fortunetelling.corelibrary.R;

final class ShareClickListener implements View.OnClickListener {
    final WebAppFragment fragment;

    ShareClickListener(WebAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.type == 0) {
            ShareSdkUtil.initSDK(this.fragment.getActivity());
            ShareParams shareParams = new ShareParams();
            shareParams.appName = this.fragment.getActivity().getString(R.string.lingji_app_name);
            // Title and URL come from the page shown now, which may differ from the fragment's
            // starting URL.
            shareParams.title = this.fragment.webView.getTitle();
            shareParams.imageResId = R.drawable.lingji_icon;
            shareParams.url = this.fragment.webView.getUrl();
            ShareSdkUtil.create().share(this.fragment.getActivity(), shareParams, new WebShareCallback(this));
        } else if (this.fragment.type == 1) {
            this.fragment.webView.loadUrl("javascript:getShareContent();");
        }
    }
}
