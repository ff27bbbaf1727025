/*
 * Parcelable creator for ServiceContent: it rebuilds an instance from a Parcel and allocates a
 * typed array of the requested size.
 */
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceContentCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new MMCPayController.ServiceContent(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MMCPayController.ServiceContent[size];
	}
}
