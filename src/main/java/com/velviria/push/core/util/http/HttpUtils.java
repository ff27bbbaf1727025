/*
 * Blocking HTTP GET and POST over HttpURLConnection. Each takes a PushHttpRequest and returns a
 * PushHttpResponse that is never null. Both paths encode params with buildQuery, apply headers and
 * timeouts before setting the method, read the body through readResponse and disconnect in
 * finally. Failures are not thrown: a null request, a malformed URL or a connection error all
 * return a response whose status stays -1. Calls must run off the main thread, as PushHttpTask
 * does.
 */
package com.velviria.push.core.util.http;

import android.text.TextUtils;

import com.velviria.core.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class HttpUtils {

    /**
     * 1.get请求
     */
    public static PushHttpResponse get(PushHttpRequest pushHttpRequest) {
        // For a null request this is returned as is: url "", body null, empty headers, status -1.
        PushHttpResponse pushHttpResponse = new PushHttpResponse();

        if (pushHttpRequest == null) {
            return pushHttpResponse;
        }

        URL url;
        HttpURLConnection con = null;

        try {
            String pathUrl = pushHttpRequest.url;
            // A null or empty params map gives "", which leaves the URL untouched.
            String param = buildQuery(pushHttpRequest.params);
            // 访问链接（拼接参数）
            if (!TextUtils.isEmpty(param)) {
                // A URL ending in "?" takes the query directly; otherwise "?" is added, or "&" when
                // the URL already has a query.
                if (!pathUrl.endsWith("?")) {
                    pathUrl = pathUrl + (pathUrl.contains("?") ? "&" : "?") + param;
                } else {
                    pathUrl = pathUrl + param;
                }
            }
            url = new URL(pathUrl);
            // Recorded before connecting, so a failed request still reports the URL it tried.
            pushHttpResponse.url = pathUrl;

            try {
                con = (HttpURLConnection) url.openConnection();
                // Headers and timeouts must be set before the connection opens, which happens when
                // readResponse calls getInputStream.
                applyRequestOptions(pushHttpRequest, con);
                con.setRequestMethod("GET");

                readResponse(con, pushHttpResponse);

            } catch (IOException e) {
                Logger.error("PayHttpUtils", "没有网络", e);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return pushHttpResponse;
    }

    /**
     * 2.post请求
     */
    public static PushHttpResponse post(PushHttpRequest pushHttpRequest) {

        PushHttpResponse pushHttpResponse = new PushHttpResponse();

        if (pushHttpRequest == null) {
            return pushHttpResponse;
        }

        URL url;
        HttpURLConnection con = null;

        try {
            url = new URL(pushHttpRequest.url);
            pushHttpResponse.url = pushHttpRequest.url;
            try {
                con = (HttpURLConnection) url.openConnection();
                applyRequestOptions(pushHttpRequest, con);
                con.setRequestMethod("POST");
                // Required before getOutputStream. The params go in the body as a form-encoded
                // string, and no Content-Type is set here unless the request headers carry one.
                con.setDoOutput(true);

                String data = buildQuery(pushHttpRequest.params);
                if (!TextUtils.isEmpty(data)) {
                    OutputStream outputStream = con.getOutputStream();
                    // getBytes uses the platform default charset. Values are already
                    // percent-encoded, but keys are written as given.
                    outputStream.write(data.getBytes());
                }

                readResponse(con, pushHttpResponse);

            } catch (IOException e) {
                Logger.error("PayHttpUtils", "没有网络", e);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return pushHttpResponse;
    }

    /**
     * Fills body, headers and status from the connection. Lines are joined without their line
     * breaks, so "a\nb" becomes "ab". On a 4xx or 5xx answer getInputStream throws, so the
     * response gets body "" and status -1 rather than the real code.
     */
    private static void readResponse(HttpURLConnection con, PushHttpResponse pushHttpResponse) {
        if (con != null) {
            String encoding;
            BufferedReader reader = null;
            InputStream inputStream = null;

            StringBuilder builder = new StringBuilder();

            try {
                inputStream = con.getInputStream();

                encoding = con.getHeaderField("Content-Encoding");
                // Decompresses only when the Content-Encoding header mentions gzip; otherwise the
                // bytes are read as text in the platform default charset.
                if (!TextUtils.isEmpty(encoding) && encoding.contains("gzip")) {
                    reader = new BufferedReader(new InputStreamReader(
                            new GZIPInputStream(inputStream)));
                } else {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                }

                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                pushHttpResponse.body = builder.toString();
                pushHttpResponse.headers = con.getHeaderFields();
                // Set last, so the status is only filled in after the whole body has been read.
                pushHttpResponse.statusCode = con.getResponseCode();

            } catch (IOException e) {
                pushHttpResponse.body = "";
                pushHttpResponse.statusCode = -1;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        //ignore
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * 3.请求参数
     */
    private static String buildQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder("");
        // Values are URL-encoded as UTF-8, keys are appended as given, and a null value becomes
        // empty. For example, {a="x y", b=null} gives "a=x+y&b=" in the map's iteration order. A
        // null or empty map gives "".
        if (params != null && params.size() > 0) {
            try {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                Map.Entry<String, String> entry;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    builder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                    if (iterator.hasNext()) {
                        builder.append("&");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    private static void applyRequestOptions(PushHttpRequest pushHttpRequest, HttpURLConnection con) {
        if (pushHttpRequest != null && con != null) {
            Map<String, String> headers = pushHttpRequest.headers;
            if (headers != null && headers.size() > 0 && con != null) {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                Map.Entry<String, String> entry;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    // Entries with a null or empty header name are skipped.
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        con.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }

            // Negative timeouts are skipped because HttpURLConnection rejects them; 0 passes
            // through and means no timeout.
            if (pushHttpRequest.connectTimeout >= 0) {
                con.setConnectTimeout(pushHttpRequest.connectTimeout);
            }
            if (pushHttpRequest.readTimeout >= 0) {
                con.setReadTimeout(pushHttpRequest.readTimeout);
            }
        }
    }
}
