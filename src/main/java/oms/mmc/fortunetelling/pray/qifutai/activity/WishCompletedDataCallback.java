/*
 * Callback for the completed-wish screen's requests; mode decides how successful data is used.
 * Mode 0 parses the data into a CompleteWish and shows it. Mode 1 loads the wish count and caches
 * the raw data in preferences. Failures and other modes do nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.resources.JsonUtils;

final class WishCompletedDataCallback extends NoopHttpCallback {
    final WishCompletedActivity activity;
    private int mode;

    public WishCompletedDataCallback(WishCompletedActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onRequestSuccess(String content) {
        ApiResult result = ResponseParser.parseDataField(content);
        if (result.isSuccess()) {
            int i = this.mode;
            if (i == 0) {
                // The returned instance is not used; fromJson is called statically on the next
                // line.
                JsonUtils.getInstance();
                CompleteWish completeWish = JsonUtils.fromJson(CompleteWish.class, result.getData());
                // A null parse result is skipped, so nothing is shown.
                if (completeWish != null) {
                    WishCompletedActivity.showWish(activity, completeWish);
                }
            } else if (i == 1) {
                WishCompletedActivity.loadWishCount(activity, result.getData());
                // The key is qifu_wish_data followed by the wish id, so id 12 gives
                // qifu_wish_data12.
                GenericPrefs.putPreference(activity, "qifu_wish_data" + activity.wishId, result.getData());
            }
        }
    }
}
