/*
 * Handles the server reply to a request that credits score for one paid order.
 * ScoreChargeFragment.onResume and ScorePayCallback create one of these for each order. On a
 * successful reply it marks the stored order as status 2 and adds the score to the fragment's
 * total and label. It then shows a toast and refreshes the user info.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.corelibrary.R;

final class AddScoreListener implements HttpCallback {

    final ScoreChargeFragment fragment;
    /**
     * Identify the order to mark as credited and the amount to add on success.
     */
    private String orderId;
    private int score;

    public AddScoreListener(ScoreChargeFragment fragment, String orderId, int score) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.score = score;
    }

    @Override
    public void onStart() {
        if (fragment.loadingDialog != null) {
            fragment.showLoading(false);
        }
    }

    @Override
    public void onFailure(HttpError error) {
    }

    @Override
    public void onHttpResponse(HttpResponse result) {
        new StringBuilder().append("AddScoreListener-httpResponse-").append(result.toString());
    }

    @Override
    public void onSuccess(Object resultStr) {
        // The reply must be a String, because it is cast before parsing; a reply that does not
        // parse as success changes nothing.
        if (ResponseParser.parseResult((String) resultStr).isSuccess()) {
            ScoreOrder order = LocalDataStore.getScoreOrder(orderId);
            // If no local record exists, that step is skipped, but the score is still added to the
            // display.
            if (order != null) {
                order.status = 2;
                LocalDataStore.updateScoreOrder(order);
            }
            // Example: with userScore 120 and score 50, the label shows the prefix followed by
            // 170.
            fragment.userScore = fragment.userScore + score;
            fragment.scoreText.setText(fragment.getString(R.string.lingji_user_score) + fragment.userScore);
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.lingji_add_score_success), Toast.LENGTH_LONG).show();
            fragment.scoreActivity.userService.refreshUserInfo();
            fragment.userInfo = fragment.userManager.getUserInfo();
        }

    }
}
