/*
 * Converts an ApiResult whose message is a JSON array into TopicListItemCommItem entries through
 * fromResponse. Unlike the message-board parsers, it checks the upstream code before the message,
 * using early returns. On success it copies the upstream code (always 1 here) and the raw JSON
 * text into the result, so success can be checked as code 1. Every failure path returns code -50
 * with "Empty Error" and an empty list.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItemCommItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopicCommentsResult extends ApiResult {
    public List<TopicListItemCommItem> items = new ArrayList<TopicListItemCommItem>();
    public int code;
    public String message;

    public static TopicCommentsResult fromResponse(ApiResult response) {
        TopicCommentsResult res;
        if (response == null) {
            res = new TopicCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
            return res;
        }
        // Any code other than exactly 1 is treated as failure, even when the message holds valid
        // JSON.
        if (response.getCode() != 1) {
            res = new TopicCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
            return res;
        }
        String messagetmp = response.getMessage();

        if (StringUtils.isEmpty((CharSequence) messagetmp)) {
            res = new TopicCommentsResult();
            res.message = "Empty Error";
            res.code = -50;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(messagetmp);
                res = new TopicCommentsResult();
                // The result's message becomes the raw JSON string itself, not a readable status
                // text.
                res.message = response.getMessage();
                res.code = response.getCode();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TopicListItemCommItem item = new TopicListItemCommItem();
                    // id and messageId are read as longs and createAt as a long. Any missing or
                    // non-numeric value throws into the catch block.
                    item.setId(jsonObject.getLong("id"));
                    item.setCreateAt(jsonObject.getLong("createAt"));
                    item.setImgUrl(jsonObject.getString("imgUrl"));
                    item.setMessageId(jsonObject.getLong("messageId"));
                    item.setName(jsonObject.getString("name"));
                    item.setText(jsonObject.getString("text"));
                    item.setUserId(jsonObject.getString("userId"));
                    // isWeibo must be an integer. A value of 1 gives true and any other integer
                    // gives false.
                    item.setWeibo(jsonObject.getInt("isWeibo") == 1 ? true : false);
                    // Items go straight into res.items. If a later element throws, res is replaced
                    // by a fresh error instance, so the partly filled list is discarded.
                    res.items.add(item);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                res = new TopicCommentsResult();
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
