/*
 * Receives the result of a share started by ShareClickListener and keeps that listener; completion
 * and cancel are both ignored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

final class WebShareCallback implements ShareCallback {
    final ShareClickListener clickListener;

    WebShareCallback(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onComplete(Platform platform) {
    }

    @Override
    public final void onCancel() {
    }
}
