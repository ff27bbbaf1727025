/*
 * Parses an ApiResult carrying a JSON array of topics into TopicListItem objects through
 * fromResponse. The JSON key names are kept in public static fields and read on every parse. A
 * null response, an empty message, a code other than 1, or any exception while reading the array
 * yields code -50, "Empty Error" and an empty list. A successful parse fills only items and leaves
 * code 0 and message null.
 */
package oms.mmc.fortunetelling.corelibrary.community;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopicListResult extends ApiResult {
    /**
     * These key fields are static and not final, so reassigning one changes which key every later
     * fromResponse call reads across the whole process.
     */
    public static String headUrlKey = "imgUrl";
    public static String contentKey = "content";
    public static String packageNameKey = "packageName";
    public static String pluginNameKey = "pluginName";
    public static String oidKey = "oid";
    public static String nameKey = "name";
    public static String userIdKey = "userId";
    public static String commentCountKey = "commentCount";
    public static String dateKey = "date";
    public static String isWeiboKey = "isWeibo";
    public static String sexKey = "sex";
    public static String isShowImgKey = "isshowImg";
    public static int defaultCode = -5;
    public List<TopicListItem> items = new ArrayList<TopicListItem>();
    public int code;
    public String message;

    public static TopicListResult fromResponse(ApiResult response) {
        TopicListResult res;
        if (response == null) {
            res = new TopicListResult();
            res.code = -50;
            res.message = "Empty Error";
        } else {
            String json = response.getMessage();
            // The method needs both a non-empty message and an upstream code of exactly 1 before
            // it tries to parse.
            if (StringUtils.isEmpty((CharSequence) json) || response.getCode() != 1) {
                res = new TopicListResult();
                res.code = -50;
                res.message = "Empty Error";
            } else {
                try {
                    JSONArray jArr = new JSONArray(json);
                    res = new TopicListResult();
                    List<TopicListItem> items = new ArrayList<TopicListItem>();
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jsonObject = jArr.getJSONObject(i);
                        TopicListItem item = new TopicListItem();
                        item.setHeadUrl(jsonObject.getString(headUrlKey));
                        // commentCount, isshowImg and isWeibo are read as ints, and date and oid
                        // as longs. Any of them missing or non-numeric throws, and the whole
                        // response becomes the error result.
                        item.setComments(jsonObject.getInt(commentCountKey));
                        item.setContent(jsonObject.getString(contentKey));
                        // The value read under "date" goes into setDateTime, so the key name and
                        // the setter name differ.
                        item.setDateTime(jsonObject.getLong(dateKey));
                        item.setName(jsonObject.getString(nameKey));
                        item.setOid(jsonObject.getLong(oidKey));
                        item.setUserId(jsonObject.getString(userIdKey));
                        item.setPackageName(jsonObject.getString(packageNameKey));
                        item.setPluginName(jsonObject.getString(pluginNameKey));
                        item.setSex(jsonObject.getString(sexKey));
                        item.setIsShowImg(jsonObject.getInt(isShowImgKey));
                        item.setWeibo(jsonObject.getInt(isWeiboKey));
                        items.add(item);
                    }
                    // The list is assigned only once the loop completes, so callers never see a
                    // partly parsed topic list.
                    res.items = items;
                } catch (Exception e) {
                    e.printStackTrace();
                    res = new TopicListResult();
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
