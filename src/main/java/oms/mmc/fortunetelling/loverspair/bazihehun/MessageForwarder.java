/*
 * Passes a pairing result to the fragment's handler as message 0 carrying the String, so
 * processing continues on that handler's thread.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

/**
 * 请求回调的转发器
 * */
class MessageForwarder implements ResultCallback {
    private BazihehunStartFragment fragment;

    MessageForwarder(BazihehunStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a String, or this cast throws.
        fragment.mHandler.obtainMessage(0, (String) result)
                .sendToTarget();
    }
}
