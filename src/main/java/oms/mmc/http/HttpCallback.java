package oms.mmc.http;

/**
 * HttpTask的回调: onStart, 成功时onSuccess(下载得到的文件或应答文本), 失败时onFailure, 最后onFinish
 */
public class HttpCallback {

    public void onStart() {
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable error) {
    }

    public void onFinish() {
    }
}
