/*
 * Carries out the actions on an unpaid-order list item. The adapter position arrives as obj, and i
 * selects the action. Action 0 opens a delete confirmation dialog whose buttons are wired to
 * DeleteConfirmClickListener and DeleteCancelClickListener. Action 1 on a "score_charge" order
 * tells the user the order has expired and deletes it at once. Action 1 on any other order stores
 * the product details and sends an encrypted pay request, and AlipayResponseListener handles the
 * reply. Any other value of i does nothing.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.widget.Button;
import android.widget.Toast;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.order.OrderActionListener;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.pay.Base64Codec;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.security.CryptoUtils;
import oms.mmc.widget.MMCAlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderItemActionListener implements OrderActionListener {

    final OrdernoPayFragment fragment;

    OrderItemActionListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrderAction(Object obj, int i) {
        // obj must be an Integer position into the fragment's adapter, and the item there must be
        // a DataEntity.
        final GetOrderEntity.DataEntity entity = (GetOrderEntity.DataEntity) fragment.adapter.getItem((Integer) obj);
        // Both dialog buttons receive the same dialog instance, so either one can close it.
        if (i == 0) {
            MMCAlertDialog dialog = new MMCAlertDialog(fragment.getActivity());
            dialog.setContentView(R.layout.lingji_order_delete_tips_dialog);
            ((Button) dialog.findViewById(R.id.lingji_order_delete)).setOnClickListener(new DeleteConfirmClickListener(this,entity,dialog));
            ((Button) dialog.findViewById(R.id.lingji_order_delete_cancel)).setOnClickListener(new DeleteCancelClickListener(this,dialog));
            dialog.show();
            return;
        }
        if (i == 1) {
            // getImporttype() must not be null, or equals throws. A "score_charge" order is not
            // paid again. It is deleted with the same order_array request as the delete button,
            // with no confirmation step.
            if (entity.getImporttype().equals("score_charge")) {
                Toast.makeText(fragment.getActivity(), R.string.lingji_order_expire, Toast.LENGTH_LONG).show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(0, entity.getOrdersn());
                    jsonObject.put("order_array", jsonArray);
                    String encrypt = CryptoUtils.encrypt(jsonObject.toString());
                    String sign = PaySignUtil.sign(encrypt);
                    if (Logger.enabled) {
                        Logger.debug("jsonArray:" + jsonObject.toString());
                    }
                    // This branch sends through the fragment's requestManager, while the pay
                    // branch below uses the static ApiRequests.
                    this.fragment.requestManager.requestSignedContent(encrypt, sign, new ScoreOrderResponseListener(this.fragment));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject orderJson = new JSONObject();
                    orderJson.put("order_sn", entity.getOrdersn());
                    // The pay body is {"order_sn": ordersn, "pay_id": 1}, and it is encrypted and
                    // then signed like the delete body.
                    orderJson.put("pay_id", 1);
                    String encrypt2 = CryptoUtils.encrypt(orderJson.toString());
                    final String sign2 = PaySignUtil.sign(encrypt2);
                    String productid = entity.getProductid();
                    String serverid = entity.getServerid();
                    String servicecontent = entity.getServicecontent();
                    String ordersn = entity.getOrdersn();
                    JSONObject contentJson = new JSONObject();
                    contentJson.put("productid", productid);
                    contentJson.put("serverid", serverid);
                    contentJson.put("servicecontent", servicecontent);
                    // The fragment keeps the entry's prize id as tradeNo before the request is
                    // sent.
                    this.fragment.tradeNo = entity.getPrizeid();
                    // The product id, server id and service content are saved as Base64-encoded
                    // JSON under the order number. apply() writes this before the request goes
                    // out, and it writes asynchronously.
                    this.fragment.payPreferences.edit().putString(ordersn, Base64Codec.encode(contentJson.toString())).apply();
                    ApiRequests.requestSignedContent(encrypt2, sign2, new AlipayResponseListener(this.fragment));
                    MobclickAgent.onEvent(this.fragment.getActivity(), AnalyticsEventKeys.meNonpayorderAnalyse, AnalyticsEventKeys.labelPayOrder);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        }
    }

}
