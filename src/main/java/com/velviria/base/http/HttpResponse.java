package com.velviria.base.http;

import java.util.Map;

/**
 * 服务器的原始应答: 状态码、报文字节、应答头
 */
public class HttpResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final long networkTimeMs;

    public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    @Override
    public String toString() {
        return "HttpResponse{statusCode=" + statusCode + ", length=" + (data == null ? 0 : data.length) + '}';
    }
}
