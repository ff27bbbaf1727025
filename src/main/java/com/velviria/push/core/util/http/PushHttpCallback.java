/*
 * Receives a request's response, which can be null; the default does nothing.
 */
package com.velviria.push.core.util.http;

public abstract class PushHttpCallback {

    public void onResponse(PushHttpResponse response) {
    }
}
