/*
 * Stand-in for the WeChat SDK's WXAPIFactory. WeChat is not installed here: the API reports it
 * missing and sends nothing, so no WeChat payment or login ever completes; a reply that reaches the app
 * in an intent (as WeChat would start WXPayEntryActivity) is read by handleIntent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelpay.PayResp;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || handler == null) {
                    return false;
                }
                if (extras.getInt(ConstantsAPI.EXTRA_COMMAND_TYPE) == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    PayResp resp = new PayResp();
                    resp.fromBundle(extras);
                    handler.onResp(resp);
                    return true;
                }
                return false;
            }
        };
    }
}
