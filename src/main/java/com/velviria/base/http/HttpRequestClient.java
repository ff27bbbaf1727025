package com.velviria.base.http;

import android.content.Context;

/**
 * 与 VolleyHttpClient 相同的客户端, 以 HttpRequestClient 之名取用
 */
public class HttpRequestClient extends VolleyHttpClient {

    private static HttpRequestClient instance;

    protected HttpRequestClient(Context context) {
        super(context);
    }

    public static synchronized HttpRequestClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestClient(context);
        }
        return instance;
    }
}
