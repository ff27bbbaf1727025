/*
 * Reports the outcome of a share started from the web page. The json string the page sent is
 * parsed for its type and platformType fields. Unless type is exactly "yiqiwen", a toast names the
 * platform for codes 1 to 5, or shows a generic message for any other code, including a missing
 * one read as -1. After completion the JavaScript function named by callbackJs is called with no
 * arguments; after a cancel the page gets no call.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.velviria.core.share.callback.ShareCallback;

import org.json.JSONObject;

final class ShareResultCallback implements ShareCallback {
    final LingHitJsBridge owner;
    final String callbackJs;
    final String json;

    ShareResultCallback(LingHitJsBridge bridge, String json, String callbackJs) {
        this.owner = bridge;
        this.json = json;
        this.callbackJs = callbackJs;
    }

    @Override
    public final void onComplete(Platform platform) {
        try {
            new StringBuilder("分享").append(json);
            JSONObject localJSONObject = new JSONObject(json);
            // A missing type reads as an empty string, which still leads to a toast.
            String str = localJSONObject.optString("type", "");
            int type = localJSONObject.optInt("platformType", -1);
            // Only a type of exactly "yiqiwen" skips the toast; an empty, missing or other value
            // shows one.
            if (str.isEmpty() || !str.equals("yiqiwen")) {
                if (type == 1) {
                    Toast.makeText(owner.fragment.getActivity(), "微信分享成功", Toast.LENGTH_SHORT).show();
                } else if (type == 2) {
                    Toast.makeText(owner.fragment.getActivity(), "微信朋友圈分享成功", Toast.LENGTH_SHORT).show();
                } else if (type == 4) {
                    Toast.makeText(owner.fragment.getActivity(), "QQ分享成功", Toast.LENGTH_SHORT).show();
                } else if (type == 5) {
                    Toast.makeText(owner.fragment.getActivity(), "QQ空间分享成功", Toast.LENGTH_SHORT).show();
                } else if (type == 3) {
                    Toast.makeText(owner.fragment.getActivity(), "新浪分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.fragment.getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception localException) {
            /* ignore */
        }
        // This sits outside the try, so the page callback fires even if json fails to parse. For
        // example, callbackJs "onShared" loads javascript:onShared().
        owner.webView.loadUrl("javascript:" + callbackJs + "()");
    }

    @Override
    public final void onCancel() {
        try {
            // Same parsing and platform mapping as onComplete, with cancel messages; a parse
            // failure is swallowed and nothing is shown.
            JSONObject localJSONObject = new JSONObject(json);
            String str = localJSONObject.optString("type", "");
            int type = localJSONObject.optInt("platformType", -1);
            if (str.isEmpty() || !str.equals("yiqiwen")) {
                if (type == 1) {
                    Toast.makeText(owner.fragment.getActivity(), "微信分享取消", Toast.LENGTH_SHORT).show();
                } else if (type == 2) {
                    Toast.makeText(owner.fragment.getActivity(), "微信朋友圈分享取消", Toast.LENGTH_SHORT).show();
                } else if (type == 4) {
                    Toast.makeText(owner.fragment.getActivity(), "QQ分享取消", Toast.LENGTH_SHORT).show();
                } else if (type == 5) {
                    Toast.makeText(owner.fragment.getActivity(), "QQ空间分享取消", Toast.LENGTH_SHORT).show();
                } else if (type == 3) {
                    Toast.makeText(owner.fragment.getActivity(), "新浪分享取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(owner.fragment.getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception localException) {
            /* ignore */
        }
    }
}
