/*
 * Handles the confirm button of the delete-order dialog. It wraps the order number in a JSON body,
 * encrypts and signs that body, and sends both through the fragment's request manager. A
 * ScoreOrderResponseListener handles the reply and reloads the list when the reply succeeds. An
 * analytics event is then logged, and the dialog always closes.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.View;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.security.CryptoUtils;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.widget.MMCAlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DeleteConfirmClickListener implements View.OnClickListener {

    final OrderItemActionListener itemListener;
    final GetOrderEntity.DataEntity entity;
    final MMCAlertDialog dialog;

    DeleteConfirmClickListener(OrderItemActionListener itemListener, GetOrderEntity.DataEntity entity, MMCAlertDialog dialog) {
        this.itemListener = itemListener;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Setting index 0 on the empty array gives a single-element body, for example
            // {"order_array":["<ordersn>"]}.
            jsonArray.put(0, entity.getOrdersn());
            jsonObject.put("order_array", jsonArray);
            String encrypt = CryptoUtils.encrypt(jsonObject.toString());
            // The signature covers the encrypted text, not the plain JSON, and the two are sent
            // together.
            String sign = PaySignUtil.sign(encrypt);
            if (Logger.enabled) {
                Logger.debug("jsonArray:" + jsonObject.toString());
            }
            this.itemListener.fragment.requestManager.requestSignedContent(encrypt, sign, new ScoreOrderResponseListener(this.itemListener.fragment));
            // The analytics event is recorded only when the request was built. A JSONException
            // skips both the request and the event.
            MobclickAgent.onEvent(this.itemListener.fragment.getActivity(), AnalyticsEventKeys.meNonpayorderAnalyse, AnalyticsEventKeys.labelDeleteOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog closes whether or not the request was sent.
        dialog.dismiss();
    }

}
