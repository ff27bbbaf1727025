package oms.mmc.http;

import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * 执行一个请求. 参数: 请求, 保存路径(为null时得到应答文本), 是否断点续传(这里总是整个重新下载).
 * 结果在主线程交给HttpCallback: 保存到文件时是这个文件, 否则是应答文本
 */
public class HttpTask<Params, Progress, Result> extends AsyncTask<Object, Object, Object> {

    private final HttpClient client;
    private final HttpParams params;
    private final HttpCallback callback;
    private final Map<String, String> headers;
    private Throwable error;

    public HttpTask(HttpClient client, HttpParams params, HttpCallback callback, Map<String, String> headers) {
        this.client = client;
        this.params = params;
        this.callback = callback;
        this.headers = headers;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        HttpUriRequest request = (HttpUriRequest) args[0];
        String path = args.length > 1 ? (String) args[1] : null;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
        }
        try {
            HttpResponse response = client.execute(request);
            int code = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            if (code < 200 || code >= 300) {
                if (entity != null) {
                    EntityUtils.consume(entity);
                }
                throw new java.io.IOException("HTTP " + code);
            }
            if (path == null) {
                return entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
            }
            File file = new File(path);
            InputStream in = entity.getContent();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (java.io.IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(result);
            }
            callback.onFinish();
        }
    }
}
