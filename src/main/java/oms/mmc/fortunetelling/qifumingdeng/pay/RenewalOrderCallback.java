/*
 * Turns the server's reply to RenewalPayListener's request into a result for
 * resultCallback.onPayResult. Every path first dismisses and clears the owner's loading dialog; a
 * reply with status "1" is passed on raw, and anything else, including an HTTP error or unparsable
 * text, becomes {status:"0", list_id} built from LampRenewalPayment.listId.
 */
package oms.mmc.fortunetelling.qifumingdeng.pay;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 祈福台续期完成后续处理
 */
final class RenewalOrderCallback implements HttpCallback<String> {

    final LampRenewalPayment owner;

    RenewalOrderCallback(LampRenewalPayment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String strData) {
         {

            owner.loadingDialog.dismiss();
            // Nulling the field lets RenewalPayListener build a new dialog for the next purchase,
            // since it only creates one when the field is null.
            owner.loadingDialog = null;

            try {
                JSONObject object = new JSONObject(strData);
                String status = object.optString("status");
                // optString turns a numeric 1 into "1", so either form matches; a missing status
                // yields an empty string and takes the failure branch.
                if (status.equals("1")) {
                     {
                        owner.resultCallback.onPayResult(strData);
                    }

                } else {

                    JSONObject object2 = new JSONObject();
                    object2.put("status", "0");
                    object2.put("list_id", LampRenewalPayment.listId);
                     {
                        owner.resultCallback.onPayResult(object2.toString());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    JSONObject object2 = new JSONObject();
                    object2.put("status", "0");
                    object2.put("list_id", LampRenewalPayment.listId);
                    owner.resultCallback.onPayResult(object2.toString());
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onError(HttpError error) {
         {
            new StringBuilder("\u66f4\u65b0\u8a02\u55ae\u51fa\u73fe\u7570\u5e38,\u7e7c\u7e8c\u4e0a\u50b3").append(error.message);
            // Like onSuccess, this assumes RenewalPayListener created the dialog before sending
            // the request.
            owner.loadingDialog.dismiss();
            owner.loadingDialog = null;

            try {
                JSONObject object2 = new JSONObject();
                object2.put("status", "0");
                object2.put("list_id", LampRenewalPayment.listId);
                 {
                    owner.resultCallback.onPayResult(object2.toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
