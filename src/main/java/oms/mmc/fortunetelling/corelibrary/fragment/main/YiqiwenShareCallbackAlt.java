package oms.mmc.fortunetelling.corelibrary.fragment.main;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

/**
 * This is a second share callback and, like the first, ignores both results.
 */
final class YiqiwenShareCallbackAlt implements ShareCallback {
    final YiqiwenFragment fragment;

    YiqiwenShareCallbackAlt(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Platform platform) {

    }

    @Override
    public final void onCancel() {

    }
}
