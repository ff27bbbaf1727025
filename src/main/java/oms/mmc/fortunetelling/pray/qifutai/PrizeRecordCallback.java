/*
 * HTTP callback for the prize-record request of one offering. On a successful response it advances
 * the user god's streak, adds hearts and may record a milestone marker. It then deletes the
 * offering row, so the next GongFengRefreshTask run no longer finds it. Error, finish and
 * raw-response events do nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

final class PrizeRecordCallback implements HttpCallback {
    private long gongFengId;
    private long userGodId;
    final MainActivity activity;

    public PrizeRecordCallback(MainActivity mainActivity, long gongFengId, long userGodId) {
        this.activity = mainActivity;
        this.gongFengId = gongFengId;
        this.userGodId = userGodId;
    }

    @Override
    public void onSuccess(Object obj) {
        // A failed result returns early and leaves the offering row in place, so a later refresh
        // sends the request again.
        if (!ResponseParser.parseResultUtf8((String) obj).isSuccess()) return;
        UserGod userGod = WishStore.getUserGod(this.activity, this.userGodId);
        userGod.setContinue_days(userGod.getContinue_days().intValue() + 1);
        // update_time is stored in seconds, not milliseconds.
        userGod.setUpdate_time(System.currentTimeMillis() / 1000);
        // The hearts added are whatever ScoreMapper maps code 2 to.
        userGod.setHearts(userGod.getHearts().intValue() + ScoreMapper.mapCodeToValue(2));
        int continue_days = userGod.getContinue_days();
        String gen = (String)GenericPrefs.getPreference(this.activity, "QIFUTAI_PRIZE_RECORD" + this.activity.userId, "");
        String arrow = "<" + userGod.getId() + "-" + continue_days + ">";
        // A marker such as "<7-28>" (user god 7, 28 days) is appended only when all of these hold:
        // the day count is a multiple of 14, it is no greater than 84, the marker is not already
        // stored, and user info exists. For example, 28 qualifies, but 30 and 98 do not.
        if (!(continue_days > 84 || continue_days % 14 != 0 || gen.contains(arrow) || this.activity.userService.getUserInfo() == null)) {
            String newPrizeRecord = gen + arrow;
            GenericPrefs.putPreference(this.activity, "QIFUTAI_PRIZE_RECORD" + this.activity.userId, newPrizeRecord);
        }
        WishStore.initContext(this.activity);
        WishStore.getSession().getGongFengDao().deleteByKey(Long.valueOf(this.gongFengId));
    }

    @Override
    public void onError(HttpError error) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResponse(HttpResponse response) {

    }
}
