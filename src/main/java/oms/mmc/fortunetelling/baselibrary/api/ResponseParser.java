/*
 * Turns raw HTTP response strings into ApiResult objects, banner ItemDetail lists or a BirthInfo
 * using org.json. Every ApiResult parser except parseStatus first decrypts the body with
 * CryptoUtils when AppSettings reports an overseas setup. AppSettings.init must therefore have
 * run, or getInstance throws a NullPointerException that is not caught here. Each parser catches
 * JSON errors itself and returns a partly or wholly empty object instead of throwing. The
 * ApiResult parsers mark that case with status -50.
 */
package oms.mmc.fortunetelling.baselibrary.api;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.pay.Base64Codec;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.api.model.BirthInfo;
import oms.mmc.fortunetelling.baselibrary.model.ItemDetail;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.security.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    /**
     * Reads status, content and msg from the top-level object. Absent keys give 0 and empty
     * strings through optInt and optString, so a status of 0 can mean either a real 0 or no status
     * key at all.
     */
    public static ApiResult parseResult(String result) {
        ApiResult apiResult = new ApiResult();
        try {
            if (AppSettings.getInstance().isOverseas()) {
                new CryptoUtils();
                result = CryptoUtils.decrypt(result);
            }
            JSONObject responseJSONObject = new JSONObject(result);
            apiResult.setStatus(responseJSONObject.optInt("status"));
            apiResult.setContent(responseJSONObject.optString("content"));
            apiResult.setMessage(responseJSONObject.optString("msg"));
        } catch (JSONException e) {
            // -50 marks a body that could not be parsed as JSON, including decrypted text that is
            // not JSON.
            apiResult.setStatus(-50);
            e.printStackTrace();
        }
        return apiResult;
    }

    /**
     * Works like parseResult but leaves message unset. It re-decodes the string's bytes as UTF-8;
     * those bytes come from the platform default charset, so the text is unchanged when that
     * default is UTF-8.
     */
    public static ApiResult parseResultUtf8(String result) {
        ApiResult apiResult = new ApiResult();
        try {
            if (AppSettings.getInstance().isOverseas()) {
                new CryptoUtils();
                result = CryptoUtils.decrypt(result);
            }
            JSONObject responseJSONObject = new JSONObject(new String(result.getBytes(), Charset.forName("UTF-8")));
            apiResult.setStatus(responseJSONObject.optInt("status"));
            apiResult.setContent(responseJSONObject.optString("content"));
        } catch (JSONException e) {
            apiResult.setStatus(-50);
            e.printStackTrace();
        }
        return apiResult;
    }

    /**
     * Expects content itself to be a JSON object string and keeps only its data field. For
     * example, content {"data":"x"} yields content x. A content that is not an object throws after
     * status was already set, and the catch overwrites that status with -50.
     */
    public static ApiResult parseDataField(String result) {
        ApiResult baseApiResult = new ApiResult();
        try {
            if (AppSettings.getInstance().isOverseas()) {
                new CryptoUtils();
                result = CryptoUtils.decrypt(result);
            }
            JSONObject responseJSONObject = new JSONObject(new String(result.getBytes(), Charset.forName("UTF-8")));
            baseApiResult.setStatus(responseJSONObject.optInt("status"));
            baseApiResult.setContent(new JSONObject(responseJSONObject.optString("content")).optString("data"));
        } catch (JSONException e) {
            baseApiResult.setStatus(-50);
            e.printStackTrace();
        }
        return baseApiResult;
    }

    /**
     * Reads only status and, unlike the other ApiResult parsers, never decrypts, so it expects
     * plain JSON even in the overseas case.
     */
    public static ApiResult parseStatus(String result) {
        ApiResult baseApiResult = new ApiResult();
        try {
            JSONObject responseJSONObject = new JSONObject(new String(result.getBytes(), Charset.forName("UTF-8")));
            baseApiResult.setStatus(responseJSONObject.optInt("status"));
        } catch (JSONException e) {
            baseApiResult.setStatus(-50);
            e.printStackTrace();
        }
        return baseApiResult;
    }

    /**
     * Expects a top-level JSON array of banner objects. If an element is not an object, the loop
     * stops there and returns the items parsed so far. An unparsable string gives an empty list.
     */
    public static List<ItemDetail> parseBannerList(String result) {
        List<ItemDetail> list = new ArrayList<>();
        try {
            JSONArray jSONArray = new JSONArray(result);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ItemDetail itemDetail = new ItemDetail();
                itemDetail.title = jSONObject.optString("title");
                itemDetail.picUrl = jSONObject.optString("picurl");
                itemDetail.linkUrl = jSONObject.optString("linkurl");
                itemDetail.width = jSONObject.optInt("width");
                itemDetail.height = jSONObject.optInt("height");
                list.add(itemDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Decodes the input (Base64 of a pay ServiceContent {version, content}) before parsing; any failure returns an empty BirthInfo with
     * unset fields.
     */
    public static BirthInfo parseBirthInfo(String str) {
        BirthInfo birthInfoo = new BirthInfo();
        try {
            JSONObject responseJSONObject1 = new JSONObject(new String(Base64Codec.decode(str), "UTF-8"));
            // getString makes a missing content key throw at once; the nested content is itself a
            // JSON string that is parsed a second time.
            JSONObject responseJSONObject2 = new JSONObject(responseJSONObject1.getString("content"));
            birthInfoo.name = responseJSONObject2.optString("name");
            birthInfoo.gender = responseJSONObject2.optString("gender");
            birthInfoo.date = responseJSONObject2.optString("date");
            birthInfoo.isUnknownTime = responseJSONObject2.optBoolean("isUnknownTime");
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthInfoo;
    }
}
