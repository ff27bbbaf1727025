package com.velviria.base.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.velviria.base.http.error.HttpError;
import com.velviria.base.http.request.StringCallbackRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * http 客户端: 异步请求走 Volley 队列(结果在主线程回报), 同步请求直接用 HttpURLConnection.
 * 调用方代码里同一件事有几种方法名(send/execute/request/enqueue/sendRequest/sendAsync/addRequest,
 * sendSync/syncRequest/request), 都落到 send 与 sendSync.
 */
public class VolleyHttpClient implements HttpExecutor {

    private static VolleyHttpClient instance;

    private final Context context;
    private RequestQueue queue;

    protected VolleyHttpClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VolleyHttpClient getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyHttpClient(context);
        }
        return instance;
    }

    public static HttpExecutor newExecutor(Context context) {
        return getInstance(context);
    }

    public static HttpExecutor getExecutor(Context context) {
        return getInstance(context);
    }

    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(context, new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    return super.createConnection(new URL(asciiUrl(url.toString())));
                }
            });
        }
        return queue;
    }

    /**
     * 网址里的非 ASCII 字符和空格按 UTF-8 百分号编码, 与 Android 的 HttpURLConnection 发出的请求相同
     * (调用方把参数原样拼进网址)
     */
    static String asciiUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') {
                sb.append('%').append(String.format("%02X", b & 0xff));
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    /**
     * 异步发送; callback 可为 null
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(HttpRequest request, final HttpCallback callback, Object tag) {
        final HttpCallback cb = callback != null ? callback : new HttpCallback() { };
        cb.onStart();
        cb.onStart(request);
        cb.onRequestStart();
        StringCallbackRequest volleyRequest = new StringCallbackRequest(request, new HttpRequestCallback<String>() {
            private HttpResponse raw;

            @Override
            public void onHttpResponse(HttpResponse response) {
                // 网络线程上调用; 留到主线程的 onSuccess 里和报文一起回报
                raw = response;
            }

            @Override
            public void onSuccess(String result) {
                if (raw != null) {
                    cb.onResponse(raw);
                    cb.onHttpResponse(raw);
                    cb.onSuccess(raw);
                }
                cb.onSuccess((Object) result);
                cb.onResult(result);
                cb.onRequestSuccess(result);
                cb.onMessage(result);
                cb.onCacheHit(result);
            }

            @Override
            public void onError(HttpError error) {
                cb.onError(error);
                cb.onFailure(error);
                cb.onRequestError(error);
            }

            @Override
            public void onFinish() {
                cb.onFinish();
                cb.onRequestFinish();
            }
        });
        volleyRequest.setShouldCache(false);
        Object t = tag != null ? tag : request.tag;
        if (t != null) {
            volleyRequest.setTag(t);
        }
        queue().add(volleyRequest);
    }

    public void send(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    @Override
    public void execute(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    public void request(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    public void request(HttpRequest request, HttpCallback callback, Object tag) {
        send(request, callback, tag);
    }

    public void enqueue(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    public void sendRequest(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    public void sendAsync(HttpRequest request, HttpCallback callback) {
        send(request, callback, null);
    }

    public void addRequest(HttpRequest request, HttpCallback callback, Object tag) {
        send(request, callback, tag);
    }

    public void cancel(Object tag) {
        cancelAll(tag);
    }

    public void cancelAll(final Object tag) {
        if (tag != null) {
            queue().cancelAll(tag);
        }
    }

    @Override
    public void cancelRequests(Object tag) {
        cancelAll(tag);
    }

    /**
     * 同步发送(不可在主线程调用); 成功返回应答报文, 网络失败或非 2xx 返回 null
     */
    public String sendSync(HttpRequest request) {
        HttpURLConnection conn = null;
        try {
            boolean post = request.config.method != HttpRequest.GET;
            conn = (HttpURLConnection) new URL(post ? request.url : request.getFullUrl()).openConnection();
            conn.setConnectTimeout(request.connectTimeout);
            conn.setReadTimeout(request.readTimeout);
            for (Map.Entry<String, String> h : request.headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.config.bodyContentType);
                byte[] body = formBody(request.params);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String syncRequest(HttpRequest request) {
        return sendSync(request);
    }

    public String request(HttpRequest request) {
        return sendSync(request);
    }

    static byte[] formBody(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(HttpRequest.encode(e.getKey())).append('=').append(HttpRequest.encode(e.getValue()));
        }
        return sb.toString().getBytes("UTF-8");
    }
}
