package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * BaseHttpRequest 向客户端回报的事件: 原始应答、解析后的结果、错误, 最后 onFinish
 */
public interface HttpRequestCallback<T> {
    void onHttpResponse(HttpResponse response);

    void onSuccess(T result);

    void onError(HttpError error);

    void onFinish();
}
