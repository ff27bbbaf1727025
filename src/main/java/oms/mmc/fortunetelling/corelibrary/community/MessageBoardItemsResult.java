/*
 * Turns an ApiResult whose message holds a JSON array into a list of MessgBoardsItem entries
 * through the static fromResponse factory. Any failure (null response, empty message, code other
 * than 1, malformed JSON, or a missing or mistyped key) returns a new instance with code -50,
 * message "Empty Error" and an empty list. On success only items is filled, while code stays 0 and
 * message stays null, so callers tell the cases apart by -50 versus 0.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 留言板结果
 *
 */
public final class MessageBoardItemsResult extends ApiResult {
    public static int defaultCode = -5;
    public List<MessgBoardsItem> items = new ArrayList<MessgBoardsItem>();
    public int code;
    public String message;

    public static MessageBoardItemsResult fromResponse(ApiResult response) {
        MessageBoardItemsResult res;
        if (response == null) {
            res = new MessageBoardItemsResult();
            res.code = -50;
            res.message = "Empty Error";
        } else {
            String json = response.getMessage();
            // The method parses only when the message is non-empty and the upstream code is
            // exactly 1. If either check fails, it returns the error result without touching the
            // JSON.
            if (StringUtils.isEmpty((CharSequence) json) || response.getCode() != 1) {
                res = new MessageBoardItemsResult();
                res.code = -50;
                res.message = "Empty Error";
            } else {
                try {
                    JSONArray jArr = new JSONArray(json);
                    res = new MessageBoardItemsResult();
                    List<MessgBoardsItem> items = new ArrayList<MessgBoardsItem>();
                    for (int i = 0; i < jArr.length(); i++) {
                        // getJSONObject, getString and getLong throw when an element is not an
                        // object or a key is absent, so one bad entry sends the whole response to
                        // the catch block.
                        JSONObject jsonObject = jArr.getJSONObject(i);
                        MessgBoardsItem m = new MessgBoardsItem();
                        m.setImgUrl(jsonObject.getString("imgUrl"));
                        m.setText(jsonObject.getString("text"));
                        m.setCreateAt(jsonObject.getLong("createAt"));
                        m.setUsername(jsonObject.getString("username"));
                        m.setId(jsonObject.getString("id"));
                        m.setIsWeibo(jsonObject.getString("isWeibo"));
                        m.setUserId(jsonObject.getString("userId"));
                        items.add(m);
                    }
                    // The list is attached only after the loop ends, so a partly parsed array
                    // never reaches the caller.
                    res.items = items;
                } catch (Exception e) {
                    e.printStackTrace();
                    res = new MessageBoardItemsResult();
                    res.code = -50;
                    res.message = "Empty Error";
                }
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
