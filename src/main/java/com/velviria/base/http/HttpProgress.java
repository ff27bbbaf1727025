package com.velviria.base.http;

/**
 * 请求的上传/下载进度
 */
public class HttpProgress {
    public long current;
    public long total;

    public HttpProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }
}
