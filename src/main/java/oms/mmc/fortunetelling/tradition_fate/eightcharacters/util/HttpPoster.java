/*
 * Sends a POST with an empty form body to a URL and returns the response body as a string. The
 * result is null for any non-200 status and for any exception, so callers cannot tell the two
 * cases apart.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class HttpPoster {
    /**
     * 发送POST
     *
     * @param url     URL
     * @param charset 编码
     * @return 返回字符串
     */
    public static String post(String url, String charset) {
        try {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // The charset only sets the encoding of the empty form entity; EntityUtils decodes the
            // response with the response's declared charset, not this one.
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, charset);

            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(entity);
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpResponse response = client.execute(httppost);

                int statusCode = response.getStatusLine().getStatusCode();
                String result = null;
                if (statusCode == 200) {
                    result = EntityUtils.toString(response.getEntity());
                }
                return result;
            } finally {
                // Shutting down in finally releases the client's connections on both the return
                // path and the exception path.
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("info", "网络链接异常", e);
        }
        return null;
    }
}
