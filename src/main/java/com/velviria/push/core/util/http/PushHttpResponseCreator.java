/*
 * Parcelable creator for PushHttpResponse. It rebuilds a response through the Parcel constructor
 * and allocates typed arrays.
 */
package com.velviria.push.core.util.http;

import android.os.Parcel;
import android.os.Parcelable;

final class PushHttpResponseCreator implements Parcelable.Creator<PushHttpResponse> {

    @Override
    public PushHttpResponse createFromParcel(Parcel in) {
        return new PushHttpResponse(in);
    }

    @Override
    public PushHttpResponse[] newArray(int size) {
        return new PushHttpResponse[size];
    }
}
