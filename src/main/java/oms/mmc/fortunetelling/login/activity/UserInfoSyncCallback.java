/*
 * Handles the reply to the login request sent by UserInfoSyncReceiver. On code 1, while the user
 * info screen is open, it refreshes the user manager, broadcasts lingji_userdata_change and shows
 * the points-added toast. Other codes are ignored, and a network error shows a toast.
 */
package oms.mmc.fortunetelling.login.activity;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 同步登录的回调
 * 刷新userManager并发送一条广播
 */
final class UserInfoSyncCallback implements HttpCallback {
    final UserInfoSyncReceiver receiver;

    UserInfoSyncCallback(UserInfoSyncReceiver userInfoSyncReceiver) {
        this.receiver = userInfoSyncReceiver;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes a string result; the isFinishing check keeps a closing screen from
        // being updated.
        if (ResponseParser.parseResult((String) result).getCode() == 1
                && !this.receiver.activity.isFinishing()) {
            this.receiver.activity.manager.refresh();
            BroadcastHelper.sendBroadcast(this.receiver.activity,
                    "lingji_userdata_change");
            this.receiver.activity.showToast(R.string.lingji_addscroce_userinfo);
        }
    }

    @Override
    public final void onError(HttpError error) {
        // This toast is shown even while the activity is finishing, unlike the success path.
        Toast.makeText(this.receiver.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
    }
}
