/*
 * Volley request that yields the response body as a String and reports through a ResponseListener.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpRequest;

/**
 * 请求返回数据是String类型的回调请求
 */
public final class StringListenerRequest extends BaseHttpRequest<String> {

    public StringListenerRequest(HttpRequest httpRequest, ResponseListener<String> r) {
        super(httpRequest, r);
    }

    @Override
    protected final Response<String> parseNetworkResponse(NetworkResponse response) {
        // No HttpRequestCallback is set, so this call forwards nothing; otherwise parsing matches
        // StringCallbackRequest.
        handleNetworkResponse(response);
        String body = decodeResponseBody(response);
        if (body.equals("ParseError")) {
            return Response.error(new ParseError());
        } else {
            // Success carries cache metadata that HttpHeaderParser parses from the response
            // headers.
            return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

}
