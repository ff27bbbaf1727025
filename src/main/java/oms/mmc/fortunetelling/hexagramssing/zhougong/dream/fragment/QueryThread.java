package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util.HttpHelper;

/**
 * 在后台把梦境描述发给解梦接口；有应答交给 responseHandler，失败时让 errorHandler 提示网络错误。
 */
final class QueryThread extends Thread {
   final CommunicationFragment fragment;

   QueryThread(CommunicationFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Map<String, String> params = new HashMap<String, String>();
      params.put("content", this.fragment.input);
      params.put("lang", this.fragment.chineseLocale ? "cn" : "tw");
      String response = HttpHelper.post(ApiConfig.baseUrl + "/api/dream/query", params, "UTF-8");
      if (response == null) {
         this.fragment.errorHandler.sendEmptyMessage(0);
      } else {
         Message message = this.fragment.responseHandler.obtainMessage(1, response);
         this.fragment.responseHandler.sendMessage(message);
      }
   }
}
