package com.velviria.base.http;

/**
 * 请求的超时、重试次数与优先级, 可由多个请求共用
 */
public class RequestConfig {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public int timeoutMs;
    public int maxRetries;
    public Priority priority;

    public RequestConfig(int timeoutMs, int maxRetries) {
        this(timeoutMs, maxRetries, Priority.NORMAL);
    }

    public RequestConfig(int timeoutMs, int maxRetries, Priority priority) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.priority = priority;
    }
}
