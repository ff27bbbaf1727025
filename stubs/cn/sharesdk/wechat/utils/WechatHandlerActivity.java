/*
 * Stand-in for ShareSDK's WeChat callback activity: WeChat starts it with a request in the intent's extras
 * (command type 3 "get a message from the app", 4 "show this message"); the stand-in reads that request and
 * calls the app's override, as ShareSDK does, then closes. Without a request it just closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            int type = extras.getInt("_wxapi_command_type");
            if (type == 3) {
                onGetMessageFromWXReq(WXMediaMessage.fromBundle(extras));
            } else if (type == 4) {
                onShowMessageFromWXReq(WXMediaMessage.fromBundle(extras));
            }
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
