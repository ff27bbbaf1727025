package com.velviria.mmconline.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an online reading screen is opened for: the reading type (1–12, see BannerIds) and the
 * chosen person's id. Sent between screens as the "ext_data" extra.
 */
public final class OnLineTransData implements Parcelable {

	public static final Parcelable.Creator<OnLineTransData> CREATOR = new TransDataCreator();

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
