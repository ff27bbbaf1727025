/*
 * Receives a share tap with the WebView and the share title, content, image URL and link URL.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.webkit.WebView;

/**
 * @Description 反馈分享点击事件
 */
public interface ShareClickCallback {
    void onShareClick(WebView wv, String title, String content, String imgUrl, String linkUrl);
}
