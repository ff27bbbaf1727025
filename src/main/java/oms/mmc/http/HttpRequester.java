package oms.mmc.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * HTTP请求的公共设置: 连接, 参数(超时)和请求头; HttpTask在EXECUTOR上执行请求
 */
public class HttpRequester {

    public static final Executor EXECUTOR = Executors.newFixedThreadPool(3);

    public final HttpParams params;
    public final HttpClient client;
    public final Map<String, String> headers = new HashMap<String, String>();

    public HttpRequester() {
        params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
        HttpConnectionParams.setSoTimeout(params, 30 * 1000);
        client = new DefaultHttpClient(params);
    }

    /**
     * 把地址里的空格和中文等编码, 已编码的部分(%xx)和地址的分隔符保持不变
     */
    public static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder();
        for (char c : url.toCharArray()) {
            if (c > 0x20 && c < 0x7f && c != '"' && c != '<' && c != '>' && c != '\\' && c != '^' && c != '`'
                    && c != '{' && c != '|' && c != '}') {
                sb.append(c);
            } else {
                try {
                    for (byte b : String.valueOf(c).getBytes("UTF-8")) {
                        sb.append('%').append(String.format("%02X", b & 0xff));
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}
