/*
 * Process-wide client for the pay server: it builds order JSON, signs it, sends it as POST
 * requests and turns the replies into BaseData. Each request carries appkey, the Base64-encoded
 * JSON as content, and a sign over that encoded text; signed replies are checked with
 * PaySignUtil.verify before their Base64 content is decoded. payOrder and sendGooglePay complete
 * in callback objects that dismiss a dialog or cache a failed notification through cacheHelper,
 * while recoverOrder and saveOfflineOrder read the reply directly from sendSync. recoverOrder
 * leaves the reason for a failed fetch in errorCode, which the single instance shares across
 * calls.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.pay.util.AppUtils;
import oms.mmc.pay.util.PayLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderManager {
    
    /** 支付请求日志Tag */
    public static final String TAG = PayOrderManager.class.getSimpleName();
    
    /** 单例对象 */
    private static volatile PayOrderManager instance;
    
    /** 错误码 */
    public int errorCode = 0;
    
    /** 上下文对象  */
    public Context context;
    
    /** 付费失败缓存的帮助类 */
    OrderTaskCache cacheHelper;
    
    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    private PayOrderManager(Context context) {
        // The application context is kept rather than the caller's context, so the long-lived
        // singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // cacheHelper's directory is where SaveOfflineOrderCallback writes failed purchase
        // notifications.
        cacheHelper = new OrderTaskCache(this.context);
    }
    
    /**
     * 获取支付请求单例对象
     *
     * @param mContext 上下文套接对象
     * @return 支付请求单例对象
     */
    public static PayOrderManager getInstance(Context mContext) {
        // Double-checked locking: the volatile field is tested without the lock and again inside
        // it, so two racing first calls build only one manager. Only the first caller's context is
        // used; later contexts are ignored.
        if (instance == null) {
            synchronized (PayOrderManager.class) {
                if (instance == null) {
                    instance = new PayOrderManager(mContext);
                }
            }
        }
        return instance;
    }
    
    /**
     * 是否可用
     *
     * @return true：可以 false：不可用
     */
    public static boolean isAvailable() {
        return true;
    }
    
    /**
     * 生成订单内容
     *
     * @param terminalType     终端类型
     * @param productId        产品ID
     * @param serverId         服务器ID
     * @param serviceContent   服务内容
     * @param channel          渠道号
     * @param payId            支付ID
     * @param username         用户名
     * @param deviceSn         设备号
     * @param countryCode      国家码
     * @param prizeId          奖券ID
     * @param onlineId         服务Id
     * @param orderPlatformId  订单平台ID
     * @return 生成的订单信息
     */
    public static JSONObject buildOrderJson(String terminalType,
                                            String productId,
                                            String serverId,
                                            String serviceContent,
                                            String channel,
                                            String payId,
                                            String username,
                                            String deviceSn,
                                            String countryCode,
                                            String prizeId,
                                            String onlineId,
                                            int orderPlatformId) {
        // A null argument leaves its key out, because org.json's put removes the mapping for a
        // null value.
        JSONObject orderJsonObject = new JSONObject();
        try {
            orderJsonObject.put("terminaltype", terminalType);
            orderJsonObject.put("productid", productId);
            orderJsonObject.put("serverid", serverId);//服务器id
            orderJsonObject.put("channel", channel);//支付渠道
            orderJsonObject.put("pay_id", payId);//支付id
            orderJsonObject.put("username", username);
            orderJsonObject.put("servicecontent", serviceContent);
            orderJsonObject.put("devicesn", deviceSn);
            orderJsonObject.put("countrycode", countryCode);
            
            StringBuilder systemBuilder = new StringBuilder();
            // system is five device fields joined by '#': maker, model, device, SDK level and
            // release, for example "M#X1#x1#30#11".
            systemBuilder.append(Build.MANUFACTURER).append("#");
            systemBuilder.append(Build.MODEL).append("#");
            systemBuilder.append(Build.DEVICE).append("#");
            systemBuilder.append(Build.VERSION.SDK_INT).append("#");
            systemBuilder.append(Build.VERSION.RELEASE);
            
            orderJsonObject.put("system", systemBuilder.toString());
            orderJsonObject.put("is_new", "1");
            if (!TextUtils.isEmpty(prizeId)) {
                orderJsonObject.put("prizeid", prizeId);
            }
            // order_platform_id is sent only together with online_id, so orderPlatformId is
            // dropped when onlineId is empty.
            if (!TextUtils.isEmpty(onlineId)) {
                orderJsonObject.put("online_id", onlineId);
                orderJsonObject.put("order_platform_id", orderPlatformId);
            }
        } catch (Exception e) {
            // On a JSON error the object is still returned, holding whatever keys were set before
            // the failure.
            PayLog.error(TAG, "getOrderContentJsonObject方法执行出错", e);
        }
        return orderJsonObject;
    }
    
    /**
     * 发送支付请求
     *
     * @param content  内容
     * @param url      请求地址
     * @param callback 调用回调
     */
    private void sendRequest(String content, String url, Callback<BaseData> callback) {
        // A timeout value of 2500 goes to buildRequest, and the reply reaches callback
        // asynchronously through OrderHttpCallback.
        final HttpRequest request = buildRequest(content, url, 2500);
        VolleyHttpClient.getInstance(context).sendAsync(request, new OrderHttpCallback(this, callback));
    }
    
    /**
     * 构建带签名的POST请求
     *
     * @param content      参数
     * @param url          调用接口
     * @param conTimeout   超时时间
     * @return 请求对象
     */
    public static HttpRequest buildRequest(String content, String url, int conTimeout) {
        PayLog.info(TAG, "[Pay] [Req] 请求POST内容长度 : " + content.length());
        String appKey = PaySignUtil.getAppKey();
        // The sign is computed over the Base64 text, which is also exactly what is sent as
        // content; getBytes uses the platform default charset.
        String encodedParams = Base64Codec.encode(content.getBytes());//编码参数信息
        String sign = PaySignUtil.sign(encodedParams);
        PayLog.info(TAG, "[Pay] [Req] 请求URL : " + url);
        // conTimeout and 1 go to setRetryPolicy; sendRequest passes 2500 and fetchOrderContent
        // passes 5000.
        HttpRequest.Builder builder = new HttpRequest.Builder(url).setRetryPolicy(conTimeout, 1);
        //请求方式
        builder.method = 1;
        // appkey, content and sign are the only parameters added here.
        HttpRequest content2 = builder.addParam("appkey", appKey).addParam("content", encodedParams).addParam("sign", sign)
                .build();
        boolean debug = DebugConfig.DEBUG;
        return content2;
    }
    
    /**
     * 获取订单内容
     *
     * @param username      用户名
     * @param password      密码
     * @param devicesn      设备号
     * @param productid     产品ID
     * @param channel       渠道
     * @return 订单内容
     */
    private String fetchOrderContent(String username,
                                     String password,
                                     String devicesn,
                                     String productid,
                                     String channel) {
        
        JSONObject jsonObject = new JSONObject();
        try {
            // Credentials are added only when both are present; otherwise the lookup uses device,
            // product and channel alone.
            if (username != null && password != null) {
                jsonObject.put("username", username);//参数填充
                jsonObject.put("password", password);//参数填充
            }
            jsonObject.put("devicesn", devicesn);//填充
            jsonObject.put("productid", productid);//填充
            // terminaltype is fixed to "1" here, unlike buildOrderJson where the caller chooses
            // it.
            jsonObject.put("terminaltype", "1");//填充
            jsonObject.put("channel", channel);//填充
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParams = jsonObject.toString();
        
        //创建请求并同步访问服务器
        HttpRequest request = buildRequest(requestParams, PaySignUtil.getOrderRecoverUrl(), 5000);
        // The reply is read directly rather than through a callback, so the method returns only
        // after sendSync does.
        String response = VolleyHttpClient.getInstance(context).sendSync(request);
        
        BaseData baseData = null;
        // An empty reply gets the same status 0 "Empty Error!" result that parseResponse would
        // give it.
        if (TextUtils.isEmpty(response)) {
            baseData = emptyResponse();
        } else {
            baseData = parseResponse(response);
        }
        
        // Every path below writes errorCode, so after a call it reflects only that call: 0
        // success, -2 bad signature, -3 unreadable content, -1 empty reply, otherwise the server
        // status.
        if (baseData.isSuccess()) {
            try {
                // A successful reply nests a second signed envelope in its content, with its own
                // content and sign fields.
                JSONObject jsonObject1 = new JSONObject(baseData.content);
                String content = jsonObject1.getString("content");
                String sign = jsonObject1.getString("sign");
                
                if (PaySignUtil.verify(content, sign)) {
                    content = new String(Base64Codec.decode(content), "UTF-8");
                    PayLog.info(TAG, "[OrderRecover] 订单内容 ===> " + content);
                    errorCode = 0;
                    return content;
                } else {
                    PayLog.logError(TAG, "[Pay] verify error!" + baseData.content);
                    errorCode = -2;
                }
            } catch (Exception e) {
                PayLog.error(TAG, "解析服务器返回的订单信息失败", e);
                errorCode = -3;
            }
            
        } else if ("Empty Error!".equals(baseData.content)) {
            // Matches both an empty or failed reply and any server reply whose content is exactly
            // "Empty Error!".
            errorCode = -1;
        } else {
            // A reply that is not JSON has status 0 from parseResponse, so errorCode becomes 0
            // here while null is still returned.
            errorCode = baseData.status;
        }
        return null;
    }
    
    /***
     * 解析服务器返回内容
     *
     * @param response 服务器返回的内容
     */
    public static BaseData parseResponse(String response) {
        //status(1成功,其他失败), content(返回的具体内容，若失败了，返回的是失败原因)
        BaseData baseData = null;
        // Every branch builds a BaseData, so callers never receive null.
        if (TextUtils.isEmpty(response)) {
            PayLog.logError(TAG, "服务器返回内容为空");
            baseData = new BaseData();
            baseData.status = 0;
            baseData.content = "Empty Error!";
        } else {
            // 返回错误码
            try {
                JSONObject jsonResult = new JSONObject(response);
                
                PayLog.info(TAG, "服务器返回内容:" + jsonResult.toString());
                baseData = new BaseData();
                // getInt and getString throw when status or content is missing, which lands in the
                // catch below; org.json's getInt also accepts a numeric string such as "1".
                baseData.status = jsonResult.getInt("status");//服务器错误码
                baseData.content = jsonResult.getString("content");//服务器返回的内容部分
            } catch (JSONException e) {
                PayLog.error(TAG, "服务器返回的内容不能转换成Json失败", e);
                baseData = new BaseData();
                baseData.status = 0;
                // The raw reply is kept as the content with status 0, so callers still see the
                // failure text.
                baseData.content = response;
            }
        }
        return baseData;
    }
    
    /**
     * 服务器返回的空内容
     *
     * @return 服务器返回的空内容
     */
    public static BaseData emptyResponse() {
        // Its "Empty Error!" content is the marker fetchOrderContent tests to set errorCode to -1.
        BaseData baseData = new BaseData();
        baseData.status = 0;
        baseData.content = "Empty Error!";
        return baseData;
    }
    
    /**
     * 保存离线订单
     *
     * @param orderJson      订单的Json字符串
     * @param url            请求订单URL
     * @return 保存离线订单结果
     */
    public final String saveOfflineOrder(String orderJson, String url) {
        PayLog.info(TAG, "[order] [save] url: " + url);
        PayLog.info(TAG, "[order] [save] content: " + orderJson);
        // Same appkey, content and sign scheme as buildRequest, but with retry settings 7000 and
        // 2, and the reply returned unparsed as text.
        String content = Base64Codec.encode(orderJson.getBytes());
        String sign = PaySignUtil.sign(content);
        PayLog.info(TAG, "[order] [save] 保存离线订单URL : " + url);
        
        HttpRequest.Builder builder = new HttpRequest.Builder(url).setRetryPolicy(7000, 2);
        builder.method = 1;
        HttpRequest request = builder.addParam("appkey", PaySignUtil.getAppKey()).addParam("content", content).addParam("sign", sign).build();
        // The caller decides from this raw text what counts as saved.
        return VolleyHttpClient.getInstance(context).sendSync(request);
    }
    
    /**
     * 服务器恢复订单信息
     */
    public final OrderRecoverData recoverOrder(String username,
                                               String password,
                                               String devicesn,
                                               String productid,
                                               String channel) {
        // A null or empty string here means the fetch failed, and errorCode holds the reason.
        String resp = fetchOrderContent(username, password, devicesn, productid, channel);
        if (!TextUtils.isEmpty(resp)) {
            OrderRecoverData orderRecoverData = new OrderRecoverData();
            // The hash is taken over the decoded text before parsing, so identical replies give
            // identical dataMD5 values.
            orderRecoverData.dataMD5 = Md5Util.md5(resp);
            try {
                // A JSON error partway through keeps the entries parsed so far and still returns
                // the object.
                JSONObject orderJsonObject = new JSONObject(resp);
                // optString yields an empty string for a missing key instead of throwing.
                orderRecoverData.devicesn = orderJsonObject.optString("devicesn");//填充信息
                orderRecoverData.productid = orderJsonObject.optString("productid");//填充信息
                orderRecoverData.username = orderJsonObject.optString("username");//填充信息
                
                // Without a servicecontents array the result has an empty order list.
                JSONArray array = orderJsonObject.optJSONArray("servicecontents");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObject = array.getJSONObject(i);
                        OrderContentData orderContentData = new OrderContentData();
                        orderContentData.id = itemObject.optString("id");
                        orderContentData.serverid = itemObject.optString("serverid");
                        orderContentData.serviceType = itemObject.optString("servicetype");
                        orderContentData.importType = itemObject.optString("importtype");
                        orderContentData.orderTime = itemObject.optLong("ordertime") * 1000L;
                        orderContentData.ordersn = itemObject.optString("ordersn");
                        orderContentData.serviceContent = MMCPayController.ServiceContent.parse(itemObject.optString("servicecontent"));
                        
                        orderRecoverData.orderContentDatas.add(orderContentData);//请求回来的信息全部填充给了这个对象
                        
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return orderRecoverData;
        }
        return null;
    }
    
    /**
     * 谷歌支付
     *
     * @param responseCode  响应码
     * @param data          数据
     * @param signature     签名
     * @param promoCode     优惠码
     * @param offlineOrderListener 保存离线订单监听器
     */
    public final void sendGooglePay(int responseCode,
                                    String data,
                                    String signature,
                                    String promoCode,
                                    OfflineOrderCallback offlineOrderListener) {
        PayLog.info(TAG, "GooglePay async send data to server:" + data);
        JSONObject orderJsonObject = new JSONObject();
        try {
            // The purchase data is Base64-encoded here inside the JSON, and buildRequest later
            // encodes the whole object again.
            orderJsonObject.put("INAPP_PURCHASE_DATA", Base64Codec.encode(data.getBytes()));
            orderJsonObject.put("INAPP_DATA_SIGNATURE", signature);
            orderJsonObject.put("RESPONSE_CODE", responseCode);
            // promocode is included only when non-empty.
            if (!TextUtils.isEmpty(promoCode)) {
                orderJsonObject.put("promocode", promoCode);//优惠码
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String orderJson = orderJsonObject.toString();//最终json字符串
        
        // The JSON string is kept in the callback so that a failed notification can be re-signed
        // and cached as an offline task.
        sendRequest(orderJson, PaySignUtil.getGmPayNotifyUrl(), new SaveOfflineOrderCallback(this, offlineOrderListener, orderJson));
    }
    
    /**
     * 支付订单
     *
     * @param activity        上下文对象
     * @param orderJSONString    订单JSON字符串
     * @param cb     支付结果回调
     */
    public final void payOrder(final Activity activity,
                               String orderJSONString,
                               final PayResultListener cb) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.com_velviria_pay_order_request));
        // Not cancelable, so the dialog stays up until DismissDialogCallback closes it when the
        // reply arrives.
        dialog.setCancelable(false);
        dialog.show();
        
        // The endpoint URL is produced at runtime by PaySignUtil.decodeLiteral from this literal
        // (under lingji.api.base when that is set).
        String url = PaySignUtil.endpoint("order_add", new int[]{
                0x61, 0x48, 0x52, 0x30, 0x63, 0x48, 0x4d, 0x36,
                0x4c, 0x79, 0x39, 0x68, 0x63, 0x48, 0x42, 0x77,
                0x59, 0x58, 0x6b, 0x75, 0x62, 0x47, 0x6c, 0x75,
                0x5a, 0x32, 0x68, 0x70, 0x64, 0x43, 0x35, 0x6a,
                0x62, 0x32, 0x30, 0x76, 0x59, 0x58, 0x42, 0x70,
                0x4c, 0x30, 0x39, 0x79, 0x5a, 0x47, 0x56, 0x79,
                0x58, 0x32, 0x46, 0x6b, 0x5a, 0x45, 0x39, 0x79,
                0x5a, 0x47, 0x56, 0x79,
        });
        // Sent asynchronously with sendRequest's timeout of 2500; DismissDialogCallback closes the
        // dialog and passes the result to cb.
        sendRequest(orderJSONString, url, new DismissDialogCallback(this, dialog, cb));
    }

    /**
     * 向支付服务器下单的订单信息：订单 JSON 加上商品名（subject）与说明（body）；tag 是出错时日志的标签
     */
    public static String buildOrderInfo(Activity activity, String productId, String serverId,
                                        MMCPayController.ServiceContent serviceContent, String productName,
                                        String productContent, String payId, String prizeId, String onlineId,
                                        int orderPlatformId, String tag) {
        // terminaltype is fixed to "android", the channel comes from AppUtils.getConfig, and
        // username, devicesn and countrycode are sent empty; servicecontent is the encoded string
        // form of serviceContent.
        JSONObject json = buildOrderJson("android", productId, serverId, serviceContent.toEncodedString(),
                AppUtils.getConfig(activity, "UMENG_CHANNEL"), payId, "", "", "", prizeId, onlineId, orderPlatformId);
        try {
            // subject and body are added after buildOrderJson, so a failure here still returns the
            // JSON built so far.
            json.put("subject", productName);
            json.put("body", productContent);
        } catch (Exception e) {
            PayLog.error(tag, "buildOrderInfo", e);
        }
        return json.toString();
    }
}
