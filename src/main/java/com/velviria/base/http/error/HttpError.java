package com.velviria.base.http.error;

/**
 * 请求失败的信息: 服务器返回的 code/msg, 或网络异常时的统一错误码
 */
public class HttpError {

    /**
     * 网络不通、超时或服务器没有给出可读的错误体时的错误码
     */
    public static final int NETWORK_ERROR = -10000;

    public int code;
    public String message;

    public HttpError() {
    }

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "HttpError{code=" + code + ", msg='" + message + "'}";
    }
}
