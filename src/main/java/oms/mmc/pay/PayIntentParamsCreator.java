/*
 * Parcelable creator that rebuilds PayIntentParams from a Parcel through its Parcel constructor
 * and makes typed arrays of it.
 */
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class PayIntentParamsCreator implements Parcelable.Creator {
    
    PayIntentParamsCreator() {
        super();
    }
    
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new PayIntentParams(paramParcel);
    }
    
    @Override
    public final Object[] newArray(int paramInt) {
        return new PayIntentParams[paramInt];
    }
}
