/*
 * Parcelable creator that rebuilds OnLineTransData through its Parcel constructor and creates
 * empty typed arrays of the requested size.
 */
package com.velviria.mmconline.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TransDataCreator implements Parcelable.Creator<OnLineTransData> {
	@Override
	public OnLineTransData createFromParcel(Parcel in) {
		return new OnLineTransData(in);
	}

	@Override
	public OnLineTransData[] newArray(int size) {
		return new OnLineTransData[size];
	}
}
