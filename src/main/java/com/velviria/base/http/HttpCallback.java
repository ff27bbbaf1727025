package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * 请求回调. VolleyHttpClient 依次回报: 开始, 原始应答, 报文(T 为应答字符串), 结束; 失败时回报错误再结束.
 * 各事件在调用方代码里有几种写法(onStart/onRequestStart, onSuccess/onResult/onRequestSuccess/onMessage/onCacheHit,
 * onError/onFailure/onRequestError, onFinish/onRequestFinish ...), 都在这里声明, 实现类只覆写它用到的.
 */
public interface HttpCallback<T> {

    default void onStart() {
    }

    default void onStart(HttpRequest request) {
    }

    default void onRequestStart() {
    }

    /** 原始应答, 在报文回报之前 */
    default void onResponse(HttpResponse response) {
    }

    default void onHttpResponse(HttpResponse response) {
    }

    default void onSuccess(HttpResponse response) {
    }

    /** 应答报文 */
    default void onSuccess(T result) {
    }

    default void onResult(T result) {
    }

    default void onRequestSuccess(T result) {
    }

    default void onMessage(T result) {
    }

    /** 报文已由上面各事件处理后, 最后再交一次(调用方在此按已存的数据刷新界面) */
    default void onCacheHit(T result) {
    }

    default void onProgress(HttpProgress progress) {
    }

    default void onRequestProgress(HttpProgress progress) {
    }

    default void onError(HttpError error) {
    }

    default void onFailure(HttpError error) {
    }

    default void onRequestError(HttpError error) {
    }

    default void onFinish() {
    }

    default void onRequestFinish() {
    }
}
