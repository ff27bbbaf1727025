/*
 * Receives the outcome of a tag operation on the main thread, via TagResultRunnable.
 */
package com.velviria.push.core.util;

/**
 * 标签操作成功与否监听器。
 */
public interface TagResultListener {

    void onResult(boolean success);
}
