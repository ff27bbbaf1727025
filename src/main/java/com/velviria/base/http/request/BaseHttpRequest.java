/*
 * Adapts Volley's Request to requests described by an HttpRequest config, so method, URL, headers,
 * params, body content type, retry policy and priority all come from httpRequest.config. The
 * constructor picks one of two delivery routes: a ResponseListener, or an HttpRequestCallback that
 * also gets the raw response and a final onFinish. Subclasses implement parseNetworkResponse by
 * calling handleNetworkResponse and decodeResponseBody. Volley then sends success to
 * deliverResponse and failure to deliverError. For GET, params are appended to the URL as a query
 * string.
 */
package com.velviria.base.http.request;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.velviria.base.http.HttpRequestCallback;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * Request的基类
 */
public abstract class BaseHttpRequest<T> extends Request<T> {

    /**
     * 统一封装http请求参数,方便得到http请求信息
     */
    protected HttpRequest httpRequest;

    /**
     * Volley回调接口
     */
    protected ResponseListener<T> volleyCallback;

    /**
     * http请求回调接口
     */
    protected HttpRequestCallback<T> httpCallback;

    /**
     * 构造函数,通过Volley回调接口初始化具体的Request请求
     */
    public BaseHttpRequest(HttpRequest httpRequest, ResponseListener<T> r) {
        // The error listener is null because errors go through the overridden deliverError, not
        // through Volley's default listener.
        super(httpRequest.config.method, httpRequest.config.url, null);
        this.httpRequest = httpRequest;
        this.volleyCallback = r;
        // getRetryPolicy also returns this same config policy, so the two agree.
        setRetryPolicy(httpRequest.config.retryPolicy);
    }

    /**
     * 构造函数,通过http请求回调接口初始化具体的Request请求
     */
    public BaseHttpRequest(HttpRequest httpRequest, HttpRequestCallback<T> c) {
        // Only httpCallback is set here, so volleyCallback stays null and deliverResponse and
        // deliverError take the callback route.
        super(httpRequest.config.method, httpRequest.config.url, null);
        this.httpRequest = httpRequest;
        this.httpCallback = c;
        setRetryPolicy(httpRequest.config.retryPolicy);
    }

    /**
     * Volley网络请求获取Header
     */
    @Override
    public final Map<String, String> getHeaders(){
        return httpRequest.config.headers;
    }

    /**
     * Volley网络请求获取Query参数列表
     */
    @Override
    protected final Map<String, String> getParams(){
        // Volley uses these for the body of non-GET requests; GET requests carry them in getUrl
        // instead.
        return httpRequest.config.params;
    }

    /**
     * NetworkResponse转HttpResponse
     */
    public final void handleNetworkResponse(NetworkResponse r) {
        // Only forwards raw status, body and headers to the HttpRequestCallback path; listener-based
        // requests get nothing here.
        if (r != null) {
            HttpResponse networkResponse = new HttpResponse(
                    r.statusCode, r.data, r.headers,
                    r.notModified, r.networkTimeMs);
            if (httpCallback != null) {
                httpCallback.onHttpResponse(networkResponse);
            }
        }
    }

    /**
     * 请求错误的处理
     */
    @Override
    public final void deliverError(VolleyError error) {
        // A listener callback gets the raw VolleyError; the HttpRequestCallback path turns it into an
        // HttpError and always ends with onError then onFinish.
        if (volleyCallback != null) {
            volleyCallback.onErrorResponse(error);
        } else if (httpCallback != null) {
            NetworkResponse response = error.networkResponse;
            HttpError httpError = new HttpError();
            if (response != null) {
                // The error body is expected to be a JSON object with an integer "code" and a
                // string "msg"; for example {"code":401,"msg":"x"} gives code 401 and message "x".
                String json = new String(response.data);
                try {
                    JSONObject job = new JSONObject(json);
                    httpError.code = job.getInt("code");
                    httpError.message = job.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including a non-JSON body or a missing key, replaces both
                    // fields with the fixed network error, even if code was already read.
                    httpError = fillNetworkError(httpError);
                } finally {
                    // Because these calls sit in finally, onError and onFinish fire once whichever
                    // way the parse went.
                    httpCallback.onError(httpError);
                    httpCallback.onFinish();
                }
            } else {
                httpError = fillNetworkError(httpError);
                httpCallback.onError(httpError);
                httpCallback.onFinish();
            }
        }
    }

    /**
     * 填入网络错误信息
     *
     * @param httpError 错误类型
     * @return 填入统一网络错误信息后的错误
     */
    private static HttpError fillNetworkError(HttpError httpError) {
        // Fixed code and text shared by every error that has no parsable server body.
        httpError.code = -10000;
        httpError.message = "網絡異常,請稍後重試!";
        return httpError;
    }

    /**
     * 获取POST请求方法参数
     */
    @Override
    public final String getBodyContentType() {
        return httpRequest.config.bodyContentType;
    }

    /**
     * 获取Http请求Url(针对于GET请求Params封装)
     */
    @Override
    public final String getUrl() {
        // getMethod() holds config.method from the constructor; other methods, and GET with null
        // or empty params, return the configured URL unchanged.
        if (getMethod() == Method.GET && httpRequest.config.params != null
                && httpRequest.config.params.size() > 0) {
            StringBuilder mapAsQueryBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry: httpRequest.config.params.entrySet()) {
                // Entries with a null value are dropped. Keys are appended as they are; values are
                // URL encoded as UTF-8.
                if (entry.getValue() != null) {
                    mapAsQueryBuilder.append(entry.getKey()).append('=').append(encodeQueryValue(entry.getValue())).append('&');
                }
            }

            // Drops the trailing '&'; if every value was null the builder is empty and no query is
            // added.
            String params = mapAsQueryBuilder.length() <= 0
                    ? mapAsQueryBuilder.toString()
                    : mapAsQueryBuilder.substring(0, mapAsQueryBuilder.length() - 1);

            StringBuilder uriBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(params)) {
                // A URL without a query gets "?"; a URL that already holds a query gets "&" unless
                // it already ends in "?" or "&".
                if (!httpRequest.config.url.contains("?")) {
                    uriBuilder.append("?");
                } else if (!httpRequest.config.url.endsWith("?") && !httpRequest.config.url.endsWith("&")) {
                    uriBuilder.append("&");
                }
                uriBuilder.append(params);
            }

            return httpRequest.config.url + uriBuilder.toString();
        } else {
            return httpRequest.config.url;
        }
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch should not run;
            // if it did, it would return the raw value.
            return value;
        }
    }

    /**
     * 获取请求重试策略
     */
    @Override
    public final RetryPolicy getRetryPolicy(){
        return httpRequest.config.retryPolicy;
    }

    /**
     * 获取Logic层请求传递过来的优先级
     *
     * <p>
     * Logic层请求定义的优先级与Request中的优先级是对应的
     * </p>
     */
    @Override
    public final Priority getPriority() {
        // Matches by enum constant name, so each config priority name must exist in Volley's
        // Priority (LOW, NORMAL, HIGH, IMMEDIATE); an unknown name throws
        // IllegalArgumentException.
        return Priority.valueOf(httpRequest.config.priority.name());
    }

    /**
     * 分发请求成功的结果
     */
    @Override
    protected final void deliverResponse(T response) {
        // The callback route ends with onFinish after onSuccess, as deliverError does; the
        // listener route has no finish call.
        if (null != httpCallback) {
            httpCallback.onSuccess(response);
            httpCallback.onFinish();
        }
        if (null != volleyCallback) {
            volleyCallback.onResponse(response);
        }
    }

    /**
     * 解码NetworkResponse
     */
    public static String decodeResponseBody(NetworkResponse response) {
        StringBuilder result = new StringBuilder();
        // Only bodies whose Content-Encoding mentions gzip are inflated; all others are decoded
        // directly with the platform default charset.
        String encodeType = response.headers.get("Content-Encoding");
        if (!TextUtils.isEmpty(encodeType) && encodeType.contains("gzip")) {
            GZIPInputStream gzipStream = null;
            try {
                gzipStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                InputStreamReader inputReader = new InputStreamReader(gzipStream);
                BufferedReader bufferedReader = new BufferedReader(inputReader);
                String line;
                // readLine strips line terminators, so lines are joined with no separator: "a\nb"
                // becomes "ab".
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                bufferedReader.close();
                inputReader.close();
                gzipStream.close();
            } catch (IOException e) {
                // The literal "ParseError" is the failure signal that the subclasses compare
                // against.
                return "ParseError";
            } finally {
                // Closes the gzip stream again in case an exception skipped the closes above; a
                // second close has no effect.
                if (gzipStream != null) {
                    try {
                        gzipStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            result.append(new String(response.data));
        }
        return result.toString();
    }

}
