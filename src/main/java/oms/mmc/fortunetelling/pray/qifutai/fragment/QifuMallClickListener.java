/*
 * Handles taps on a mall offer: it ignores taps while an exchange is in flight, reports a missing
 * network, and either sends an exchange request for this offer or shows a login prompt. A
 * logged-in user with a nonzero id triggers requestBuyOffer, whose reply goes to
 * ExchangeResultCallback, which reads offerId and fragment back from this listener. The fragment's
 * loaded flag is the shared busy state between the two classes: cleared here before sending and
 * set again in the callback's onFinish.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallCloseListener;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallGoLoginListener;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.NetworkUtil;
import oms.mmc.widget.MMCAlertDialog;

/**
 * 祈福商城点击监听事件
 */
final class QifuMallClickListener implements View.OnClickListener {
    /**
     * Offer this listener was created for; sent with the request and used by the callback to
     * update stored holdings.
     */
    final int offerId;
    final QifuMallFragment fragment;

    QifuMallClickListener(QifuMallFragment fragment, int offerId) {
        this.fragment = fragment;
        this.offerId = offerId;
    }

    @Override
    public final void onClick(View view) {
        // While an exchange is pending loaded is false, so repeated taps are dropped instead of
        // sending duplicate requests.
        if (fragment.loaded) {
            // The network check comes first, so offline taps neither change loaded nor show the
            // login prompt.
            if (!NetworkUtil.isNetworkAvailable(fragment.activity)) {
                Toast.makeText(fragment.activity, fragment.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
            } else {
                // Both a user info object and a nonzero userId are needed; either missing falls
                // through to the login prompt.
                if (fragment.userService.getUserInfo() != null && fragment.userId != 0) {
                    //兑换
                    fragment.loaded = false;
                    ApiRequestsHolder.getInstance();
                    // userId and offerId are sent as strings; the callback gets this listener so
                    // it can read offerId after the reply.
                    ApiRequests.requestBuyOffer("0", fragment.userId + "", String.valueOf(offerId), new ExchangeResultCallback(this));
                } else {
                    //提示登入
                    QifuMallActivity activity = fragment.activity;
                    Dialog detailDialog = fragment.detailDialog;
                    MobclickAgent.onEvent(activity, AnalyticsEventKeys.qifuMallLoginEvent, AnalyticsEventKeys.qifuMallLoginLabel);
                    // The login dialog lives on the activity and is created once, then reused with
                    // fresh content for each prompt.
                    if (activity.loginDialog == null) {
                        activity.loginDialog = new MMCAlertDialog(activity);
                    }
                    activity.loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
                    // Outside taps cannot close it, so the user must use the login or close
                    // button.
                    activity.loginDialog.setCanceledOnTouchOutside(false);
                    Button loginBtn = (Button) activity.loginDialog.findViewById(R.id.lingji_dialog_login);
                    ImageView cancelView = (ImageView) activity.loginDialog.findViewById(R.id.lingji_dialog_cancel);
                    ((TextView) activity.loginDialog.findViewById(R.id.lingji_score_login_text))
                            .setText(activity.getString(R.string.qifu_gongfeng_dialog_text11));
                    // The detail dialog is passed along so the login listener can act on it as
                    // well.
                    loginBtn.setOnClickListener(new QifuMallGoLoginListener(activity, detailDialog));
                    cancelView.setOnClickListener(new QifuMallCloseListener(activity));
                    activity.loginDialog.show();
                }
            }
        }
    }
}
