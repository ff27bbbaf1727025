/*
 * Handles the server's reply to a purchase notification. On success it only tells the listener; on
 * failure it tells the listener, writes the signed request as a serialized OrderTask file in the
 * cache directory, and starts SaveOrderService. The stored task carries the same notify URL,
 * appkey, content and sign as the request that failed.
 */
package oms.mmc.pay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.pay.util.PayLog;

final class SaveOfflineOrderCallback implements Callback<BaseData> {
    
    final PayOrderManager manager;
    
    final OfflineOrderCallback listener;
    
    final String orderJson;
    
    SaveOfflineOrderCallback(PayOrderManager manager, OfflineOrderCallback offlineOrderCallback, String orderJson) {
        super();
        this.manager = manager;
        this.listener = offlineOrderCallback;
        this.orderJson = orderJson;
    }
    
    @Override
    public final void onResult(BaseData data) {
        // Only status 1 counts as saved; an empty reply or a network error arrives as status 0 and
        // takes the caching path.
        if (data.isSuccess()) {
            if (listener != null) {
                listener.onSaved(true);
            }
            PayLog.info(PayOrderManager.TAG, "Gm支付通知改变服务器状态成功!!!");
        } else {
            //失败了，把请求保存成离线订单任务
            if (listener != null) {
                listener.onSaved(false);
            }
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("appkey", PaySignUtil.getAppKey());
            // Content and sign are recomputed from orderJson in the same way buildRequest did for
            // the original request.
            String content = Base64Codec.encode(orderJson.getBytes());
            String sign = PaySignUtil.sign(content);
            param.put("content", content);
            param.put("sign", sign);
            OrderTask task = new OrderTask(PaySignUtil.getGmPayNotifyUrl(), "post", param);
            OrderTaskCache cache = manager.cacheHelper;
            // The file name is the task's key, so each task maps to one cache file.
            String key = task.getKey();
            File file = new File(cache.asyncTaskDir, key);
            // 同一任务已缓存时不再重复写入
            if (!file.exists()) {
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(file);
                    // Closing objectStream also closes stream; the close in finally covers the
                    // case where creating or writing the ObjectOutputStream throws.
                    ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                    objectStream.writeObject(task);
                    objectStream.close();
                } catch (IOException e) {
                    // A write failure is only printed, and the service is started anyway.
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // 启动后台保存订单服务
            SaveOrderService.start(manager.context);
        }
    }
}
