/*
 * Main-thread step of TagListCallback: hands the stored list to the callback's listener as
 * received, even if it is null.
 */
package com.velviria.push.core.util;

import java.util.List;

final class TagListRunnable implements Runnable {
    final TagListCallback callback;
    final List tags;

    TagListRunnable(TagListCallback callback, List result) {
        this.callback = callback;
        this.tags = result;
    }

    @Override
    public void run() {
        callback.listener.onTagList(tags);
    }

}
