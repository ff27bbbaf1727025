/*
 * Maps the JSON array inside an ApiResult's message to WishCommItem entries through fromResponse.
 * It checks the upstream code first and then the message, returning early on a null response or a
 * code other than 1. On success it keeps the upstream code (1) and the raw JSON text as this
 * result's code and message. An empty message or any parse exception yields code -50 and "Empty
 * Error".
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.WishCommItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WishCommentsResult extends ApiResult {
    public List<WishCommItem> items = new ArrayList<WishCommItem>();
    public int code;
    public String message;

    public static WishCommentsResult fromResponse(ApiResult response) {
        WishCommentsResult res;
        if (response == null) {
            res = new WishCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
            return res;
        }
        // Any code other than exactly 1 is rejected before the message is inspected.
        if (response.getCode() != 1) {
            res = new WishCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
            return res;
        }
        String messagetmp = response.getMessage();

        if (StringUtils.isEmpty((CharSequence) messagetmp)) {
            res = new WishCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(messagetmp);
                res = new WishCommentsResult();
                // The stored message is the raw JSON text, not a status string.
                res.message = response.getMessage();
                res.code = response.getCode();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    WishCommItem item = new WishCommItem();
                    item.setId(jsonObject.getString("id"));
                    // Every field here, including createAt and isWeibo, is read with getString.
                    // This differs from TopicCommentsResult, which reads them as long and int.
                    item.setCreateAt(jsonObject.getString("createAt"));
                    item.setImgUrl(jsonObject.getString("imgUrl"));
                    item.setWishID(jsonObject.getString("wishId"));
                    item.setName(jsonObject.getString("name"));
                    item.setText(jsonObject.getString("text"));
                    item.setUserId(jsonObject.getString("userId"));
                    item.setIsWeibo(jsonObject.getString("isWeibo"));
                    // Items are added directly to res.items. An exception on a later element
                    // replaces res, so the items added before it are lost.
                    res.items.add(item);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                res = new WishCommentsResult();
                res.message = "Empty Error";
                res.code = -50;
            }
        }
        return res;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
