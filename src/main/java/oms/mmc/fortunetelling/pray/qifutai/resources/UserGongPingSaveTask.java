/*
 * Parses the user's offering records with ResponseParser and replaces the stored UserGongPing rows
 * with them. It reports status 1 once parsing succeeds, even when no rows came back.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;

final class UserGongPingSaveTask implements Runnable {
    final String body;
    final UserGongPingCallback owner;

    UserGongPingSaveTask(UserGongPingCallback userGongPingCallback, String str) {
        this.owner = userGongPingCallback;
        this.body = str;
    }

    @Override
    public final void run() {
        ApiResult parseDataField = ResponseParser.parseDataField(this.body);
        if (parseDataField.isSuccess()) {
            JsonUtils.getInstance();
            // No fields are reset or derived here; rows are stored exactly as parsed.
            List<UserGongPing> parseJsonArray = JsonUtils.parseJsonArray(UserGongPing.class, parseDataField.getData());
            if (parseJsonArray.size() > 0) {
                // Clearing happens only when new rows exist, so an empty list keeps what was
                // stored before.
                WishStore.clearUserGongPings(BaseLingJiApplication.getContext());
                WishStore.initContext(BaseLingJiApplication.getContext());
                WishStore.getSession().getUserGongPingDao().insertOrReplaceInTx(parseJsonArray);
            } else {
                new StringBuilder("list.size===").append(parseJsonArray.size());
            }
            // This status follows a successful parse, whether or not rows were written. A failed
            // parse reports nothing.
            this.owner.manager.listener.onStatusChanged(1);
        }
    }
}
