/*
 * Replaces the locally stored pays with those in the user's lamp-list response. After parsing, it
 * deletes each pay returned by getAllPays by its order id. It then builds a PayModel for every
 * "content" entry and either saves it or copies it onto the record already stored under the same
 * order id. A Wish is also saved for entries with a non-empty "wish_content". Time fields are
 * multiplied by 1000 on the way in. JSON errors are printed, and onFailure only builds a message.
 */
package oms.mmc.fortunetelling.qifumingdeng;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import java.util.List;

import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayRepository;
import oms.mmc.fortunetelling.qifumingdeng.database.WishRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PayListCallback implements HttpCallback {
    @Override
    public final void onSuccess(Object o) {
        JSONObject jsonObject;
        String responses = (String) o;
        // All local pays are deleted only after the response has parsed and holds a "content"
        // array, so a bad response leaves the local records untouched.
        try {
            jsonObject = new JSONObject(responses);
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            if (jsonArray == null) {
                return;
            }
            // getAllPays may return null, which is treated as nothing to delete.
            List<PayModel> allPays = PayRepository.getAllPays();
            if (allPays != null) {
                for (int i = 0; i < allPays.size(); i++) {
                    PayRepository.deletePay(allPays.get(i).orderId);
                }
            }
            // An empty array stores nothing; a missing "content" array returns above.
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    PayModel payModel = new PayModel();
                    payModel.lampId = json.optString("lamp_id");
                    payModel.userId = json.optString("user_id");
                    payModel.orderId = json.optString("list_id");
                    payModel.deviceId = json.optString("device_id");
                    // The long literal keeps the product in long range. For example, 1500000000
                    // becomes 1500000000000, which would overflow an int.
                    payModel.createTime = json.optLong("create_time") * 1000L;
                    payModel.beginTime = json.optLong("begin_time") * 1000L;
                    payModel.endTime = json.optLong("end_time") * 1000L;
                    // Only the exact string "1" marks the pay as used; any other value, including
                    // a missing key, gives false.
                    payModel.isUsed = json.optString("inuse").equals("1");
                    payModel.gfXian = json.optString("god_name");

                    // When a record with this order id already exists, its fields are overwritten,
                    // so the same list_id never yields a second saved model.
                    PayModel pay = PayRepository.getPayByOrderId(payModel.orderId);
                    if (pay == null) {
                        payModel.save();
                    } else {
                        pay.userId = payModel.userId;
                        pay.deviceId = payModel.deviceId;
                        pay.lampId = payModel.lampId;
                        pay.beginTime = payModel.beginTime;
                        pay.createTime = payModel.createTime;
                        pay.endTime = payModel.endTime;
                        pay.isUsed = payModel.isUsed;
                        pay.gfXian = payModel.gfXian;
                        pay.save();
                    }

                    String wish_content = json.optString("wish_content");
                    // optString returns "" rather than null for a missing key, so the equals check
                    // is what skips entries without a wish.
                    if (wish_content != null && !wish_content.equals("")) {
                        Wish wish = new Wish();
                        wish.setWishPersonName(json.optString("wish_name"));
                        wish.setWishPersonSex(json.optInt("wish_sex"));
                        wish.setWishPersonBirthday(json.optLong("wish_birthday"));
                        wish.setWishAddress(json.optString("wish_address"));
                        wish.setWishFor(json.optString("wish_bless"));
                        wish.setWish(json.optString("wish_content"));
                        wish.setLunar(json.optBoolean("wish_islunar"));
                        wish.setOrderId(json.optString("list_id"));
                        // The wish is keyed by list_id, the same value stored as the pay's
                        // orderId, which links the two records.
                        WishRepository.saveWish(wish, json.optString("list_id"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(HttpError error) {
        new StringBuilder()
                .append("请求失败，错误：")
                .append(error.message);
    }
}
