/*
 * Result of an HTTP call as HttpUtils fills it in: the URL used, the body text, header lists and
 * status code. As a Parcelable it writes and reads url, body, headers and status, in that order.
 */
package com.velviria.push.core.util.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushHttpResponse implements Parcelable {
    public String url;
    public String body;
    public Map<String, List<String>> headers;
    /**
     * -1 means no complete response was read, as after a connection error or a failed body read.
     */
    public int statusCode = -1;

    private PushHttpResponse(String url) {
        this.url = url;
        this.headers = new HashMap<String, List<String>>();
    }

    public PushHttpResponse() {
        this("");
    }

    protected PushHttpResponse(Parcel in) {
        url = in.readString();
        body = in.readString();

        int headerCount = in.readInt();
        headers = new HashMap<String, List<String>>(headerCount);
        for (int i = 0; i < headerCount; i++) {
            String name = in.readString();
            ArrayList<String> value = in.createStringArrayList();
            headers.put(name, value);
        }
        statusCode = in.readInt();
    }

    public final boolean isSuccess() {
        // Only 200 counts, so 201 or 204 return false.
        return statusCode == HttpURLConnection.HTTP_OK;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(body);

        // Each header is written as its name followed by its value list, which the Parcel
        // constructor reads back with createStringArrayList.
        dest.writeInt(headers.size());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeInt(statusCode);
    }

    public static final Creator<PushHttpResponse> CREATOR = new PushHttpResponseCreator();
}
