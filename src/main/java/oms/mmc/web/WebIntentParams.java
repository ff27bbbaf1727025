package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

/**
 * 打开内部浏览器（WebBrowserActivity / 在线测算页）的参数。
 */
public class WebIntentParams implements Parcelable {

	/** 网址 */
	public String url;
	/** 标题，为空时用网页自己的 */
	public String title;
	/** 来源标记 */
	public String sdkName;
	public String appName;
	public String appId;
	/** 渠道 */
	public String channel;
	/** 网页支付的唯一标识，为空时不带渠道、不处理支付结果 */
	public String payId;
	/** 追加到网址上的 channel 参数 */
	public String productChannel;
	public String productId;
	public String[] productIds;
	public String[] serviceIds;

	public boolean loginEnabled;
	public boolean fullScreen;
	public boolean shareEnabled;

	/** 测算用的个人资料 */
	public String name;
	public int gender;
	public long dateTime;
	public String email;

	public int type;
	public String moduleName;
	public int moduleType;
	public String payPoint;
	public String[] localPayPoints;
	public String orderKey;
	public String recordKey;
	/** 恢复订单时用的账号 */
	public String restoreKey;
	public MMCPayController.ServiceContent payContent;

	public WebIntentParams() {
	}

	protected WebIntentParams(Parcel in) {
		url = in.readString();
		title = in.readString();
		sdkName = in.readString();
		appName = in.readString();
		appId = in.readString();
		channel = in.readString();
		payId = in.readString();
		productChannel = in.readString();
		productId = in.readString();
		productIds = in.createStringArray();
		serviceIds = in.createStringArray();
		loginEnabled = in.readByte() != 0;
		fullScreen = in.readByte() != 0;
		shareEnabled = in.readByte() != 0;
		name = in.readString();
		gender = in.readInt();
		dateTime = in.readLong();
		email = in.readString();
		type = in.readInt();
		moduleName = in.readString();
		moduleType = in.readInt();
		payPoint = in.readString();
		localPayPoints = in.createStringArray();
		orderKey = in.readString();
		recordKey = in.readString();
		payContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
		restoreKey = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(title);
		dest.writeString(sdkName);
		dest.writeString(appName);
		dest.writeString(appId);
		dest.writeString(channel);
		dest.writeString(payId);
		dest.writeString(productChannel);
		dest.writeString(productId);
		dest.writeStringArray(productIds);
		dest.writeStringArray(serviceIds);
		dest.writeByte((byte) (loginEnabled ? 1 : 0));
		dest.writeByte((byte) (fullScreen ? 1 : 0));
		dest.writeByte((byte) (shareEnabled ? 1 : 0));
		dest.writeString(name);
		dest.writeInt(gender);
		dest.writeLong(dateTime);
		dest.writeString(email);
		dest.writeInt(type);
		dest.writeString(moduleName);
		dest.writeInt(moduleType);
		dest.writeString(payPoint);
		dest.writeStringArray(localPayPoints);
		dest.writeString(orderKey);
		dest.writeString(recordKey);
		dest.writeParcelable(payContent, flags);
		dest.writeString(restoreKey);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
		@Override
		public WebIntentParams createFromParcel(Parcel in) {
			return new WebIntentParams(in);
		}

		@Override
		public WebIntentParams[] newArray(int size) {
			return new WebIntentParams[size];
		}
	};
}
