/*
 * Turns a raw ApiResult whose content is a JSON array into a WishListResult that holds one
 * WishModel per array element. A null result or empty content gives an instance with status -50,
 * content "Empty Error" and no list. A parse failure gives an instance with the default status 0,
 * null content and null wishes. The overriding getters and setters read and write this class's own
 * status and content fields.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WishListResult extends ApiResult {

    private int status;
    private String content;
    /**
     * Filled only by parse, and only when every element parses; an empty JSON array gives an empty
     * list, not null.
     */
    public List<WishModel> wishes;

    public static WishListResult parse(ApiResult result) {

        if (result == null) {
            WishListResult reg = new WishListResult();
            reg.setStatus(-50);
            reg.setContent("Empty Error");
            return reg;
        }
        String string = result.getContent();

        if (StringUtils.isEmpty(string)) {
            WishListResult reg = new WishListResult();
            reg.setStatus(-50);
            reg.setContent("Empty Error");
            return reg;
        }

        WishListResult reg = new WishListResult();
        try {
            // Throws JSONException when the content is not a JSON array, for example a single JSON
            // object, and that lands in the catch below.
            JSONArray json = new JSONArray(string);

            List<WishModel> list = new ArrayList<WishModel>();

            for (int i = 0; i < json.length(); i++) {
                WishModel wishModel = new WishModel();
                JSONObject o = json.getJSONObject(i);

                // getString throws JSONException when a key is absent, so one element missing any
                // of these fifteen keys aborts the parse of the whole array.
                wishModel.setCommentCount(o.getString("commentCount"));
                wishModel.setContent(o.getString("content"));
                wishModel.setDate(o.getString("date"));
                wishModel.setHerName(o.getString("herName"));
                wishModel.setId(o.getString("id"));
                wishModel.setImgUrl(o.getString("imgUrl"));
                wishModel.setImsi(o.getString("imsi"));
                wishModel.setKeyId(o.getString("keyId"));
                wishModel.setMyName(o.getString("myName"));
                wishModel.setRecommend(o.getString("recommend"));
                wishModel.setSource(o.getString("source"));
                wishModel.setTargetUserId(o.getString("targetUserId"));
                wishModel.setUserId(o.getString("userId"));
                wishModel.setVerify(o.getString("verify"));
                wishModel.setVote(o.getString("vote"));


                list.add(wishModel);

            }
            // Assigned only after the loop ends, so a failure partway through leaves wishes null
            // rather than holding the elements read so far.
            reg.wishes = list;
        } catch (JSONException e) {
            // The error is only printed, and reg still has status 0 and null content, so callers
            // can tell this failure from success only by wishes being null.
            e.printStackTrace();
        }

        return reg;

    }


    @Override
    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final String toString() {
        return "RegsiterData [status=" + status + ", content=" + content + "]";
    }

}
