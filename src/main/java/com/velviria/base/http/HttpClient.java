package com.velviria.base.http;

import android.content.Context;

/**
 * 与 VolleyHttpClient 相同的客户端(登录、密码、绑定手机等界面用这个名字)
 */
public class HttpClient extends VolleyHttpClient {

    private static HttpClient instance;

    protected HttpClient(Context context) {
        super(context);
    }

    public static synchronized HttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient(context);
        }
        return instance;
    }
}
