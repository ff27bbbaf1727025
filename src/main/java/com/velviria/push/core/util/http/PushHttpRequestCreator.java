/*
 * Parcelable creator for PushHttpRequest. It rebuilds a request through the Parcel constructor and
 * allocates typed arrays.
 */
package com.velviria.push.core.util.http;

import android.os.Parcel;
import android.os.Parcelable;

final class PushHttpRequestCreator implements Parcelable.Creator<PushHttpRequest> {

    @Override
    public PushHttpRequest createFromParcel(Parcel source) {
        return new PushHttpRequest(source);
    }

    @Override
    public PushHttpRequest[] newArray(int size) {
        return new PushHttpRequest[size];
    }
}
