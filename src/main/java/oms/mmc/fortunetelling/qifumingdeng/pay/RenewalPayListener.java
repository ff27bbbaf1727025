/*
 * Handles the payment controller's outcome for a lamp purchase. On success with a matching pay
 * code it shows a waiting dialog and reads lamp_id, dayType and list_id back from the payload
 * LampRenewalPayment built. It then computes the duration in seconds and posts a create request
 * when isRenewal is true or a renewals request when false, with owner.callback taking the reply.
 * Afterwards it stores the pay code in the local order map under "new_lamp_" plus the list id.
 * Failure and cancel both end in onPayCancel.
 */
package oms.mmc.fortunetelling.qifumingdeng.pay;

import android.app.Activity;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpExecutor;
import com.velviria.base.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.resources.AppInfo;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampApi;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampPrefs;
import oms.mmc.fortunetelling.qifumingdeng.widget.WaitingDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.order.DatabaseUris;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.DefaultPayCallback;
import oms.mmc.pay.MMCPayController;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 祈福台续期完成后回调处理
 */
final class RenewalPayListener extends DefaultPayCallback {

    /**
     * Source of the activity, dialog and callbacks; the static state read below was set by
     * LampRenewalPayment.pay.
     */
    final LampRenewalPayment owner;

    RenewalPayListener(LampRenewalPayment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessEx(String orderId, String paycoder, MMCPayController.ServiceContent data) {

        // The prefix is shared by every entry in LampRenewalPayment.productIds; an empty or
        // different pay code is ignored, and no result callback fires.
        if (!StringUtils.isEmpty(paycoder) && paycoder.contains("com.ggwan.lingjimiaoshuan.qfmd")) {

            Activity activity = owner.activity;

             {

                // Reuses a dialog that is still open; RenewalOrderCallback dismisses and nulls it
                // when the server answers.
                if (owner.loadingDialog == null) {
                    owner.loadingDialog = new WaitingDialog(activity, activity.getResources().getString(R.string.qingdeng_buy_tips));
                    owner.loadingDialog.show();
                }

                try {
                    // data.content is the string from buildServiceContent, so the key names read
                    // here must match that method.
                    JSONObject object = new JSONObject(data.content);
                    String lampId = object.optString("lamp_id");
                    int dayType = object.optInt("dayType");
                    int renewalDays = 0;
                    // Repeats buildServiceContent's mapping and override because the payload's
                    // renewal_time is not read back; changing one without the other makes the
                    // server request disagree with the payload.
                    if (dayType == 0) {
                        renewalDays = 30;
                    } else if (dayType == 1) {
                        renewalDays = 90;
                    } else if (dayType == 2) {
                        renewalDays = 180;
                    } else {
                        renewalDays = 365;
                    }

                    if (LampRenewalPayment.renewalDaysOverride != 0) {
                        renewalDays = LampRenewalPayment.renewalDaysOverride;
                    }

                    HttpExecutor executor = VolleyHttpClient.getExecutor(activity);
                    String httpUrl;
                    Map<String, Object> map;
                    if (LampRenewalPayment.isRenewal) {
                        // The new payment's orderId becomes listId, so RenewalOrderCallback's
                        // failure results and the order-map key refer to this payment.
                        LampRenewalPayment.listId = orderId;
                        // Computed in int and then widened, so 365 days gives 31536000 seconds.
                        long renewalTime = renewalDays * 24 * 60 * 60;
                        httpUrl = LampApi.url("/api/create");
                        HttpRequest.Builder builder = new HttpRequest.Builder(httpUrl);
                        builder.method = 1;
                        HttpRequest request = builder
                                .addParam("device_id", DeviceUtils.getDeviceId(activity))
                                .addParam("version", LampPrefs.getDbVersion(activity))
                                .addParam("app_id", "2000")
                                .addParam("order_id", orderId)
                                .addParam("user_id", String.valueOf(LampRenewalPayment.userId))
                                .addParam("lamp_id", lampId)
                                .addParam("renewal_time", Long.valueOf(renewalTime))
                                .build();
                        // Debug builds rebuild the same parameters into a map only for logging; it
                        // has to be kept in step with the request by hand.
                        if (DebugConfig.DEBUG) {
                            map = new HashMap<String, Object>();
                            map.put("device_id", DeviceUtils.getDeviceId(activity));
                            map.put("version", LampPrefs.getDbVersion(activity));
                            map.put("app_id", "2000");
                            map.put("order_id", orderId);
                            map.put("user_id", String.valueOf(LampRenewalPayment.userId));
                            map.put("lamp_id", lampId);
                            map.put("renewal_time", renewalTime);
                            AppInfo.debugLog(httpUrl, map);
                        }
                         {
                            executor.execute(request, owner.callback);
                        }

                    } else {
                        // The lamp's existing order id from the payload is sent as list_id, while
                        // the new payment's orderId still goes as order_id.
                        String listId = object.optString("list_id");
                        LampRenewalPayment.listId = listId;
                        long renewalTime = renewalDays * 24 * 60 * 60;

                        httpUrl = LampApi.url("/api/renewals");
                        HttpRequest.Builder builder = new HttpRequest.Builder(httpUrl);
                        builder.method = 1;
                        // Unlike the create request, this one also carries app_version.
                        HttpRequest request = builder
                                .addParam("device_id", DeviceUtils.getDeviceId(activity))
                                .addParam("version", LampPrefs.getDbVersion(activity))
                                .addParam("app_id", "2000")
                                .addParam("order_id", orderId)
                                .addParam("list_id", listId)
                                .addParam("user_id", String.valueOf(LampRenewalPayment.userId))
                                .addParam("app_version", Integer.valueOf(AppInfo.getVersionCode(activity)))
                                .addParam("renewal_time", Long.valueOf(renewalTime))
                                .build();

                        if (DebugConfig.DEBUG) {
                            map = new HashMap<String, Object>();
                            map.put("device_id", DeviceUtils.getDeviceId(activity));
                            map.put("version", LampPrefs.getDbVersion(activity));
                            map.put("app_id", "2000");
                            map.put("order_id", orderId);
                            map.put("list_id", listId);
                            map.put("user_id", String.valueOf(LampRenewalPayment.userId));
                            map.put("app_version", AppInfo.getVersionCode(activity));
                            map.put("renewal_time", renewalTime);
                            AppInfo.debugLog(httpUrl, map);
                        }
                         {
                            executor.execute(request, owner.callback);
                        }

                    }

                    // Runs right after execute returns, not in the reply callback, so the pay code
                    // is stored whatever the server later answers.
                    OrderMap map2 = OrderMap.newInstance("new_lamp_" + LampRenewalPayment.listId, "lingjimiaosuan");
                    map2.putString("paycode", paycoder);
                    DatabaseUris.saveOrderMap(activity, map2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

             {
                //支付成功
                data.toEncodedString();
            }

        }
    }

    @Override
    public void onFailureEx(String orderId, String serverId, MMCPayController.ServiceContent data) {
        // Failure and cancel look the same to the caller, and neither path touches the loading
        // dialog.
        owner.resultCallback.onPayCancel();
    }

    @Override
    public void onCancelEx(String orderId, String serverId, MMCPayController.ServiceContent data) {
        owner.resultCallback.onPayCancel();
    }
}
