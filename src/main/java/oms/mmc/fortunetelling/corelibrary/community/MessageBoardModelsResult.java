/*
 * Builds a list of MessgBoardsModel entries from the JSON array carried in an ApiResult's message,
 * via the static fromResponse factory. It follows the same pattern as the message-board item
 * parser: a null response, an empty message, a code other than 1, or any parse exception yields
 * code -50, "Empty Error" and no items. A successful parse leaves code at 0 and message at null.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 留言板结果
 *
 */
public final class MessageBoardModelsResult extends ApiResult {
    public static int defaultCode = -5;
    public List<MessgBoardsModel> items = new ArrayList<MessgBoardsModel>();
    public int code;
    public String message;

    public static MessageBoardModelsResult fromResponse(ApiResult response) {
        MessageBoardModelsResult res;
        if (response == null) {
            res = new MessageBoardModelsResult();
            res.code = -50;
            res.message = "Empty Error";
        } else {
            String json = response.getMessage();
            // Both conditions guard the parse. The upstream code must be exactly 1 and the message
            // must be non-empty, otherwise no JSON is read.
            if (StringUtils.isEmpty((CharSequence) json) || response.getCode() != 1) {
                res = new MessageBoardModelsResult();
                res.code = -50;
                res.message = "Empty Error";
            } else {
                try {
                    JSONArray jArr = new JSONArray(json);
                    res = new MessageBoardModelsResult();
                    List<MessgBoardsModel> items = new ArrayList<MessgBoardsModel>();
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jsonObject = jArr.getJSONObject(i);
                        MessgBoardsModel m = new MessgBoardsModel();
                        // The JSON key is "imgUrl" but the setter is setImgurl. commentCount is
                        // read as a string here, not a number.
                        m.setImgurl(jsonObject.getString("imgUrl"));
                        m.setCommentCount(jsonObject.getString("commentCount"));
                        m.setText(jsonObject.getString("text"));
                        // createAt must be a number that fits getLong. A missing or non-numeric
                        // value throws, and every entry parsed so far is dropped in the catch
                        // block.
                        m.setCreateAt(jsonObject.getLong("createAt"));
                        m.setName(jsonObject.getString("name"));
                        m.setId(jsonObject.getString("id"));
                        m.setTargetUserId(jsonObject.getString("targetUserId"));
                        m.setUserId(jsonObject.getString("userId"));
                        items.add(m);
                    }
                    // The list is assigned only after every element parsed, so a failure partway
                    // through never exposes a partial list.
                    res.items = items;
                } catch (Exception e) {
                    e.printStackTrace();
                    res = new MessageBoardModelsResult();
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
