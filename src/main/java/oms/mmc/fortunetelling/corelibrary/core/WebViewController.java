package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView for the app's pages: settings, the page's clients, the JS interface that hands
 * page calls to a JsBridge, and the file chooser's result.
 */
public class WebViewController {

    /**
     * The name pages call the app by: window.lingjiWebApp.xxx(...).
     */
    public static final String JS_INTERFACE_NAME = "lingjiWebApp";

    /**
     * Request code the hosts use when they start the file chooser.
     */
    public static final int FILE_CHOOSER_REQUEST = 132;

    public final Context context;
    public final WebView webView;
    private FileChooserChromeClient fileChooserClient;
    private WebAppJsInterface jsInterface;

    public WebViewController(WebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public void setClients(WebViewClient viewClient, WebChromeClient chromeClient) {
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        fileChooserClient = chromeClient instanceof FileChooserChromeClient ? (FileChooserChromeClient) chromeClient : null;
    }

    public void setJsBridge(JsBridge bridge) {
        jsInterface = new WebAppJsInterface(this, bridge);
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
    }

    public WebAppJsInterface getJsInterface() {
        return jsInterface;
    }

    /**
     * Hands the picked file (or none) back to the page that asked for it.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || fileChooserClient == null) {
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (fileChooserClient.uploadCallbackArray != null) {
            fileChooserClient.uploadCallbackArray.onReceiveValue(picked == null ? null : new Uri[]{picked});
            fileChooserClient.uploadCallbackArray = null;
        }
        if (fileChooserClient.uploadCallback != null) {
            fileChooserClient.uploadCallback.onReceiveValue(picked);
            fileChooserClient.uploadCallback = null;
        }
    }

    /**
     * The object pages see. Calls arrive on a WebView thread: the ones that act run on the main
     * thread, the ones that answer return at once.
     */
    public static class WebAppJsInterface {
        final WebViewController controller;
        final JsBridge mLingJiJsInterfaceCallBack;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public WebAppJsInterface(WebViewController controller, JsBridge bridge) {
            this.controller = controller;
            this.mLingJiJsInterfaceCallBack = bridge;
        }

        private void post(Runnable runnable) {
            handler.post(runnable);
        }

        @JavascriptInterface
        public String getAppInfo() {
            return mLingJiJsInterfaceCallBack.getAppInfo();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            return mLingJiJsInterfaceCallBack.getDeviceInfo();
        }

        @JavascriptInterface
        public String getUserInfo() {
            return mLingJiJsInterfaceCallBack.getUserInfo();
        }

        @JavascriptInterface
        public void goLogin() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.goLogin();
                }
            });
        }

        @JavascriptInterface
        public void goRegister() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.goRegister();
                }
            });
        }

        @JavascriptInterface
        public void openLogin() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openLogin();
                }
            });
        }

        @JavascriptInterface
        public void openRegister() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openRegister();
                }
            });
        }

        @JavascriptInterface
        public void openPlugin(final String pluginName) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openPlugin(pluginName);
                }
            });
        }

        @JavascriptInterface
        public void openWebIntent(final String content) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openWebIntent(content);
                }
            });
        }

        @JavascriptInterface
        public void openWebIntentWithArgs(final String content, final String args) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openWebIntentWithArgs(content, args);
                }
            });
        }

        @JavascriptInterface
        public void openWebPage(final String json) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openWebPage(json);
                }
            });
        }

        @JavascriptInterface
        public void pay(final String json, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.pay(json, callback);
                }
            });
        }

        @JavascriptInterface
        public void shareContent(final String content, final boolean withScreenshot) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.shareContent(content, withScreenshot);
                }
            });
        }

        @JavascriptInterface
        public void shareJson(final String json) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.shareJson(json);
                }
            });
        }

        @JavascriptInterface
        public void shareResult(final String json, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.shareResult(json, callback);
                }
            });
        }

        @JavascriptInterface
        public void openNewYearAlert() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openNewYearAlert();
                }
            });
        }

        @JavascriptInterface
        public void showNewYearToast() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.showNewYearToast();
                }
            });
        }

        @JavascriptInterface
        public void logDivider() {
            mLingJiJsInterfaceCallBack.logDivider();
        }

        @JavascriptInterface
        public void onCallback(final String name, final String value) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onCallback(name, value);
                }
            });
        }

        @JavascriptInterface
        public void onClose() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onClose();
                }
            });
        }

        @JavascriptInterface
        public void onError(final String code, final String message) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onError(code, message);
                }
            });
        }

        @JavascriptInterface
        public void onEvent(final String name, final String value) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onEvent(name, value);
                }
            });
        }

        @JavascriptInterface
        public void onFullscreenChanged(final boolean fullscreen) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onFullscreenChanged(fullscreen);
                }
            });
        }

        @JavascriptInterface
        public void onLoad(final String url) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onLoad(url);
                }
            });
        }

        @JavascriptInterface
        public void onReady() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onReady();
                }
            });
        }

        @JavascriptInterface
        public void onTitle(final String title) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void onVisibilityChanged(final boolean visible) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.onVisibilityChanged(visible);
                }
            });
        }

        @JavascriptInterface
        public void setFullScreen(final boolean fullscreen) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.setFullScreen(fullscreen);
                }
            });
        }

        @JavascriptInterface
        public void setTitleBarVisible(final boolean visible) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.setTitleBarVisible(visible);
                }
            });
        }

        @JavascriptInterface
        public void showRightButton() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.showRightButton();
                }
            });
        }

        @JavascriptInterface
        public void handleContent(final String content, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.handleContent(content, callback);
                }
            });
        }

        @JavascriptInterface
        public void share(final String json, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.share(json, callback);
                }
            });
        }

        @JavascriptInterface
        public void openWeb(final String json, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openWeb(json, callback);
                }
            });
        }

        @JavascriptInterface
        public void finishWithCallback(final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.finishWithCallback(callback);
                }
            });
        }

        @JavascriptInterface
        public void showReminder(final String json, final String callback) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.showReminder(json, callback);
                }
            });
        }

        @JavascriptInterface
        public void register() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.register();
                }
            });
        }

        @JavascriptInterface
        public void signIn(final String json) {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.signIn(json);
                }
            });
        }

        @JavascriptInterface
        public void login() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.login();
                }
            });
        }

        @JavascriptInterface
        public void finishActivity() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.finishActivity();
                }
            });
        }

        @JavascriptInterface
        public void openTenYear() {
            post(new Runnable() {
                public void run() {
                    mLingJiJsInterfaceCallBack.openTenYear();
                }
            });
        }

        /**
         * Shows a toast for the given time (Toast.LENGTH_SHORT or LENGTH_LONG).
         */
        @JavascriptInterface
        public void showToast(String message, int duration) {
            post(new ToastTask(this, message, duration));
        }
    }
}
