/*
 * Volley request that yields the response body as a String and reports through an
 * HttpRequestCallback.
 */
package com.velviria.base.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.velviria.base.http.HttpRequestCallback;
import com.velviria.base.http.HttpRequest;

/**
 * 请求返回数据是String类型的报文请求
 */
public final class StringCallbackRequest extends BaseHttpRequest<String> {

  /**
   * Delivers through HttpRequestCallback, so raw response data reaches onHttpResponse before parsing.
   */
  public StringCallbackRequest(HttpRequest httpRequest, HttpRequestCallback<String> c) {
    super(httpRequest, c);
  }

  @Override
  protected final Response<String> parseNetworkResponse(NetworkResponse response) {
    // Hands the raw response to the callback's onHttpResponse before decoding, so it arrives ahead
    // of onSuccess or onError.
    handleNetworkResponse(response);
    String body = decodeResponseBody(response);
    // The signal from a failed gzip read becomes a Volley ParseError, which reaches deliverError.
    if (body.equals("ParseError")) {
      return Response.error(new ParseError());
    } else {
      return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }
  }
}
