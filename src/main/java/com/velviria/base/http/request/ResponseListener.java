package com.velviria.base.http.request;

import com.android.volley.Response;

/**
 * Volley 的成功与失败监听合在一起, 供 StringListenerRequest 使用
 */
public interface ResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
