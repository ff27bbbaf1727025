/*
 * Carries every setting a caller passes to the payment screen: product and user data, which
 * channels are shown, prize data, online order ids and GM SKU lists. startForResult wraps the
 * object in a Bundle under a fixed key and opens the given activity, and the receiving side
 * rebuilds it through Parcelable. The write and read methods must keep the same field order.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import oms.mmc.pay.util.PayLog;

/**
 * 支付参数
 *
 */
public class PayIntentParams implements Parcelable {
    public String username;
    public String userid;
    public String channel;
    public String productId;
    public String serverId;
    /**
     * Sent as a nested Parcelable that carries its own version and content.
     */
    public MMCPayController.ServiceContent serviceContent;
    public float productPrice = 0;
    public String productName;
    public String productContent;
    public boolean isWxPayV3 = false;
    public String prizeId;
    public String prizeRuleId;
    public boolean enablePrize = false;
    /**
     * Updated by PayOrderListener when a payment reports its order id.
     */
    public String orderId;

    public String onLineParamsKey;
    /**
     * The three channel flags default to on, while enableGmPay below defaults to off.
     */
    public boolean enableAliPay = true;
    public boolean enableWxPay = true;
    public boolean enableUnionPay = true;
    public boolean useCustomerProName = false;
    public boolean hiddenPrice = false;
    public boolean useAndroidM = false;
    /**
     * OrderQueryCallback offers a retry only when this is non-empty and orderPlatformId is 1.
     */
    public String onLineOrderId;
    public String onLineServerId;

    // GM支付, 默认不开启
    public boolean enableGmPay = false;
    public String[] consumableSkus = null;
    public String[] nonConsumableSkus = null;
    public String[] subscribedSkus = null;

    /**
     * Defaults to 1, the only value that lets OrderQueryCallback show its retry dialog.
     */
    public int orderPlatformId = 1;

    public static void start(Activity activity, PayIntentParams params) {
        startForResult(activity, params, MMCPayActivity.class);
    }

    public static void startForResult(Activity activity, PayIntentParams params, Class<?> cls) {
        // A null params object throws before any intent is built, so the screen is never opened
        // without data.
        if (params == null) {
            throw new IllegalArgumentException("payIntentParams 不能为null");
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("com_velviria_pay_intent_params", params);
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);

        try {
            // The request code is fixed at 250, and the caller's onActivityResult sees that code.
            // A failure to start is logged and swallowed, so the caller gets neither an error nor
            // a result.
            activity.startActivityForResult(intent, 250);
        } catch (Exception e) {
            PayLog.error("PayIntentParams", "开启支付Activity失败", e);
        }
    }

    public PayIntentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Used for logging. It prints every field, including the SKU arrays through
        // Arrays.toString.
        return "PayIntentParams{" +
                "username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", channel='" + channel + '\'' +
                ", productid='" + productId + '\'' +
                ", serverid='" + serverId + '\'' +
                ", serviceContent=" + serviceContent +
                ", productPrice=" + productPrice +
                ", productName='" + productName + '\'' +
                ", productContent='" + productContent + '\'' +
                ", isWxPayV3=" + isWxPayV3 +
                ", prizeid='" + prizeId + '\'' +
                ", prizeRuldid='" + prizeRuleId + '\'' +
                ", enablePrize=" + enablePrize +
                ", orderId='" + orderId + '\'' +
                ", onLineParamsKey='" + onLineParamsKey + '\'' +
                ", enableAliPay=" + enableAliPay +
                ", enabWxPay=" + enableWxPay +
                ", enabUnionPay=" + enableUnionPay +
                ", useCustomerProName=" + useCustomerProName +
                ", hiddenPrice=" + hiddenPrice +
                ", useAndroidM=" + useAndroidM +
                ", onLineOrderId='" + onLineOrderId + '\'' +
                ", onLineServerId='" + onLineServerId + '\'' +
                ", enabGmPay=" + enableGmPay +
                ", consumableSkus=" + Arrays.toString(consumableSkus) +
                ", nonConsumableSkus=" + Arrays.toString(nonConsumableSkus) +
                ", subscribedSkus=" + Arrays.toString(subscribedSkus) +
                ", orderPlatformid=" + orderPlatformId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.userid);
        dest.writeString(this.channel);
        dest.writeString(this.productId);
        dest.writeString(this.serverId);
        dest.writeParcelable(this.serviceContent, flags);
        dest.writeFloat(this.productPrice);
        dest.writeString(this.productName);
        dest.writeString(this.productContent);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isWxPayV3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.prizeId);
        dest.writeString(this.prizeRuleId);
        dest.writeByte(this.enablePrize ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
        dest.writeString(this.onLineParamsKey);
        dest.writeByte(this.enableAliPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableWxPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableUnionPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useCustomerProName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useAndroidM ? (byte) 1 : (byte) 0);
        dest.writeString(this.onLineOrderId);
        dest.writeString(this.onLineServerId);
        dest.writeByte(this.enableGmPay ? (byte) 1 : (byte) 0);
        // The three SKU arrays are written just before the platform id and read back with
        // createStringArray in the same order.
        dest.writeStringArray(this.consumableSkus);
        dest.writeStringArray(this.nonConsumableSkus);
        dest.writeStringArray(this.subscribedSkus);
        dest.writeInt(this.orderPlatformId);
    }

    /**
     * Reads the same 28 values in the same order writeToParcel writes them. A new field must be
     * added at the same position in both methods.
     */
    protected PayIntentParams(Parcel in) {
        this.username = in.readString();
        this.userid = in.readString();
        this.channel = in.readString();
        this.productId = in.readString();
        this.serverId = in.readString();
        // The class loader of ServiceContent is passed so the nested Parcelable can be re-created.
        this.serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        this.productPrice = in.readFloat();
        this.productName = in.readString();
        this.productContent = in.readString();
        this.isWxPayV3 = in.readByte() != 0;
        this.prizeId = in.readString();
        this.prizeRuleId = in.readString();
        this.enablePrize = in.readByte() != 0;
        this.orderId = in.readString();
        this.onLineParamsKey = in.readString();
        this.enableAliPay = in.readByte() != 0;
        this.enableWxPay = in.readByte() != 0;
        this.enableUnionPay = in.readByte() != 0;
        this.useCustomerProName = in.readByte() != 0;
        this.hiddenPrice = in.readByte() != 0;
        this.useAndroidM = in.readByte() != 0;
        this.onLineOrderId = in.readString();
        this.onLineServerId = in.readString();
        this.enableGmPay = in.readByte() != 0;
        this.consumableSkus = in.createStringArray();
        this.nonConsumableSkus = in.createStringArray();
        this.subscribedSkus = in.createStringArray();
        this.orderPlatformId = in.readInt();
    }

    public static final Parcelable.Creator<PayIntentParams> CREATOR = new Parcelable.Creator<PayIntentParams>() {
        @Override
        public PayIntentParams createFromParcel(Parcel source) {
            return new PayIntentParams(source);
        }

        @Override
        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };
}
