/*
 * Stand-in for the WeChat SDK's media message as ShareSDK hands it on.
 */
package cn.sharesdk.wechat.utils;

import android.os.Bundle;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;

    /** The message in a WeChat request's extras; an app-extend object when the extras carry its extInfo. */
    public static WXMediaMessage fromBundle(Bundle bundle) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = bundle.getString("_wxobject_title");
        msg.description = bundle.getString("_wxobject_description");
        if (bundle.containsKey("_wxappextendobject_extInfo")) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = bundle.getString("_wxappextendobject_extInfo");
            msg.mediaObject = obj;
        }
        return msg;
    }
}
