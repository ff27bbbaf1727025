/*
 * Stand-in for ShareSDK's one-key share sheet. show() hands what the app set to ShareSDK.shares (the share ends in
 * the stand-in) and reports completion to the callback with the platform, or to the "more" button's listener when
 * no platform was chosen, as a press on the sheet's own entry would.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final HashMap<String, Object> fields = new HashMap<String, Object>();
    private PlatformActionListener callback;
    private View.OnClickListener customerListener;

    public void setSilent(boolean silent) {
        fields.put("silent", silent);
    }

    public void setPlatform(String platform) {
        fields.put("platform", platform);
    }

    public void setTheme(OnekeyShareTheme theme) {
        fields.put("theme", theme);
    }

    public void setDialogMode() {
        fields.put("dialogMode", true);
    }

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setAddress(String address) {
        fields.put("address", address);
    }

    public void setImageUrl(String url) {
        fields.put("imageUrl", url);
    }

    public void setImagePath(String path) {
        fields.put("imagePath", path);
    }

    public void setViewToShare(View view) {
        fields.put("view", view);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setSiteUrl(String url) {
        fields.put("siteUrl", url);
    }

    public void setTitleUrl(String url) {
        fields.put("titleUrl", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        fields.put("customerLabel", label);
        customerListener = listener;
    }

    public void show(Context context) {
        ShareSDK.initSDK(context);
        ShareSDK.shares.add(new HashMap<String, Object>(fields));
        Platform platform = ShareSDK.getPlatform((String) fields.get("platform"));
        if (platform != null) {
            if (callback != null) {
                callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        } else if (customerListener != null) {
            customerListener.onClick(null);
        }
    }
}
