package com.velviria.mmconline.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页传给详情页的数据: 测算类型(1..12, 见 BannerIds)和选中的用户id
 */
public final class OnLineTransData implements Parcelable {

	public static final Parcelable.Creator CREATOR = new TransDataCreator();

	public int type;

	public String userId;

	public OnLineTransData() {
	}

	OnLineTransData(Parcel in) {
		type = in.readInt();
		userId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(userId);
	}
}
