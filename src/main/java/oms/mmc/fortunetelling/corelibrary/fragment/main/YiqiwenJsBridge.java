/*
 * Connects a WebView page to native actions by overriding the WebJsBridge callbacks: sharing,
 * paying, full screen, opening pages, login, register, finishing the activity and a per-user
 * branch between two activities. Results go back to the page in two ways: the share and pay
 * callback names are kept in static fields of YiqiwenFragment, while most other methods run the
 * named JavaScript function at once through loadUrl. Every UI action goes through the fragment's
 * current activity, so calls arriving after the fragment is detached get a null activity.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.wechat.friends.Wechat;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.core.WebJsBridge;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class YiqiwenJsBridge extends WebJsBridge {
    /**
     * Gives access to the hosting activity through getActivity(), rather than the activity passed
     * to the superclass.
     */
    final YiqiwenFragment fragment;

    public YiqiwenJsBridge(YiqiwenFragment yiqiwenFragment, Activity activity, WebView webView) {
        super(activity, webView);
        this.fragment = yiqiwenFragment;
    }

    @Override
    public final void share(String data, String jsMethodName) {
        // Stored before parsing, so the callback name is recorded even when the data is not valid
        // JSON.
        YiqiwenFragment.shareCallback = jsMethodName;
        try {
            // optString returns an empty string when "platform" is missing, which skips all
            // branches below.
            String platform = new JSONObject(data).optString("platform");
            if (!platform.isEmpty()) {
                // Only platforms "1" and "2" lead to an action; the boolean true passed to
                // shareContent is the same for both.
                if (platform.equals("1") || platform.equals("2")) {
                    if (AppUtils.isWechatInstalled(this.fragment.getActivity())) {
                        this.fragment.shareContent(true);
                    } else {
                        // With the app missing, a short toast is shown and the page's callback is
                        // not run from here.
                        Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.lingji_yiqiwen_installWX), Toast.LENGTH_SHORT).show();
                    }
                } else if (platform.equals("3") || platform.equals("4")) {
                } else {
                    platform.equals("5");
                }
            }
        } catch (Exception e) {
            Logger.error("Lingji", e.getMessage());
        }
    }

    @Override
    public final void pay(String data, String jsMethodName) {
        // Kept in a static field, so a later pay call replaces the earlier page's callback name.
        YiqiwenFragment.payCallback = jsMethodName;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String pay_point = jsonObject.optString("pay_point");
            String order_id = jsonObject.optString("order_id");
            // Defaults to 1 when the key is absent, e.g. {"pay_point":"a","order_id":"b"} starts a
            // payment with platform id 1.
            int order_platform_id = jsonObject.optInt("order_platform_id", 1);
            // Payment starts only when both pay_point and order_id are non-empty; otherwise the
            // call does nothing.
            if (!(StringUtils.isEmpty(pay_point) || StringUtils.isEmpty(order_id))) {
                LingJiPayHelper.startYiqiwenPay(this.fragment.getActivity(), pay_point, order_platform_id, order_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setFullScreen(boolean z) {
        Window window = this.fragment.getActivity().getWindow();
        if (z) {
            // Setting FLAG_FULLSCREEN in both the flags and the mask turns on only that bit and
            // leaves other window flags unchanged.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void handleContent(String data, String jsMethodName) {
        new WebIntentHandler(this.fragment.getActivity(), null).handleContent(data);
        // Runs the page's callback with no arguments, e.g. jsMethodName "done" loads
        // "javascript:done()".
        this.webView.loadUrl(new StringBuilder("javascript:").append(jsMethodName).append("()").toString());
    }

    @Override
    public final void openWeb(String data, String jsMethodName) {
        try {
            // A null intent skips both the launch and the JavaScript callback.
            Intent buildWebIntent = buildWebIntent(data);
            if (buildWebIntent != null) {
                this.activity.startActivity(buildWebIntent);
                this.webView.loadUrl(new StringBuilder("javascript:").append(jsMethodName).append("()").toString());
            }
        } catch (Exception e) {
            Logger.error("Lingji", e.getMessage());
        }
    }

    @Override
    public final void finishWithCallback(String jsMethodName) {
        // Does nothing when the host is not a WebActivity, so the callback never runs in that
        // case.
        if (this.fragment.getActivity() instanceof WebActivity) {
            this.fragment.getActivity().finish();
            this.webView.loadUrl(new StringBuilder("javascript:").append(jsMethodName).append("()").toString());
        }
    }

    @Override
    public final void showReminder(String data, String jsMethodName) {
        // The toast and log show only when logging is enabled; the alert and callback below run
        // either way.
        if (Logger.enabled) {
            Toast.makeText(this.fragment.getActivity(), new StringBuilder("本地提醒：").append(data).toString(), Toast.LENGTH_SHORT).show();
            Logger.log("Lingji", new StringBuilder("本地提醒：").append(data).toString());
        }
        showNewYearAlert();
        this.webView.loadUrl(new StringBuilder("javascript:").append(jsMethodName).append("()").toString());
    }

    @Override
    public final void register() {
        try {
            // Launch failures are caught and logged, so the page gets no error back.
            this.activity.startActivity(buildRegisterIntent());
        } catch (Exception e) {
            Logger.error("Lingji", e.getMessage());
        }
    }

    @Override
    public final void signIn(String data) {
        if (Logger.enabled) {
            Toast.makeText(this.fragment.getActivity(), new StringBuilder("签到：").append(data).toString(), Toast.LENGTH_SHORT).show();
            Logger.log("Lingji", new StringBuilder("签到：").append(data).toString());
        }
    }

    @Override
    public final void login() {
        try {
            this.activity.startActivity(buildLoginIntent());
        } catch (Exception e) {
            Logger.error("Lingji", e.getMessage());
        }
    }

    @Override
    public final void finishActivity() {
        if (this.fragment.getActivity() instanceof WebActivity) {
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public final void openTenYear() {
        try {
            // With no logged-in user, the login screen is started for a result with request code
            // 606.
            UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
            if (userInfo == null) {
                this.activity.startActivityForResult(buildLoginIntent(), 606);
            } else if (((Boolean) GenericPrefs.getPreference(this.activity, new StringBuilder("tenYear_user").append(userInfo.getId()).toString(), false)).booleanValue()) {
                Intent intent = new Intent(this.activity, PrizeActivity.class);
                this.activity.startActivity(intent);
            } else {
                // Writes a different key, e.g. "tenYear_add42" for id 42, so this branch does not
                // change the flag checked above.
                GenericPrefs.putPreference(this.activity, "tenYear_add" + userInfo.getId(), Boolean.valueOf(true));
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.error("Lingji", e.getMessage());
        }
    }
}
