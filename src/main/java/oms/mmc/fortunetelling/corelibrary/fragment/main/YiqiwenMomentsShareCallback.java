package oms.mmc.fortunetelling.corelibrary.fragment.main;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

/**
 * The WeChat Moments share callback; like YiqiwenShareCallback, it ignores both results.
 */
final class YiqiwenMomentsShareCallback implements ShareCallback {
    final YiqiwenFragment fragment;

    YiqiwenMomentsShareCallback(YiqiwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Platform platform) {

    }

    @Override
    public final void onCancel() {

    }
}
