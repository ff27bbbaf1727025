package oms.mmc.fortunetelling.corelibrary.core;

/**
 * What a web page may ask of the app through WebViewController's JS interface. WebJsBridge answers
 * the common calls; the page hosts (shop tab, Q&A tab, web-app screen) answer the ones that act on
 * their own screen, and a host that has no such part ignores the call.
 */
public interface JsBridge {

    // app, device and user

    String getAppInfo();

    String getDeviceInfo();

    String getUserInfo();

    // account

    void goLogin();

    void goRegister();

    void openLogin();

    void openRegister();

    // pages, plug-ins and web intents

    void openPlugin(String pluginName);

    void openWebIntent(String content);

    void openWebIntentWithArgs(String content, String args);

    void openWebPage(String json);

    // pay and share

    void pay(String json, String callback);

    void shareContent(String content, boolean withScreenshot);

    void shareJson(String json);

    void shareResult(String json, String callback);

    // new-year promotion

    void openNewYearAlert();

    void showNewYearToast();

    // page events

    void logDivider();

    void onCallback(String name, String value);

    void onClose();

    void onError(String code, String message);

    void onEvent(String name, String value);

    void onFullscreenChanged(boolean fullscreen);

    void onLoad(String url);

    void onReady();

    void onTitle(String title);

    void onVisibilityChanged(boolean visible);

    // calls that act on the hosting screen

    default void setFullScreen(boolean fullscreen) {
    }

    default void setTitleBarVisible(boolean visible) {
    }

    default void showRightButton() {
    }

    default void handleContent(String content, String callback) {
    }

    default void share(String json, String callback) {
    }

    default void openWeb(String json, String callback) {
    }

    default void finishWithCallback(String callback) {
    }

    default void showReminder(String json, String callback) {
    }

    default void register() {
    }

    default void signIn(String json) {
    }

    default void login() {
    }

    default void finishActivity() {
    }

    default void openTenYear() {
    }
}
