/*
 * Hosts a WebView page with a bottom popup menu, WeChat sharing and a third-party login whose
 * profile is sent on as JSON. onCreate builds the main-looper handler and the user-change receiver
 * and reads the arguments. initView binds the views, and initData then attaches the clients and
 * the JS bridge before loading pendingUrl, the argument URL or the default URL. Back and menu keys
 * go to the popup and the WebView history before they reach the base class.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.velviria.core.log.Logger;
import com.velviria.core.share.ShareSdkUtil;
import com.velviria.core.share.launch.ShareParams;
import com.umeng.message.PushAgent;

import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.BookMarkActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;
import oms.mmc.fortunetelling.corelibrary.model.Open;
import oms.mmc.fortunetelling.login.activity.ThirdPartyLogin;

public class YiqiwenFragment extends LoadFragment implements View.OnClickListener {
    static String sharedTitle;
    /**
     * The page's JS callbacks for the last share and pay requests (set by the JS bridge).
     */
    static String shareCallback;
    static String payCallback;
    static String sharedUrl;
    public WebView webView;
    /**
     * Loaded instead of the argument URL or default URL on the first initData. It must be set
     * before initData runs, because initData clears it after loading.
     */
    public String pendingUrl;
    ProgressBar progressBar;
    ImageView menuImageView;
    View reloadLayout;
    /**
     * Built on the main looper in onCreate. sendOpenUserInfo and the full-screen menu item post to
     * it, so neither may run before onCreate.
     */
    Handler handler;
    /**
     * Read from the "web_url_yiqiwen" argument. When it is null or empty, initData loads the
     * default URL instead.
     */
    String webUrl;
    /**
     * Created lazily by getMenuPopup and stays null until the menu is first opened.
     */
    private PopupWindow menuPopup;
    private WebViewController webViewController;
    private UserChangeReceiver dataChangeListener;
    private AlertDialog bookmarkDialog;
    /**
     * Stays true unless arguments change it. newInstance passes false, which hides the menu icon
     * and lets the menu key fall through to the base class.
     */
    boolean fromMainPage = true;
    /**
     * Builds the popup once and reuses it afterwards. This fragment is the click listener for all
     * eight menu items, so their handling lives in onClick.
     */
    private PopupWindow getMenuPopup() {
        if (menuPopup == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_linghit_menu_layout, null);
            contentView.findViewById(R.id.menu_01).setOnClickListener(this);
            contentView.findViewById(R.id.menu_02).setOnClickListener(this);
            contentView.findViewById(R.id.menu_03).setOnClickListener(this);
            contentView.findViewById(R.id.menu_04).setOnClickListener(this);
            contentView.findViewById(R.id.menu_05).setOnClickListener(this);
            contentView.findViewById(R.id.menu_06).setOnClickListener(this);
            contentView.findViewById(R.id.menu_07).setOnClickListener(this);
            contentView.findViewById(R.id.menu_08).setOnClickListener(this);
            menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background combined with outside-touchable lets a tap outside the
            // popup dismiss it.
            menuPopup.setBackgroundDrawable(new ColorDrawable(0));
            menuPopup.setOutsideTouchable(true);
            menuPopup.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
            menuPopup.update();
            menuPopup.setTouchable(true);
            menuPopup.setOnDismissListener(new PopupDismissListener(this));
            contentView.setFocusableInTouchMode(true);
            // The content view takes focus in touch mode so that MenuKeyListener receives key
            // presses while the popup is open.
            contentView.setOnKeyListener(new MenuKeyListener(this));
        }
        return menuPopup;
    }
    /**
     * The floating menu icon is hidden while the popup is shown at the bottom of the fragment's
     * view; hideMenu shows the icon again.
     */
    final void showMenu() {
        menuImageView.setVisibility(View.GONE);
        getMenuPopup().showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }
    final void hideMenu() {
        getMenuPopup().dismiss();
        menuImageView.setVisibility(View.VISIBLE);
    }
    private boolean isMenuShowing() {
        // Checks the field first, so asking whether the menu is open never builds the popup.
        if (menuPopup != null) {
            return getMenuPopup().isShowing();
        }
        return false;
    }
    final void toggleMenu() {
        if (isMenuShowing()) {
            hideMenu();
        } else {
            showMenu();
        }
    }
    /**
     * Marks the instance as not from the main page. As a result the menu icon is hidden, the menu
     * key is not handled here, and onCreate sets the user-visible hint.
     */
    public static YiqiwenFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url_yiqiwen", url);
        bundle.putBoolean("web_from_main_yiqiwen", false);
        YiqiwenFragment yiqiwenFragment = new YiqiwenFragment();
        yiqiwenFragment.setArguments(bundle);
        return yiqiwenFragment;
    }
    // Builds the third-party login profile as JSON and hands it to the handler
    static void sendOpenUserInfo(YiqiwenFragment fragment, Open open) {
        // The push registration id is sent as the token field of the profile.
        String registrationId = PushAgent.getInstance(fragment.getActivity()).getRegistrationId();
        StringBuilder builder = new StringBuilder();
        // Maps "m" to 1 and "f" to 0; any other value, including null, becomes 2.
        int sex = "m".equals(open.sex) ? 1 : "f".equals(open.sex) ? 0 : 2;
        // Free-text fields go through JSONObject.quote, which adds the quotes and escapes the
        // text. language is empty, privilege is an empty array, and where and channel are fixed
        // values.
        String json = builder.append("{").append("\"openid\":\"" + open.openId + "\"")
                .append(",\"nickname\":" + JSONObject.quote(open.nickname)).append(",\"sex\":" + sex).append(",\"language\":\"\"")
                .append(",\"city\":" + JSONObject.quote(open.address)).append(",\"province\":" + JSONObject.quote(open.area))
                .append(",\"country\":" + JSONObject.quote(open.country)).append(",\"headimgurl\":" + JSONObject.quote(open.avatar))
                .append(",\"privilege\":[]").append(",\"unionid\":\"" + open.unionid + "\"")
                .append(",\"token\":\"" + registrationId + "\"").append(",\"where\":2")
                .append(",\"channel\":\"ljanzhuoH5neiqian\"").append("}").toString();
        Message message = Message.obtain();
        message.obj = json;
        // The JSON travels as message.obj with what 0 to the main-looper handler, so it is handled
        // on the UI thread.
        message.what = 0;
        fragment.handler.sendMessage(message);
    }
    /**
     * Does nothing when ShareSDK knows no platform by that name. Otherwise the login runs on a new
     * thread and reports to YiqiwenLoginCallback.
     */
    static void startPlatformLogin(YiqiwenFragment fragment, String platformName) {
        ShareSDK.initSDK(fragment.getActivity());
        ThirdPartyLogin request = new ThirdPartyLogin();
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            request.platformName = platform.getName();
            request.listener = new YiqiwenLoginCallback(fragment);
            new Thread(new LoginRunnable(fragment, request)).start();
        }
    }
    @Override protected final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.lingji_linghit_fragment, viewGroup, false);
    }
    /**
     * Can be called off the UI thread, because the update is posted to the UI thread through the
     * activity. The fragment must still be attached for this to work.
     */
    public final void updateProgress(int progress) {
        getActivity().runOnUiThread(new StatusMessageTask(this, progress));
    }
    @Override protected final void initView(View view) {
        webView = (WebView) view.findViewById(R.id.linghit_webview);
        progressBar = (ProgressBar) view.findViewById(R.id.linghit_progressbar);
        menuImageView = (ImageView) view.findViewById(R.id.linghit_menu_imageview);
        // Instances that are not from the main page never show the menu icon.
        if (!fromMainPage) {
            menuImageView.setVisibility(View.GONE);
        }
        reloadLayout = view.findViewById(R.id.lingji_reload_lay);
        reloadLayout.setVisibility(View.GONE);
        ((Button) view.findViewById(R.id.reload_button)).setOnClickListener(new BackOrReloadClickListener(this));
        menuImageView.setOnClickListener(new RetryClickListener(this));
    }
    public final void shareContent(boolean wechatFriends) {
        ShareSdkUtil.initSDK(getActivity());
        ShareParams shareParams = new ShareParams();
        shareParams.title = getActivity().getString(R.string.lingji_yiqiwen_sharename);
        shareParams.imageResId = R.drawable.lingji_yiqiwen_icon;
        String url = webView.getUrl();
        // The link and text depend on which marker the current URL contains, checked in the order
        // hot, masterDetail, askDetail, askMaster. A URL with none of them gets the same pair as
        // hot, and a URL matching two markers takes the earlier branch.
        String[] strArr = new String[2];
        if (url.contains("hot")) {
            strArr[0] = "http://ask.example/home/index/hot";
            strArr[1] = getActivity().getString(R.string.lingji_yiqiwen_share_main);
        } else if (url.contains("masterDetail")) {
            strArr[0] = "http://ask.example/home/user/index";
            strArr[1] = getActivity().getString(R.string.lingji_yiqiwen_share_mastermain);
        } else if (url.contains("askDetail")) {
            strArr[0] = "http://ask.example/home/ask/index?ask_id=1";
            strArr[1] = getActivity().getString(R.string.lingji_yiqiwen_share_ask);
        } else if (url.contains("askMaster")) {
            strArr[0] = "http://ask.example/home/usercate";
            strArr[1] = getActivity().getString(R.string.lingji_yiqiwen_share_askmater);
        } else {
            strArr[0] = "http://ask.example/home/index/hot";
            strArr[1] = getActivity().getString(R.string.lingji_yiqiwen_share_main);
        }
        shareParams.url = strArr[0];
        shareParams.text = strArr[1];
        new StringBuilder().append(strArr[0]).append(strArr[1]);
        // true shares to WeChat friends and false shares to WeChat Moments, each with its own
        // callback.
        if (wechatFriends) {
            ShareSdkUtil.create().shareToWechat(getActivity(), shareParams, new YiqiwenShareCallback(this));
        } else {
            ShareSdkUtil.create().shareToWechatMoments(getActivity(), shareParams, new YiqiwenMomentsShareCallback(this));
        }
    }
    /**
     * Back closes an open menu first, then steps back in the WebView history, and only then goes
     * to the default handling. The menu key toggles the popup only when fromMainPage is true.
     */
    @Override public final boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isMenuShowing()) {
                if (webView == null || !webView.canGoBack()) {
                    return super.handleKeyDown(keyCode, keyEvent);
                }
                webView.goBack();
                return true;
            }
            hideMenu();
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_MENU || !fromMainPage) {
            return super.handleKeyDown(keyCode, keyEvent);
        } else {
            toggleMenu();
            return true;
        }
    }
    @Override public final String getPageName() {
        return "linghit";
    }
    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }
    /**
     * Clients and the JS bridge are attached before the first load. A pendingUrl set before this
     * point is loaded once and then cleared; otherwise the URL passed to newInstance is loaded, or
     * the default URL when there is none.
     */
    @Override protected final void initData() {
        this.webViewController = new WebViewController(this.webView);
        this.webViewController.setClients(new FragmentWebViewClient(this, (byte) 0), new FragmentChromeClient(this, getActivity()));
        this.webViewController.setJsBridge(new YiqiwenJsBridge(this, getActivity(), this.webView));
        if (this.pendingUrl != null) {
            loadUrl(this.pendingUrl);
            this.pendingUrl = null;
            return;
        }
        if (!android.text.TextUtils.isEmpty(this.webUrl)) {
            loadUrl(this.webUrl);
            return;
        }
        loadDefaultUrl();
    }
    public final void loadDefaultUrl() {
        // History is cleared before the load. This path serves both as the fallback in initData
        // and as menu item five.
        webView.clearHistory();
        webView.loadUrl(AppSettings.getInstance().getYiqiwenUrl());
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The controller exists only after initData, so results that arrive earlier are dropped,
        // including the 606 handling.
        if (this.webViewController != null) {
            // Every result is forwarded to the controller before the 606 check runs.
            this.webViewController.onActivityResult(requestCode, data);
            // Request 606 with RESULT_OK sets a per-user flag whose key ends with the user
            // id, then opens MainActivity.
            if (requestCode == 606 && resultCode == Activity.RESULT_OK) {
                UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    // With no logged-in user no flag is written, but MainActivity is still
                    // started.
                    GenericPrefs.putPreference(this.hostActivity, "tenYear_add" + userInfo.getId(), true);
                }
                this.hostActivity.startActivity(new Intent(this.hostActivity, MainActivity.class));
            }
        }
    }
    @Override public void onClick(View v) {
        int id = v.getId();
        // The back, full-screen and forward items return early and leave the popup open; every
        // other item ends by hiding it.
        if (id == R.id.menu_01) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return;
        } else if (id == R.id.menu_02) {
            webView.reload();
        } else if (id == R.id.menu_03) {
            ((MainActivity) getActivity()).toggleFullScreen();
            this.handler.postDelayed(new ReloadRunnable(this), 300);
            return;
        } else if (id == R.id.menu_04) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            return;
        } else if (id == R.id.menu_05) {
            loadDefaultUrl();
        } else if (id == R.id.menu_06) {
            // A failed launch is logged and swallowed, and the menu still closes afterwards.
            try {
                startActivity(new Intent(getActivity(), BookMarkActivity.class));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        } else if (id == R.id.menu_07) {
            EditText editText;
            // The add-bookmark dialog is built only once. Later opens find its EditText through
            // the dialog and refill it with the current page title.
            if (this.bookmarkDialog == null) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_bookmark_add_layout, null);
                editText = (EditText) inflate.findViewById(R.id.bookmark_title_text);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.lingji_bookmark_dialog_add_title);
                builder.setView(inflate);
                builder.setPositiveButton(R.string.oms_mmc_confirm, new AddBookmarkClickListener(this, editText));
                builder.setNegativeButton(R.string.oms_mmc_cancel, null);
                this.bookmarkDialog = builder.create();
            } else {
                editText = (EditText) this.bookmarkDialog.findViewById(R.id.bookmark_title_text);
            }
            editText.setText(webView.getTitle());
            this.bookmarkDialog.show();
        } else if (id == R.id.menu_08) {
            shareContent(true);
        }
        hideMenu();
    }
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created first, because login and menu callbacks post to this handler.
        this.handler = new JsCallHandler(this, Looper.getMainLooper(), (byte) 0);
        setMenuVisibility(true);
        this.dataChangeListener = new UserChangeReceiver(this);
        LingJiUserManager.registerReceiver(getActivity(), this.dataChangeListener);
        Bundle arguments = getArguments();
        // Without arguments, fromMainPage stays true. With arguments, a missing flag reads as
        // false.
        if (arguments != null) {
            this.fromMainPage = arguments.getBoolean("web_from_main_yiqiwen");
            this.webUrl = arguments.getString("web_url_yiqiwen");
            // Instances that are not from the main page mark themselves as visible to the user
            // right away.
            if (!this.fromMainPage) {
                setUserVisibleHint(true);
            }
        }
    }
    @Override public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration made in onCreate.
        if (this.dataChangeListener != null) {
            LingJiUserManager.unregisterReceiver(getActivity(), this.dataChangeListener);
        }
    }
}
