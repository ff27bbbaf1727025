/*
 * Turns a user-god reply into UserGod rows. Each record's offering slots are reset, then filled
 * from its list of offerings by offering type. The stored user gods are replaced only when at
 * least one record was parsed; an empty list logs an analytics event instead. Status 1 goes to the
 * listener only after a successful parse.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.api.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.Offer;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;

final class UserGodSaveTask implements Runnable {
    final String body;
    final UserGodCallback owner;

    UserGodSaveTask(UserGodCallback userGodCallback, String str) {
        this.owner = userGodCallback;
        this.body = str;
    }

    @Override
    public final void run() {
        // The reply is parsed with ResponseParser instead of the manager, so no version field
        // changes.
        ApiResult parseDataField = ResponseParser.parseDataField(this.body);
        if (parseDataField.isSuccess()) {
            JsonUtils.getInstance();
            List<UserGod> parseJsonArray = JsonUtils.parseJsonArray(UserGod.class, parseDataField.getData());
            // Every slot is reset first, which overrides whatever the JSON held for these fields.
            // A god with no offering of some type therefore ends with an id of -1 and a time of 0
            // for that type.
            for (UserGod userGod : parseJsonArray) {
                userGod.setFlowerId(-1);
                userGod.setFlowerTime(0L);
                userGod.setFriutId(-1);
                userGod.setFriutTime(0L);
                userGod.setXiangId(-1);
                userGod.setXiangTime(0L);
                userGod.setDengId(0);
                // The deng slot resets its id to 0, while every other slot resets to -1.
                userGod.setDengTime(0L);
                userGod.setCupId(-1);
                userGod.setCupTime(0L);
                userGod.setDeskId(-1);
                userGod.setDeskTime(0L);
                userGod.setWallId(-1);
                userGod.setWallTime(0L);
                // Types 1 through 7 fill the flower, friut, xiang, deng, cup, desk and wall slots,
                // and any other type is ignored. When two offers share a type, the later one
                // overwrites the earlier. For example, offers of type 1 with id 8 and time 100,
                // and type 3 with id 2 and a null time, give flowerId 8, flowerTime 100, xiangId 2
                // and xiangTime 0.
                for (Offer offer : userGod.getOffering()) {
                    if (offer.getType().intValue() == 1) {
                        // A null id or a null time leaves only that one field at its reset value.
                        if (offer.getOfferid() != null) {
                            userGod.setFlowerId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setFlowerTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 2) {
                        if (offer.getOfferid() != null) {
                            userGod.setFriutId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setFriutTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 3) {
                        if (offer.getOfferid() != null) {
                            userGod.setXiangId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setXiangTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 4) {
                        if (offer.getOfferid() != null) {
                            userGod.setDengId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setDengTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 5) {
                        if (offer.getOfferid() != null) {
                            userGod.setCupId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setCupTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 6) {
                        if (offer.getOfferid() != null) {
                            userGod.setDeskId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setDeskTime(offer.getCreate_time());
                        }
                    } else if (offer.getType().intValue() == 7) {
                        if (offer.getOfferid() != null) {
                            userGod.setWallId(offer.getOfferid());
                        }
                        if (offer.getCreate_time() != null) {
                            userGod.setWallTime(offer.getCreate_time());
                        }
                    }
                }
            }
            // Old user gods are cleared only when there are new ones, so an empty reply keeps the
            // previous rows.
            if (parseJsonArray.size() > 0) {
                WishStore.clearUserGods(BaseLingJiApplication.getContext());
                WishStore.initContext(BaseLingJiApplication.getContext());
                WishStore.getSession().getUserGodDao().insertOrReplaceInTx(parseJsonArray);
            } else {
                // An empty list is sent to MobclickAgent as an analytics event, and the stored
                // data is left unchanged.
                MobclickAgent.onEvent(BaseLingJiApplication.getContext(), "祈福台新增用户数", "祈福台每天新使用的用户数");
            }
            // Sent after the write. When the parse fails, the listener hears nothing from this
            // task.
            this.owner.manager.listener.onStatusChanged(1);
        }
    }
}
