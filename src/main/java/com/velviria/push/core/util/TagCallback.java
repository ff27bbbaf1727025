/*
 * Adapts the SDK's tag callback to TagResultListener and moves delivery onto the main thread. The
 * success flag the listener sees is worked out from the result's status in TagResultRunnable, not
 * from isSuccess.
 */
package com.velviria.push.core.util;

import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public final class TagCallback implements TagManager.TCallBack {

    final TagResultListener listener;

    public TagCallback(TagResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(boolean isSuccess, ITagManager.Result result) {
        // 切换到主线程回调
        PushAgentHelper.runOnMainThread(new TagResultRunnable(this, result));
    }
}
