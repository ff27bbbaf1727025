/*
 * Handles the server reply to the pay request that OrderItemActionListener sends for ordinary
 * orders. On status 1 it decrypts the "content" field of the reply data and parses the result as
 * JSON. It reads "alipaycontent" and "orderid" from that JSON, stores the order id on the fragment
 * and opens the payment dialog with both values. A network error shows a toast, and any other
 * status is ignored.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.Logger;

import java.io.IOException;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.security.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlipayResponseListener extends NoopHttpCallback {

    final OrdernoPayFragment fragment;

    public AlipayResponseListener(OrdernoPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(HttpError errorResponse) {
        Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_netword_unusual, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(String rs) {
        ApiResult result = ResponseParser.parseResult(rs);
        // Only status 1 is handled. Every other status is dropped with no message to the user.
        if (result.getStatus() == 1) {
            try {
                // The reply data must be a JSON object whose "content" string is encrypted. The
                // decrypted bytes are read as UTF-8 JSON.
                byte[] bytesToDecrypt = CryptoUtils.decryptToBytes(new JSONObject(result.getData()).getString("content"));
                String aliPayOrderNo = new String(bytesToDecrypt, "UTF-8");
                JSONObject jsonObject = new JSONObject(aliPayOrderNo);
                aliPayOrderNo = jsonObject.getString("alipaycontent");
                String orderid = jsonObject.getString("orderid");
                // The order id is stored on the fragment before the dialog opens.
                this.fragment.orderNumber = orderid;
                Logger.info("result", "orderid:  " + orderid + "   alipaycontent:" + aliPayOrderNo);
                this.fragment.showPayDialog(orderid, aliPayOrderNo);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

}
