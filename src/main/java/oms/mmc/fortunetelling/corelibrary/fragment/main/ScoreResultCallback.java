/*
 * Handles the server's reply to a score submission by parsing it into an ApiResult. A status of 1
 * whose content contains success shows a success toast, sets the user's score flag in ScorePrefs
 * to 1, refreshes the user info and broadcasts lingji_userdata_change. Any other status-1 content
 * shows a failure toast. For other statuses, only the exact content "the scores rules to limit
 * operation" sets the score flag.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.widget.Toast;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

final class ScoreResultCallback extends NoopHttpCallback {
    final YunchengFragment fragment;

    ScoreResultCallback(YunchengFragment yunchengFragment) {
        this.fragment = yunchengFragment;
    }

    @Override
    public final void onResult(String result) {
        super.onResult(result);
        if (Logger.enabled) {
            Logger.log("score_result:", result);
        }
        ApiResult parseResult = ResponseParser.parseResult(result);
        if (parseResult.getStatus() == 1) {
            // A substring test: content counts as success if the word success appears anywhere in
            // it.
            if (parseResult.getContent().contains("success")) {
                Toast.makeText(this.fragment.getActivity(), R.string.lingji_pingjia_main_success, Toast.LENGTH_SHORT).show();
                ScorePrefs.setUserAsoScore(this.fragment.getActivity(), 1);
                LingJiUserManager.getInstance().refreshUserInfo();
                BroadcastHelper.sendBroadcast(this.fragment.getActivity(), "lingji_userdata_change");
                return;
            }
            Toast.makeText(this.fragment.getActivity(), R.string.lingji_pingjie_main_fail, Toast.LENGTH_SHORT).show();
        } else {
            new StringBuilder("type == 3").append(parseResult.getContent());
            // equals is exact and case-sensitive, so any other wording leaves the score flag
            // unset.
            if (parseResult.getContent().equals("the scores rules to limit operation")) {
                ScorePrefs.setUserAsoScore(this.fragment.getActivity(), 1);
            }
        }
    }
}
