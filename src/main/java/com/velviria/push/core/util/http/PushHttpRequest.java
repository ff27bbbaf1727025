/*
 * Describes one HTTP call for HttpUtils: the URL, connect and read timeouts in milliseconds, query
 * or form params, and request headers. Being Parcelable, it can travel inside an Intent or Bundle.
 * The Parcel constructor reads fields back in the same order writeToParcel writes them.
 */
package com.velviria.push.core.util.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PushHttpRequest implements Parcelable {
    public String url;
    public int connectTimeout;
    public int readTimeout;
    public Map<String, String> params;
    public Map<String, String> headers;

    public PushHttpRequest(String url) {
        this.url = url;
        // Both timeouts default to 20 seconds. A negative value makes HttpUtils keep the
        // connection's own setting.
        this.connectTimeout = 20 * 1000;
        this.readTimeout = 20 * 1000;

        this.params = new HashMap<String, String>();
        this.headers = new HashMap<String, String>();
    }

    protected PushHttpRequest(Parcel in) {
        url = in.readString();
        connectTimeout = in.readInt();
        readTimeout = in.readInt();

        // Each map is read as a count followed by that many name/value pairs, matching
        // writeToParcel. Changing the order on one side only corrupts every field after it.
        int paramCount = in.readInt();
        params = new HashMap<String, String>(paramCount);
        for (int i = 0; i < paramCount; i++) {
            String name = in.readString();
            String value = in.readString();
            params.put(name, value);
        }

        int headerCount = in.readInt();
        headers = new HashMap<String, String>(headerCount);
        for (int i = 0; i < headerCount; i++) {
            String name = in.readString();
            String value = in.readString();
            headers.put(name, value);
        }
    }

    public final void addParam(String key, String value) {
        // A repeated key replaces its earlier value, so each param name is sent once.
        params.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);

        // Both maps must be non-null here, since their sizes are read directly.
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        dest.writeInt(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<PushHttpRequest> CREATOR = new PushHttpRequestCreator();
}
