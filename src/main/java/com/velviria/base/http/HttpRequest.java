package com.velviria.base.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统一封装的 http 请求参数: 地址、方法(0 GET, 1 POST)、参数、请求头、超时与重试
 */
public class HttpRequest {

    public static final int GET = 0;
    public static final int POST = 1;

    /** Volley 请求所需的全部参数 */
    public final Config config;
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final int connectTimeout;
    public final int readTimeout;
    public final Object tag;

    public static final class Config {
        public int method;
        public String url;
        public Map<String, String> params;
        public Map<String, String> headers;
        public String bodyContentType;
        public RetryPolicy retryPolicy;
        public RequestConfig.Priority priority;
    }

    HttpRequest(Builder builder) {
        RequestConfig rc = builder.config != null ? builder.config : Builder.DEFAULT_CONFIG;
        config = new Config();
        config.method = builder.method;
        config.url = builder.url;
        config.params = builder.params;
        config.headers = builder.headers;
        config.bodyContentType = builder.contentType != null ? builder.contentType
                : "application/x-www-form-urlencoded; charset=UTF-8";
        config.retryPolicy = new DefaultRetryPolicy(rc.timeoutMs, rc.maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        config.priority = rc.priority != null ? rc.priority : RequestConfig.Priority.NORMAL;
        url = builder.url;
        params = builder.params;
        headers = builder.headers;
        connectTimeout = rc.timeoutMs;
        readTimeout = rc.timeoutMs;
        tag = builder.tag;
    }

    /**
     * GET 请求的完整地址(参数拼在 ? 之后); 其他方法返回原地址
     */
    public String getFullUrl() {
        if (config.method != GET || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (!first) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            first = false;
        }
        return sb.toString();
    }

    static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    public static class Builder {

        static final RequestConfig DEFAULT_CONFIG = new RequestConfig(10000, 1);

        final String url;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();

        /** 0 GET, 1 POST */
        public int method = GET;
        public String contentType;
        public RequestConfig config;
        public Object tag;

        public Builder(String url) {
            this.url = url;
        }

        public Builder addParam(String key, Object value) {
            // 值为 null 的参数不发送
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public Builder addParams(String key, Object value) {
            return addParam(key, value);
        }

        public Builder params(Map<String, ?> map) {
            if (map != null) {
                for (Map.Entry<String, ?> e : map.entrySet()) {
                    addParam(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public Builder setRetryPolicy(int timeoutMs, int maxRetries) {
            config = new RequestConfig(timeoutMs, maxRetries);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
