/*
 * Main-thread step of TagCallback. It reports success only when a result exists and its status
 * equals "ok" exactly, case included. A null result counts as failure.
 */
package com.velviria.push.core.util;

import com.umeng.message.common.inter.ITagManager;

final class TagResultRunnable implements Runnable {
    final TagCallback callback;
    final ITagManager.Result result;

    TagResultRunnable(TagCallback callback, ITagManager.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.listener.onResult(result == null ? false : result.status.equals("ok"));
    }

}
