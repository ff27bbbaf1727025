/*
 * Runs one HttpUtils call on an AsyncTask worker thread and delivers the response to the callback
 * on the main thread.
 */
package com.velviria.push.core.util.http;

import android.os.AsyncTask;

public final class PushHttpTask extends AsyncTask<PushHttpRequest, Void, PushHttpResponse> {

    private PushHttpCallback callback;
    private int type;

    public PushHttpTask(int type, PushHttpCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected PushHttpResponse doInBackground(PushHttpRequest... params) {
        PushHttpResponse pushHttpResponse = null;
        if (params != null && params.length > 0) {
            PushHttpRequest pushHttpRequest = params[0];

            // Type 2 sends POST; 0, 1 and any other value send GET. Only the first request passed
            // to execute is used.
            switch (type) {
                case 2:
                    pushHttpResponse = HttpUtils.post(pushHttpRequest);
                    break;

                case 1:
                case 0:
                default:
                    pushHttpResponse = HttpUtils.get(pushHttpRequest);
                    break;
            }
        }

        // Null when execute was given no request, and onPostExecute still passes that null to the
        // callback.
        return pushHttpResponse;
    }

    @Override
    protected void onPostExecute(PushHttpResponse pushHttpResponse) {
        if (callback != null) {
            callback.onResponse(pushHttpResponse);
        }
    }
}
