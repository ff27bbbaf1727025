/*
 * Handles the reply to a request that fills the dialog's user god with offering 155. On success it
 * stamps the flower, Friut and Xiang times and sets those three ids plus Deng to 155. It then
 * updates the score, takes one item 155 from local stock, saves the god, notifies the data loader
 * with allOfferingsKind and closes the dialog. Errors and failed replies show a toast and leave
 * the dialog open.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpProgress;
import com.velviria.base.http.error.HttpError;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.fragment.MainQifuFragment;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

final class OfferingResetCallback implements HttpCallback {
    final PrayGodDialog owner;

    OfferingResetCallback(PrayGodDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onRequestError(HttpError error) {
        this.owner.loadingView.dialog.dismiss();
        Toast.makeText(this.owner.activity, R.string.lingji_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRequestProgress(HttpProgress progress) {
    }

    @Override
    public final void onRequestSuccess(Object object) {
        String httpResultUtf8 = (String) object;
        DebugConfig.log("UseGongpingListener-result:" + httpResultUtf8);
        ApiResult parseResultUtf8 = ResponseParser.parseResultUtf8(httpResultUtf8);
        // The loading view is dismissed before the success check, so both outcomes clear it.
        this.owner.loadingView.dialog.dismiss();

        if (parseResultUtf8.isSuccess()) {
            // The time is in seconds; for example, 5,500 ms gives 5.
            long time = System.currentTimeMillis() / 1000L;

            this.owner.userGod.setFlowerTime(time);
            this.owner.userGod.setFriutTime(time);
            this.owner.userGod.setXiangTime(time);
            this.owner.userGod.setFlowerId(155);
            this.owner.userGod.setFriutId(155);
            this.owner.userGod.setXiangId(155);
            // Deng receives the id but no timestamp, unlike the other three slots.
            this.owner.userGod.setDengId(155);

            this.owner.processUpdateScore();

            UserGongPing userGongPingByOfferId = WishStore.getUserGongPingByOfferId(this.owner.activity, 155);
            if (userGongPingByOfferId != null) {
                // One item is taken from the cached stock. If there is no cached record for 155,
                // the stock stays as it is.
                userGongPingByOfferId.setNums(userGongPingByOfferId.getNums() - 1);
                WishStore.saveUserGongPing(this.owner.activity, userGongPingByOfferId);
            }

            // The god is saved after every field is set, so the stored copy matches the changes
            // above.
            WishStore.saveUserGod(this.owner.activity, this.owner.userGod);
            this.owner.dataLoader.onOfferingFinished(MainQifuFragment.allOfferingsKind);
            this.owner.dismiss();
        } else {
            Toast.makeText(this.owner.activity, R.string.lingji_appversion_unusual, Toast.LENGTH_LONG).show();
        }
    }
}
