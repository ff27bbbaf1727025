/*
 * Rebuilds DrawerLayout.SavedState objects from a Parcel and allocates typed arrays of them for
 * Parcelable.
 */
package oms.mmc.app.almanac.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new DrawerLayout.SavedState(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DrawerLayout.SavedState[size];
	}
}
