/*
 * A JavaScript bridge for a fragment's web view: each overridden method takes a request from the
 * page and performs an Android action, such as changing window flags, starting an activity or
 * finishing the host activity. Several methods then call back into the page by loading
 * "javascript:" plus the callback name the page supplied plus "()", so the callback runs only
 * after the action has been started. The fragment reference is used where the host activity is
 * needed, and the inherited activity and webView are used for launching intents and running
 * callbacks.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.velviria.core.log.Logger;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.core.WebJsBridge;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;

final class LingHitJsBridge extends WebJsBridge {

    final LingHitFragment fragment;

    public LingHitJsBridge(LingHitFragment paramFragment, Activity paramActivity, WebView paramWebView) {
        super(paramActivity, paramWebView);
        this.fragment = paramFragment;
    }

    @Override
    public final void setFullScreen(boolean b) {
        Window localWindow = fragment.getActivity().getWindow();
        if (b) {
            // Passing FLAG_FULLSCREEN as both value and mask changes only that bit and leaves the
            // window's other flags as they were.
            localWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        localWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void handleContent(String url, String actionReadyJsCall) {
        // A fresh handler is built per call with a null second argument; a callback name "onReady"
        // turns into the URL "javascript:onReady()".
        new WebIntentHandler(fragment.getActivity(), null).handleContent(url);
        this.webView.loadUrl("javascript:" + actionReadyJsCall + "()");
    }

    @Override
    public final void share(String json, String jsCall) {
        // The bridge, the raw JSON and the callback name are handed to the callback object, so no
        // page callback is made here.
        shareFromJson(json, new ShareResultCallback(this, json, jsCall));
    }

    @Override
    public final void openWeb(String paramString1, String paramString2) {
        try {
            Intent localIntent = buildWebIntent(paramString1);
            // A null intent starts nothing and also skips the page callback.
            if (localIntent != null) {
                this.activity.startActivity(localIntent);
                this.webView.loadUrl("javascript:" + paramString2 + "()");
            }
        } catch (Exception localException) {
            Logger.error("Lingji", localException.getMessage());
        }
    }

    @Override
    public final void finishWithCallback(String paramString) {
        // Outside a WebActivity the request is ignored, including its callback.
        if (fragment.getActivity() instanceof WebActivity) {
            fragment.getActivity().finish();
            this.webView.loadUrl("javascript:" + paramString + "()");
        }
    }

    @Override
    public final void showReminder(String paramString1, String paramString2) {
        // The toast and log appear only when logging is enabled; the alert and callback below run
        // either way.
        if (Logger.enabled) {
            Toast.makeText(fragment.getActivity(), "本地提醒：" + paramString1, Toast.LENGTH_SHORT).show();
            Logger.log("Lingji", "本地提醒：" + paramString1);
        }
        showNewYearAlert();
        this.webView.loadUrl("javascript:" + paramString2 + "()");
    }

    @Override
    public final void register() {
        try {
            this.activity.startActivity(buildRegisterIntent());
        } catch (Exception localException) {
            Logger.error("Lingji", localException.getMessage());
        }
    }

    @Override
    public final void signIn(String paramString) {
        // Apart from debug output, a sign-in request has no effect.
        if (Logger.enabled) {
            Toast.makeText(fragment.getActivity(), "签到：" + paramString, Toast.LENGTH_SHORT).show();
            Logger.log("Lingji", "签到：" + paramString);
        }
    }

    @Override
    public final void login() {
        try {
            this.activity.startActivity(buildLoginIntent());
        } catch (Exception localException) {
            Logger.error("Lingji", localException.getMessage());
        }
    }

    @Override
    public final void finishActivity() {
        if (fragment.getActivity() instanceof WebActivity) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public final void openTenYear() {
        try {
            UserInfo localUserInfo = LingJiUserManager.getInstance().getUserInfo();
            if (localUserInfo == null) {
                // With no user signed in, login is started for a result with request code 606 and
                // nothing else happens.
                this.activity.startActivityForResult(buildLoginIntent(), 606);
                return;
            }
            // The key joins a prefix and the user id, so id 42 reads "tenYear_user42", defaulting
            // to false when unset.
            boolean bool1 = ((Boolean) GenericPrefs.getPreference(this.activity, "tenYear_user" + localUserInfo.getId(), false)).booleanValue();
            if (bool1) {
                Intent localIntent2 = new Intent(this.activity, PrizeActivity.class);
                this.activity.startActivity(localIntent2);
                return;
            }
            // A different key, "tenYear_add" plus the id, is set to true before MainActivity is
            // opened.
            GenericPrefs.putPreference(this.activity, "tenYear_add" + localUserInfo.getId(), Boolean.valueOf(true));
            Intent localIntent1 = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(localIntent1);
            return;
        } catch (Exception localException) {
            // Failures from the user lookup, preferences or activity starts are logged and
            // swallowed.
            Logger.error("Lingji", localException.getMessage());
        }
    }


}
