/*
 * Handles the server reply to an offer exchange started by QifuMallClickListener, reading the
 * offer id and fragment through that listener. A successful reply adds the offer's item count to
 * the locally stored user holdings, refreshes the list and user info, and closes the detail
 * dialog. Result code 21011 shows a tips dialog whose buttons either cancel or go to the user's
 * score page, and other failures show a network toast. onFinish clears the fragment's busy state
 * so another exchange can start.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * Holds the click listener rather than copying its fields, so offerId and fragment are read when
 * the reply arrives.
 */
final class ExchangeResultCallback implements HttpCallback {
    final QifuMallClickListener parent;

    ExchangeResultCallback(QifuMallClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onFinish() {
        // Sets loaded back to true after QifuMallClickListener set it to false before sending, so
        // the mall buttons accept taps again.
        parent.fragment.loaded = true;
    }

    @Override
    public final void onSuccess(Object response) {
        // The raw response is cast to String before parsing, so the request must deliver its body
        // as text.
        ApiResult result = ResponseParser.parseStatus((String) response);
        if (result.isSuccess()) {  //兑换成功
            MobclickAgent.onEvent(parent.fragment.activity, AnalyticsEventKeys.qifutaiMall, AnalyticsEventKeys.qifutaiMallExchangeSuccess);
            QifuMallFragment fragment = parent.fragment;
            int offerId = parent.offerId;
            // Both lookups use the same offerId: one for the offer's definition and pack size, one
            // for what the user already owns.
            GongPing gongPing = WishStore.getGongPing(fragment.activity, offerId);
            UserGongPing userGongPing = WishStore.getUserGongPingByOfferId(fragment.activity, offerId);
            // A user with no stored record for this offer counts as owning zero.
            int ownedNums = userGongPing != null ? userGongPing.getNums().intValue() : 0;
            if (gongPing != null) {
                UserGongPing updated = new UserGongPing();
                updated.setOfferid(offerId);
                // New total is owned plus pack size: owning 2 of an offer whose pack gives 5
                // stores 7.
                updated.setNums(ownedNums + gongPing.getNums().intValue());
                WishStore.saveUserGongPing(fragment.activity, updated);
                // Only redrawn when the offer definition was found, since nothing was saved
                // otherwise.
                fragment.adapter.notifyDataSetChanged();
            }
            Toast.makeText(parent.fragment.activity, R.string.qifu_qingxian_duihuan_success, Toast.LENGTH_SHORT).show();
            //更新虔诚值成功，重新获取
            if (parent.fragment.userService.getUserInfo() != null)
                parent.fragment.userService.refreshUserInfo();
            //关闭详情页面
            parent.fragment.detailDialog.dismiss();
        } else if (result.getCode() == 21011) {      //虔诚值不足
            // The dialog is created once and kept on the fragment, so later insufficient-score
            // replies reuse it and only reset its content.
            if (parent.fragment.dialog == null) {
                parent.fragment.dialog = new Dialog(parent.fragment.activity, R.style.qifu_xian_dialog);
            }
            // Content is set again each time, which recreates the buttons, so their listeners are
            // attached again below.
            parent.fragment.dialog.setContentView(R.layout.qifu_get_score_tips_dialog);
            Button cancelBtn = (Button) parent.fragment.dialog.findViewById(R.id.qifutai_score_cancelBtn);
            Button confirmBtn = (Button) parent.fragment.dialog.findViewById(R.id.qifutai_score_confirmBtn);
            cancelBtn.setOnClickListener(new CancelDialogListener(parent.fragment));
            // The confirm listener dismisses both this dialog and the detail dialog after opening
            // the score page.
            confirmBtn.setOnClickListener(new GoUserScoreListener(parent.fragment));
            parent.fragment.dialog.show();
        } else {  //兑换失败
            // Any other code, including ones the parser reports as failures, gets the same generic
            // network message.
            Toast.makeText(parent.fragment.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(HttpError error) {
        // Transport errors show the same message as an unsuccessful reply.
        Toast.makeText(parent.fragment.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    /**
     * Left empty; the outcome is handled in onSuccess and onError.
     */
    @Override
    public final void onResponse(HttpResponse response) {

    }
}
