/*
 * Sends a form-encoded POST with the given parameters in the given charset and returns the
 * response body as a string only for status 200; any other status or any exception returns null.
 * Each call builds its own client and shuts down its connection manager in finally, so no
 * connection is reused across calls.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class HttpHelper {
   public static String post(String url, Map<String, String> params, String charset) {
      String result = null;
      ArrayList pairs = new ArrayList();
      // params must be non-null, because isEmpty is called before the try and a null map throws to
      // the caller; an empty map sends an empty form body.
      if(!params.isEmpty()) {
         Iterator iterator = params.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            pairs.add(new BasicNameValuePair((String)entry.getKey(), (String)entry.getValue()));
         }
      }

      DefaultHttpClient client = new DefaultHttpClient();
      try {
         UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, charset);
         HttpPost post = new HttpPost(url);
         post.setEntity(entity);
         HttpResponse response = client.execute(post);
         if(response.getStatusLine().getStatusCode() == 200) {
            // EntityUtils.toString decodes with the entity's declared charset and falls back to
            // ISO-8859-1 when none is declared.
            result = EntityUtils.toString(response.getEntity());
         }

         return result;
      } catch (Exception e) {
         e.printStackTrace();
         Log.e("info", "网络链接异常", e);
         return result;
      } finally {
         // finally runs after the body has been read into result, so the response is consumed
         // before the connections close.
         client.getConnectionManager().shutdown();
      }
   }
}
