/*
 * Adapts the SDK's tag-list callback to TagListListener by posting the returned list to the main
 * thread. isSuccess is not passed on, so the listener gets only the list.
 */
package com.velviria.push.core.util;

import com.umeng.message.tag.TagManager;

import java.util.List;

public final class TagListCallback implements TagManager.TagListCallBack {

    final TagListListener listener;

    public TagListCallback(TagListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(boolean isSuccess, List<String> result) {
        // 切换到主线程回调
        PushAgentHelper.runOnMainThread(new TagListRunnable(this, result));
    }
}
