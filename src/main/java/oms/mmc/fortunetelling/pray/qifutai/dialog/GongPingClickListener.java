/*
 * Handles the confirm button of the offering detail dialog and picks one of three requests from
 * how it was built. The exchange path buys the offering through ApiRequests.requestBuyOffer. The
 * extract path hands off to PrayGodDialog.requestPrizeCup. The default path posts the offering
 * itself with an OfferingResultCallback. Each path needs owner.clickable to be true and a network
 * first, and the request paths clear clickable so later taps do nothing until refreshCanClick sets
 * it back. The listener reads and writes the owning PrayGodDialog's fields (userGod, userId,
 * dayType, dialog) directly, so those must be set before the button is tapped.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.view.View;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.NetworkUtil;

/**
 * PrayGodDialog.onClick builds one instance per opening of the detail dialog, capturing that tap's
 * offering and the user's stock of it.
 */
final class GongPingClickListener
        implements
        View.OnClickListener {
    /**
     * Comes from PrayGodDialog's needExchange: true only when the user holds none of this offering
     * and its score is above zero, which sends the tap to the buy request.
     */
    final boolean needsLogin;
    final int offerId;
    final GongPing gongPing;
    /**
     * The user's stored stock of this offering; null when none is stored, which the extract check
     * treats like a count of zero.
     */
    final UserGongPing userGongPing;
    final PrayGodDialog owner;
    GongPingClickListener(PrayGodDialog owner, boolean flag, int i, GongPing gongping,
                          UserGongPing usergongping) {
        this.owner = owner;
        needsLogin = flag;
        offerId = i;
        gongPing = gongping;
        userGongPing = usergongping;
    }

    @Override
    public final void onClick(View view) {
        // While a request started here is in flight, clickable is false and a tap does nothing,
        // not even close the dialog.
        if (owner.clickable) {
            if (needsLogin) {
                if (!NetworkUtil.isNetworkAvailable(owner.activity)) {
                    Toast.makeText(owner.activity, owner.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                } else if (owner.userService.getUserInfo() == null) {
                    owner.activity.showLoginDialog(owner);
                    owner.dialog.dismiss();
                } else {
                    // Taps are blocked before the asynchronous buy; ExchangeCallback is given this
                    // listener, so it can reach the owner and the offer id.
                    owner.clickable = false;
                    ApiRequestsHolder.getInstance();
                    ApiRequests.requestBuyOffer("" + owner.userGod.getGodid(),
                            "" + owner.userId,
                            String.valueOf(offerId),
                            new oms.mmc.fortunetelling.pray.qifutai.dialog.ExchangeCallback(this));
                }
            } else if (gongPing.getScore() == -1 && (userGongPing == null || userGongPing.getNums() <= 0)) {
                // Reached for an offering with score -1 that the user holds none of (null record
                // or nums at most 0); with a network the prize-cup request is sent and the detail
                // dialog closed.
                if (!NetworkUtil.isNetworkAvailable(owner.activity)) {
                    Toast.makeText(owner.activity, owner.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                } else {
                    PrayGodDialog.requestPrizeCup(owner, offerId);
                    owner.dialog.dismiss();
                }
            } else {
                // Default path: the user already holds the offering, or its score is zero or below
                // but not -1.
                if (!NetworkUtil.isNetworkAvailable(owner.activity)) {
                    Toast.makeText(owner.activity, owner.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                } else if (!owner.isTimeWindowValid()) {
                    int i2;
                    boolean flag;

                    // 桌子和墙壁没有设置时使用默认的供品
                    if (owner.dayType == 6) {
                        i2 = owner.userGod.getDeskId();
                        if (i2 <= 0) {
                            i2 = 143;
                        }
                    } else if (owner.dayType == 7) {
                        i2 = owner.userGod.getWallId();
                        if (i2 <= 0) {
                            i2 = 149;
                        }
                    } else {
                        i2 = 0;
                    }

                    // True when flower and fruit were both offered today but the day is not yet
                    // recorded; the callback gets it on both paths, and the non-desk path also
                    // sends it as pray.
                    flag = owner.canUpdateDaily();
                    owner.clickable = false;

                    // Desk and wall offerings post to the expend-with-back URL carrying
                    // backofferid; every other type posts to the new expend URL with a pray flag
                    // instead.
                    if (owner.dayType == 6 || owner.dayType == 7) {
                        OfferingResultCallback absResponseCallback;
                        VolleyHttpClient httpClient2;
                        String s4;
                        String s5;
                        String s6;
                        String s7;
                        String s8;

                        ApiRequestsHolder.getInstance();
                        s4 = "" + owner.userGod.getGodid();
                        s5 = "" + owner.userId;
                        s6 = String.valueOf(i2);
                        s7 = String.valueOf(offerId);
                        s8 = "" + owner.userGod.getId();
                        String s9 = "" + owner.userGod.getWishid();
                        // The callback is handed the day type, back id, offer id and daily flag as
                        // they were at tap time.
                        absResponseCallback = new OfferingResultCallback(owner, owner.dayType, i2, offerId, flag);
                        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.PRAY_OFFERING_EXPEND_WITH_BACK_URL);
                        // method is 1, the same value every request built in these files uses,
                        // with the shared content type.
                        builder.method = 1;
                        builder.contentType = ApiConfig.contentType;

                        builder.addParam("ak", "YOUR_APP_KEY");
                        builder.addParam("ar", "YOUR_APP_ID");
                        builder.addParam("as", "YOUR_APP_SECRET");
                        builder.addParam("backofferid", s6);
                        builder.addParam("godid", s4);
                        builder.addParam("userid", s5);
                        // devicesn is read from the application context, not from the activity.
                        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
                        builder.addParam("offerid", s7);
                        builder.addParam("wishid", s9);
                        builder.addParam("app_type", "1");
                        builder.addParam("usergodid", s8);
                        httpClient2 = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
                        if (DebugConfig.DEBUG) {
                            StringBuilder s11 = new StringBuilder("RequestGongFeng--godid==").append(s4);
                            s11.append(", userid==").append(s5);
                            s11.append(",offerid==").append(s7);
                            s11.append("--userGodID=").append(s8);
                            s11.append("--,backid==").append(s6);

                        }
                        httpClient2.send(builder.build(), absResponseCallback);

                    } else {
                        OfferingResultCallback absResponseCallback;
                        VolleyHttpClient httpClient2;
                        String s2;
                        String s3;
                        String s6;
                        String s;
                        String s1;

                        ApiRequestsHolder.getInstance();
                        s = "" + owner.userGod.getGodid();
                        s1 = "" + owner.userId;
                        s2 = String.valueOf(offerId);
                        s3 = "" + owner.userGod.getId();
                        s6 = "" + owner.userGod.getWishid();
                        // i2 is 0 on this path, so the callback receives no back offering id.
                        absResponseCallback = new OfferingResultCallback(owner, owner.dayType, i2, offerId, flag);
                        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.PRAY_OFFERING_NEW_EXPEND_URL);
                        builder.method = 1;
                        builder.contentType = ApiConfig.contentType;

                        builder.addParam("ak", "YOUR_APP_KEY");
                        builder.addParam("ar", "YOUR_APP_ID");
                        builder.addParam("as", "YOUR_APP_SECRET");
                        builder.addParam("godid", s);
                        builder.addParam("userid", s1);
                        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
                        builder.addParam("offerid", s2);
                        builder.addParam("wishid", s6);
                        builder.addParam("app_type", "1");
                        builder.addParam("usergodid", s3);
                        // pray is 1 when canUpdateDaily returned true, else 0.
                        builder.addParam("pray", flag ? 1 : 0);
                        httpClient2 = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
                        if (DebugConfig.DEBUG) {
                            StringBuilder s11 = new StringBuilder("RequestGongFeng--godid==").append(s);
                            s11.append(", userid==").append(s1);
                            s11.append(",offerid==").append(s2);
                            s11.append("--userGodID=").append(s3);
                            s11.append("--pray=").append(flag ? 1 : 0);

                        }
                        httpClient2.send(builder.build(), absResponseCallback);
                    }
                    // Closed right after sending, without waiting for the response.
                    owner.dialog.dismiss();
                } else {
                    // Already offered: the message depends on type and incense id. Type 3 with
                    // xiangId 155 gets qifu_guide_text7, other type 3 offerings get
                    // qifu_guide_text6, and everything else gets qifu_guide_text5.
                    if (gongPing.getType() == 3 && owner.userGod.getXiangId() == 155) {
                        Toast.makeText(owner.activity, R.string.qifu_guide_text7, Toast.LENGTH_LONG).show();
                    } else if (gongPing.getType() == 3) {
                        Toast.makeText(owner.activity, R.string.qifu_guide_text6, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(owner.activity, R.string.qifu_guide_text5, Toast.LENGTH_LONG).show();
                    }

                    owner.dialog.dismiss();
                }
            }
        }
    }
}
