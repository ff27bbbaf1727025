package com.velviria.base.http;

/**
 * 与 HttpCallback 相同的请求回调
 */
public interface HttpListener<T> extends HttpCallback<T> {
}
