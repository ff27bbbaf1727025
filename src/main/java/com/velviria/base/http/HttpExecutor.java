package com.velviria.base.http;

/**
 * 发送请求并按标签取消
 */
public interface HttpExecutor {

    void execute(HttpRequest request, HttpCallback callback);

    /** 取消以 tag 标记的未完成请求 */
    void cancelRequests(Object tag);
}
