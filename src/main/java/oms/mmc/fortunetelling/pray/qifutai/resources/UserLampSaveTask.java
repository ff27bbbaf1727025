/*
 * Parses the user's lamps with the manager's lamp parser and replaces the stored UserLamp rows
 * with the result. Status 1 is reported once the parse succeeds.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

final class UserLampSaveTask implements Runnable {
    final String body;
    final UserLampCallback owner;

    UserLampSaveTask(UserLampCallback userLampCallback, String str) {
        this.owner = userLampCallback;
        this.body = str;
    }

    @Override
    public final void run() {
        // Passing false leaves lampVersion untouched. The body must still carry status and an
        // array under content, or the parse fails with -50.
        ApiResult parseLampResponse = this.owner.manager.parseLampResponse(this.body, false);
        if (parseLampResponse.isSuccess()) {
            JsonUtils.getInstance();
            List<UserLamp> parseJsonArray = JsonUtils.parseJsonArray(UserLamp.class, parseLampResponse.getData());
            if (parseJsonArray.size() > 0) {
                // The old rows are cleared only when the new list is not empty.
                WishStore.clearUserLamps(BaseLingJiApplication.getContext());
                WishStore.initContext(BaseLingJiApplication.getContext());
                WishStore.getSession().getUserLampDao().insertOrReplaceInTx(parseJsonArray);
            } else {
                new StringBuilder("list.size===").append(parseJsonArray.size());
            }
            // Reported even when the list was empty. A failed parse reports nothing.
            this.owner.manager.listener.onStatusChanged(1);
        }
    }
}
