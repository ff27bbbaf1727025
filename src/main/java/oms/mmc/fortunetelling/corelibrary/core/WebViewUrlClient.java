/*
 * Decides which navigations stay in the WebView. URLs starting with "http" load in place, unless a
 * WeChat QR link is opened by ChannelUtils.openWeChat. Every other URL is sent to the system as a
 * browsable VIEW intent.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velviria.core.log.Logger;

import oms.mmc.util.ChannelUtils;

public class WebViewUrlClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Logger.enabled) {
            Logger.info("Lingji", "url ：" + url);
        }
        Context context = view.getContext();
        if (url.startsWith("http")) {
            if (url.startsWith("http://weixin.qq.com/r/")
                    && ChannelUtils.openWeChat(context, url)) {
                return true;
            } else
                return false;
        }
        if (url.startsWith("wtai://wp/mc;")) {
            url = url.replace("wtai://wp/mc;", "tel:");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
