/*
 * Sends form-encoded POST requests to one URL, ApiConfig.pushNoticeUrl by default, and returns the
 * response body as a string. getData rewrites the first two parameters before sending: the first
 * value becomes a lower-case MD5 hex digest, and the second goes through CryptoUtils.encrypt. Any
 * further parameters are sent unchanged.
 */
package oms.mmc.push.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.security.CryptoUtils;
import oms.mmc.security.Md5Utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpPostData {
	
	private String mURL = "";
	
	public HttpPostData() {
		this(getUrlStr());
	}
	
	public HttpPostData(String url){
		// Every getData call on this instance posts to this URL.
		mURL = url;
	}
	
	private static String getUrlStr(){
	    return ApiConfig.pushNoticeUrl;
	}
	/**
	 * 获得某个http的返回值
	 * @param params 请求参数，第一个做MD5，第二个加密
	 * @return 响应内容，失败时为null
	 */
	public String getData(BasicNameValuePair... params) {
	    String url = mURL;
		HttpPost httpRequest = new HttpPost(url);
		List<BasicNameValuePair> paramsm = new ArrayList<BasicNameValuePair>();
		// Position decides the treatment, so callers have to pass the key first and the payload
		// second, as RemindAdapter does with secretKey, data and action.
		for(int i = 0; i < params.length; i++){
			if(i == 0) {
				paramsm.add(new BasicNameValuePair(params[i].getName(), Md5Utils.md5Hex(params[0].getValue() + "").toLowerCase()));
			} else if(i == 1){
				paramsm.add(new BasicNameValuePair(params[i].getName(), CryptoUtils.encrypt(params[1].getValue().getBytes())));
			} else {
				paramsm.add(params[i]);
			}
		}
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(paramsm, "UTF-8"));
			HttpResponse httpResponse = client
					.execute(httpRequest);
			// Only status 200 returns a body; any other status, or any exception below, gives
			// null.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				return strResult;
			} else {
				return null;
			}

		} catch (ClientProtocolException cpe) {
			cpe.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Each call creates its own client, so its connections are shut down in every case.
			client.getConnectionManager().shutdown();
		}
		return null;
	}
	
	

}
