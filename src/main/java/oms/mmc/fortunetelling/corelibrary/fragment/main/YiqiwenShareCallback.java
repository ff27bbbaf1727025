/*
 * Share callback that ignores both outcomes; onComplete and onCancel are empty, and the stored
 * fragment is never read.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

final class YiqiwenShareCallback implements ShareCallback {
    final YiqiwenFragment fragment;

    YiqiwenShareCallback(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Platform platform) {

    }

    @Override
    public final void onCancel() {

    }
}
