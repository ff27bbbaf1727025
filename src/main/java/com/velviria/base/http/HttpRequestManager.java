package com.velviria.base.http;

import android.content.Context;

/**
 * 与 VolleyHttpClient 相同的客户端, 以 HttpRequestManager 之名取用
 */
public class HttpRequestManager extends VolleyHttpClient {

    private static HttpRequestManager instance;

    protected HttpRequestManager(Context context) {
        super(context);
    }

    public static synchronized HttpRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestManager(context);
        }
        return instance;
    }
}
