/*
 * Describes one selectable payment mode and builds lists of them from a JSON array string. The
 * string either comes from the caller or is taken from one of two string resources, chosen by
 * whether GM pay is enabled. The lists travel between screens through Parcelable, and
 * PayParamsComparator orders them by the isRecommend flag.
 */
package oms.mmc.pay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.util.PayLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式的在线参数
 */
public class MMCPayOnLineParams implements Parcelable {
    public String paymodeId;
    public String paymodeName;
    /**
     * Compared as text: PayParamsComparator treats "1" as recommended and "0" as not.
     */
    public String isRecommend;
    public String recommendString;
    public String description;

    public static List<MMCPayOnLineParams> getDefaultParams(Context context, boolean enableGmPay) {
        String params;
        if (enableGmPay) {
            params = context.getString(R.string.com_velviria_pay_default_online_params_gm);
        } else {
            params = context.getString(R.string.com_velviria_pay_default_online_params);
        }
        return parseParams(params);
    }

    /**
     * Never returns null; empty input gives an empty list. Each element must have all five string
     * keys. The first bad element or missing key stops parsing, and the list keeps the items read
     * before it. For example, if the second of three elements lacks description, the list holds
     * one item.
     */
    public static List<MMCPayOnLineParams> parseParams(String jsonStr) {
        List<MMCPayOnLineParams> list = new LinkedList<MMCPayOnLineParams>();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                JSONObject jo;
                MMCPayOnLineParams onLineParams;
                for (int i = 0; i < array.length(); i++) {
                    jo = array.getJSONObject(i);
                    onLineParams = new MMCPayOnLineParams();
                    onLineParams.paymodeId = jo.getString("paymodeId");
                    onLineParams.isRecommend = jo.getString("isRecommend");
                    onLineParams.paymodeName = jo.getString("paymodeName");
                    onLineParams.recommendString = jo.getString("recommendString");
                    onLineParams.description = jo.getString("description");
                    list.add(onLineParams);
                }
            } catch (JSONException e) {
                PayLog.error("MMCPayOnLineParams"
                        , "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置出错", e);
            }
        } else {
            PayLog.logError("MMCPayOnLineParams"
                    , "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置为空");
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MMCPayOnLineParams={" +
                "paymodeId='" + paymodeId + '\'' +
                ", paymodeName='" + paymodeName + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", recommendString='" + recommendString + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below; changing one without the
        // other swaps values between fields.
        dest.writeString(this.paymodeId);
        dest.writeString(this.paymodeName);
        dest.writeString(this.isRecommend);
        dest.writeString(this.recommendString);
        dest.writeString(this.description);
    }

    public MMCPayOnLineParams() {
    }

    protected MMCPayOnLineParams(Parcel in) {
        this.paymodeId = in.readString();
        this.paymodeName = in.readString();
        this.isRecommend = in.readString();
        this.recommendString = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<MMCPayOnLineParams> CREATOR = new Parcelable.Creator<MMCPayOnLineParams>() {
        @Override
        public MMCPayOnLineParams createFromParcel(Parcel source) {
            return new MMCPayOnLineParams(source);
        }

        @Override
        public MMCPayOnLineParams[] newArray(int size) {
            return new MMCPayOnLineParams[size];
        }
    };
}
