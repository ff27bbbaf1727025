/*
 * Share callback whose onComplete and onCancel both do nothing, so a share using it gives no toast
 * and no page callback.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

final class ShareCallbackStub implements ShareCallback {

    final LingHitFragment fragment;

    ShareCallbackStub(LingHitFragment paramFragment) {
        this.fragment = paramFragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete(Platform paramPlatform) {
    }

}
