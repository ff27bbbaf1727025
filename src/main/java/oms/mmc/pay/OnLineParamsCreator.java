/*
 * Parcelable creator that rebuilds MMCPayOnLineParams from a Parcel through its Parcel constructor
 * and makes typed arrays of it.
 */
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class OnLineParamsCreator implements Parcelable.Creator {
    
    OnLineParamsCreator() {
        super();
    }
    
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new MMCPayOnLineParams(paramParcel);
    }
    
    @Override
    public final Object[] newArray(int paramInt) {
        return new MMCPayOnLineParams[paramInt];
    }
}
