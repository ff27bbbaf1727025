/*
 * Parcelable creator that rebuilds BaoKuAppInfo objects from a Parcel and allocates BaoKuAppInfo
 * arrays of a requested size.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.os.Parcel;
import android.os.Parcelable;

final class BaoKuAppInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new BaoKuAppInfo(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BaoKuAppInfo[size];
	}
}
