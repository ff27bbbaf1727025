/*
 * Background service that pushes locally stored pay records to a server in two passes: first the
 * cached OrderTask files under OrderTaskCache's asyncTaskDir, then the offline orders kept by
 * MMCPayController. start() launches it, and onHandleIntent runs both passes in order on the
 * IntentService worker thread, so the blocking HTTP calls stay off the main thread. The task-file
 * pass holds an exclusive lock on a ".lock" file in that directory while it works. Each pass
 * removes an entry only after the server response parses as a success, so failed entries remain
 * for the next run.
 */
package oms.mmc.pay.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.VolleyHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderTask;
import oms.mmc.pay.OrderTaskCache;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.BaseData;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveOrderService extends IntentService {
    private static final String LOG_TAG = SaveOrderService.class.getSimpleName();

    public SaveOrderService() {
        super(LOG_TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // The offline pass still runs when saveAsyncTask returns early because there is no
        // network, the directory is empty or the lock is held.
        saveAsyncTask(context);
        saveOfflineOrders(context);
    }

    private static void saveAsyncTask(Context context) {
        OrderTaskCache cache = new OrderTaskCache(context);
        // With no active network nothing is sent, and the task files stay for a later run.
        if (!AppUtils.isNetworkAvailable(cache.context)) {
            return;
        }
        File[] files = cache.asyncTaskDir.listFiles();
        if (files == null || files.length == 0) {
            PayLog.info(OrderTaskCache.TAG, "没有需要通知服务器改变状态的GM订单!!!");
            return;
        }
        FileLock lock = null;
        // The lock file sits in the same directory as the task files, which is why the loop below
        // skips the name ".lock".
        File file = new File(cache.asyncTaskDir, ".lock");
        file.deleteOnExit();
        FileOutputStream fos = null;
        try {
            fos =new FileOutputStream(file);
            // tryLock does not wait: if the lock is held elsewhere it yields null, and this run
            // closes the stream and returns without touching any file.
            lock = fos.getChannel().tryLock();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (lock == null) {
            PayLog.info(OrderTaskCache.TAG, "目录已经被其它应用加锁");
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        for (File saveFile : files) {
            // The listing was taken before the lock, so a file may already be gone by now.
            if (saveFile == null || !saveFile.exists() || ".lock".equals(saveFile.getName())) {
                continue;
            }
            OrderTask task = OrderTaskCache.readOrderTask(saveFile);
            if (task == null) {
                PayLog.info(OrderTaskCache.TAG, "读取GM支付过的订单文件出错:" + saveFile.getName());
                // An unreadable task file is deleted rather than retried, since it would fail the
                // same way on every run.
                saveFile.delete();
                continue;
            }
            // The method field becomes 1 for "post" in any letter case and 0 for anything else.
            boolean post = "post".equalsIgnoreCase(task.getMethod());
            HttpRequest.Builder builder = new HttpRequest.Builder(task.getUrl()).setRetryPolicy(7000, 2); // 请求连接超时时间为7秒
            builder.method = post ? 1 : 0;
            if (task.getParams() != null && task.getParams().size() > 0) {
                for (String key : task.getParams().keySet()) {
                    builder.addParam(key, task.getParams().get(key));
                }
            }
            HttpRequest httpRequest = builder.build();
            // The request is made synchronously on this worker thread. Only a response that
            // parseResponse reports as success deletes the file, so any other outcome leaves it
            // for the next run.
            String result = VolleyHttpClient.getInstance(cache.context).request(httpRequest);
            BaseData data = PayOrderManager.parseResponse(result);
            if (data.isSuccess()){
                saveFile.delete();
            }
        }
        // The lock is released and the stream closed only after every listed file has been tried.
        // The lock is non-null here because of the earlier check.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SaveOrderService.class);
        context.startService(intent);
    }

    /**
     * Offline orders are sent one by one from MMCPayController's key-to-JSON map. The loop stops
     * at the first failed submit, and only the keys that succeeded before it are removed
     * afterwards.
     */
    private static void saveOfflineOrders(Context context) {
        PayLog.info(LOG_TAG, "[order] [save] start save offline order to server...");
        PayOrderManager orderManager = PayOrderManager.getInstance(context);
        Map<String, String> offlineData = MMCPayController.getOfflineData(context);
        if (null == offlineData || offlineData.size() == 0) {
            PayLog.info(LOG_TAG, "[order] [save] none offline orders...");
            return;
        }
        List<String> savedData = new ArrayList<String>();
        for (String key : offlineData.keySet()) { //循环离线订单，重新提交
            String content = offlineData.get(key);
            // Empty entries and the literal text "null" are skipped, and they are never removed.
            if(TextUtils.isEmpty(content) || "null".equals(content)) {
                continue;
            }
            JSONObject data;
            try {
                data = new JSONObject(content);
            } catch (JSONException e) {
                // Content that fails to parse is still sent unchanged. The parsed object only
                // picks the URL, and an empty object selects the address used for orders without
                // "gmcontent".
                data = new JSONObject();
            }
            BaseData baseData;
            // 含有gmcontent的订单提交到另一个地址
            String url = data.has("gmcontent")
                    ? PaySignUtil.decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 118, 90, 109, 90, 115, 97, 87, 53,
                    108, 90, 109, 57, 121, 89, 88, 66, 119, 99, 71, 70, 53, 76, 109, 120, 112, 98, 109, 100, 111,
                    97, 88, 81, 117, 89, 50, 57, 116, 76, 50, 70, 119, 97, 83, 57, 80, 90, 109, 90, 77, 97, 87, 53,
                    108, 88, 50, 100, 118, 98, 50, 100, 115, 90, 86, 66, 104, 101, 85, 57, 109, 90, 107, 120, 112,
                    98, 109, 85, 61})
                    : PaySignUtil.decodeLiteral(new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 118, 90, 109, 90, 115, 97, 87, 53,
                    108, 90, 109, 57, 121, 89, 88, 66, 119, 99, 71, 70, 53, 76, 109, 120, 112, 98, 109, 100, 111,
                    97, 88, 81, 117, 89, 50, 57, 116, 76, 50, 70, 119, 97, 83, 57, 80, 90, 109, 90, 77, 97, 87, 53,
                    108, 88, 51, 78, 104, 100, 109, 86, 80, 99, 109, 82, 108, 99, 103, 61, 61});
            baseData = PayOrderManager.parseResponse(orderManager.saveOfflineOrder(content, url));
            // Keys are visited in whatever order keySet yields. For example, with A, B and C where
            // B fails, A is removed while B and C are kept and retried next run.
            if (!baseData.isSuccess()) {
                PayLog.info(LOG_TAG, "[order] [save] save offline order failed,results=" + baseData);
                break;
            } else {
                savedData.add(key);
            }
        }
        // Removal happens only after the submit loop has finished.
        for (String key : savedData) {
            PayLog.info(LOG_TAG, "[order] [save] already saved offline order, key=" + key);
            MMCPayController.removeOfflineData(context, key);
        }
        PayLog.info(LOG_TAG, "[order] [save] end save offline order to server...");
    }
}
