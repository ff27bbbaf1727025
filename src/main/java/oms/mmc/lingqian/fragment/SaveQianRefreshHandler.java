/*
 * Callback for the handleScore request made after a successful save; it ignores its argument and
 * calls ResultFragment.refreshUserIfLogin on the fragment held by the response handler's dialog
 * listener.
 */
package oms.mmc.lingqian.fragment;

import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;

/**
 * 提交签文服务器应答后，刷新灵圆
 */
final class SaveQianRefreshHandler implements ResultCallback {
    final SaveQianResponseHandler responseHandler;

    SaveQianRefreshHandler(SaveQianResponseHandler handler) {
        responseHandler = handler;
    }

    @Override
    public final void onResult(Object unused) {
        ResultFragment.refreshUserIfLogin(responseHandler.dialogListener.fragment);
    }

}
