/*
 * Handles the HTTP reply to a gift request on the mall gift screen. On success it adds the gifted
 * offerings to the locally stored count, shows a success dialog with share and close actions, and
 * notifies a registered score listener. Result code 21011 opens the score dialog; other failure
 * codes show a toast. A network error closes the request progress dialog and shows a toast, and
 * onRequestFinish runs the screen's post-request step.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpProgress;
import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.MMCAlertDialog;

final class QifuMallGiftRequestCallback implements HttpCallback {
    final QifuMallGiftActivity activity;

    QifuMallGiftRequestCallback(QifuMallGiftActivity activity) {
        this.activity = activity;
    }

    @Override // com.velviria.base.http.HttpCallback
    public final void onRequestFinish() {
        // This post-request step is the same one the success dialog's share and close buttons
        // call.
        QifuMallGiftActivity.afterGiftRequest(activity);
    }

    @Override // com.velviria.base.http.HttpCallback
    public final void onRequestError(HttpError httpError) {
        // Only the progress dialog is closed here; no success dialog is built when the request
        // fails.
        activity.requestDialog.dialog.dismiss();
        Toast.makeText(activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override // com.velviria.base.http.HttpCallback
    public final void onRequestProgress(HttpProgress progress) {
    }

    @Override // com.velviria.base.http.HttpCallback
    public final void onRequestSuccess(Object response) {
        // The response is cast to String, so the client must deliver text. It is parsed before the
        // progress dialog closes.
        ApiResult result = ResponseParser.parseStatus((String) response);
        activity.requestDialog.dialog.dismiss();
        if (result.isSuccess()) {
            MobclickAgent.onEvent(activity, AnalyticsEventKeys.giftEvent, AnalyticsEventKeys.giftSuccessLabel);
            QifuMallGiftActivity giftActivity = activity;
            // add the received offerings to the locally stored count
            UserGongPing storedPing = WishStore.getUserGongPingByOfferId(giftActivity, giftActivity.offerId);
            // A missing record counts as zero: a stored 3 plus an offerCount of 2 saves 5, and
            // with no record 0 plus 2 saves 2.
            int nums = storedPing != null ? storedPing.getNums().intValue() : 0;
            // A new object carrying the offer id and the summed count is passed to
            // saveUserGongPing.
            UserGongPing newPing = new UserGongPing();
            newPing.setOfferid(giftActivity.offerId);
            newPing.setNums(nums + giftActivity.offerCount);
            WishStore.saveUserGongPing(giftActivity, newPing);
            int count = giftActivity.offerCount;
            // The success dialog is created on the first success and reused after that; its
            // content view is set again each time.
            if (giftActivity.successDialog == null) {
                giftActivity.successDialog = new MMCAlertDialog(giftActivity);
            }
            giftActivity.successDialog.setContentView(R.layout.qifutai_score_success_dialog);
            giftActivity.successDialog.setCanceledOnTouchOutside(false);
            // The button with id lingji_dialog_login is relabelled with the confirm text.
            Button confirmButton = (Button) giftActivity.successDialog.findViewById(R.id.lingji_dialog_login);
            confirmButton.setText(R.string.qifu_qingxian_confirm_text);
            ImageView cancelView = (ImageView) giftActivity.successDialog.findViewById(R.id.lingji_dialog_cancel);
            ((TextView) giftActivity.successDialog.findViewById(R.id.lingji_score_login_text))
                    .setText(giftActivity.getString(R.string.qifu_gongfeng_dialog_text12, String.valueOf(count)));
            // Confirm leads to the share listener, which broadcasts the success. The close icon
            // only hides the dialog. Both then run the post-request step.
            confirmButton.setOnClickListener(new QifuMallGiftShareListener(giftActivity));
            cancelView.setOnClickListener(new QifuMallGiftCloseListener(giftActivity));
            giftActivity.successDialog.show();
            // Notifies only when a listener is registered on scoreNotifier.
            if (activity.scoreNotifier.getListener() != null) {
                activity.scoreNotifier.notifyListener();
            }
        } else if (result.getCode() == 21011) {
            // Result code 21011 leads to the score dialog instead of a toast.
            activity.showScoreDialog();
        } else {
            // Any other failure code shows this fixed-text toast.
            Toast.makeText(activity, "\u7248\u672c\u8fc7\u4f4e", Toast.LENGTH_LONG).show();
        }
    }
}
