/*
 * Hosts a web page in a WebView, with a bottom popup menu for back, refresh, full screen, forward,
 * home, bookmarks, adding a bookmark and sharing. onCreate reads the web_url and web_from_main
 * arguments, creates the Handler and registers a user-change receiver. initView binds the views
 * and the menu button. initData attaches the WebViewController clients and JS bridge, then picks
 * the first URL to load. The popup is built lazily and reused. Key events close the menu before
 * going back in history.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.velviria.core.log.Logger;
import com.velviria.core.share.ShareSdkUtil;
import com.velviria.core.share.launch.ShareParams;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.BookMarkActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.core.WebViewController;

/**
 * 灵接触网页
 */
public class LingHitFragment extends LoadFragment implements View.OnClickListener {
    /**
     * Set in initView from the layout. loadUrl, the menu actions and back-key handling all use it,
     * so they need the view to exist first.
     */
    public WebView webView;
    /**
     * Consumed once by initWebView: loaded instead of the home page, then cleared so a later init
     * falls back to the web_url argument, or home when there is none.
     */
    public String pendingUrl;
    ProgressBar progressBar;
    ImageView menuImageView;
    View reloadLayout;
    /**
     * Read from the arguments in onCreate. When initData runs with no pendingUrl, a non-empty
     * value here is loaded instead of the home page.
     */
    String webUrl;
    /**
     * Stays true when there are no arguments. When false, initView hides the menu button and the
     * menu key no longer opens the popup.
     */
    boolean fromMain = true;

    private String shareJson = "{\n" +
            "             \t\t\ttitle:\"分享标题\",\n" +
            "thumb:" + "\"http://cdn.fortune-site.example/app/lijing114.jpg\"" + ",\n" +
            "             \t\t\tdescription:\"分享内容\",\n" +
            "                     from:\"yiqiwen\",\n" +
            "\t\t\t\t\t\tplatformType:\"1\",\n" +
            "            \t\t\tshareLink:\"https://www.fortune-site.example\"\n" +
            "             }";

    /**
     * Builds an instance that opens url first and runs outside main mode, with no menu button and
     * no menu-key popup.
     */
    public static LingHitFragment newInstance(String url){
        Bundle args = new Bundle();
        args.putString("web_url",url);
        args.putBoolean("web_from_main",false);
        LingHitFragment fragment = new LingHitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initData. onActivityResult skips all its work until this exists.
     */
    private WebViewController webViewController;
    /**
     * Created in onCreate so that the full-screen menu item can post delayed work.
     */
    private Handler handler;
    /**
     * Registered with the user manager in onCreate and unregistered in onDestroy.
     */
    private ReloadReceiver userListener;
    /**
     * Built on the first add-bookmark click and reused afterwards.
     */
    private AlertDialog bookmarkDialog;

    private PopupWindow menuPopup;

    static String titleText = "靈接觸網";
    /**
     * Returned by getHomeUrl. loadHomePage loads the same address written out as a literal.
     */
    static String homeUrl = "http://m.fortune-site.example/?channel=android_lingjimiaosuan_lingjiechu";
    public static String getHomeUrl() {
        return homeUrl;
    }

    public static String getTitleText() {
        return titleText;
    }

    /**
     * 获取菜单PopupWindow
     */
    private PopupWindow getMenuPopup() {
        // Built once and cached. All eight items use this fragment as their click listener, so
        // onClick dispatches by view id. The transparent background together with outside touch
        // lets a tap outside the popup close it. Dismiss and key events go to helper listeners
        // that receive this fragment.
        if (menuPopup == null) {
            View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_linghit_menu_layout, null);
            // 1
            View menu01View = menuView.findViewById(R.id.menu_01);
            menu01View.setOnClickListener(this);
            // 2
            View menu02View = menuView.findViewById(R.id.menu_02);
            menu02View.setOnClickListener(this);
            // 3
            View menu03View = menuView.findViewById(R.id.menu_03);
            menu03View.setOnClickListener(this);
            // 4
            View menu04View = menuView.findViewById(R.id.menu_04);
            menu04View.setOnClickListener(this);
            // 5
            View menu05View = menuView.findViewById(R.id.menu_05);
            menu05View.setOnClickListener(this);
            // 6
            View menu06View = menuView.findViewById(R.id.menu_06);
            menu06View.setOnClickListener(this);
            // 7
            View menu07View = menuView.findViewById(R.id.menu_07);
            menu07View.setOnClickListener(this);
            // 8
            View menu08View = menuView.findViewById(R.id.menu_08);
            menu08View.setOnClickListener(this);
            menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuPopup.setOutsideTouchable(true);
            menuPopup.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);//设置动画
            menuPopup.update();
            menuPopup.setTouchable(true);
            menuPopup.setOnDismissListener(new LingHitPopupDismissListener(this));
            menuView.setFocusableInTouchMode(true);
            menuView.setOnKeyListener(new LingHitMenuKeyListener(this));
        }
        return menuPopup;
    }

    final void showMenu() {
        // The menu button is hidden while the popup is up, and hideMenu shows it again.
        menuImageView.setVisibility(View.GONE);
        getMenuPopup().showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    final void hideMenu() {
        getMenuPopup().dismiss();
        menuImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 判断菜单是否显示
     */
    private boolean isMenuShowing() {
        // Checks the field first so that asking whether the menu is showing never builds the
        // popup.
        return menuPopup == null ? false : getMenuPopup().isShowing();
    }

    final void toggleMenu() {
        if (isMenuShowing()) {
            hideMenu();
        } else {
            showMenu();
        }
    }



    public LingHitFragment() {
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_linghit_fragment, container, false);
    }

    @Override
    protected final void initView(View rootView) {
        // 1. 初始化WebView
        webView = (WebView) rootView.findViewById(R.id.linghit_webview);
        progressBar = (ProgressBar) rootView.findViewById(R.id.linghit_progressbar);
        menuImageView = (ImageView) rootView.findViewById(R.id.linghit_menu_imageview);
        if (!fromMain){
            menuImageView.setVisibility(View.GONE);
        }
        // 2. 初始化重新加载
        reloadLayout = rootView.findViewById(R.id.lingji_reload_lay);
        reloadLayout.setVisibility(View.GONE);
        Button reloadView = (Button) rootView.findViewById(R.id.reload_button);
        reloadView.setOnClickListener(new RefreshBackClickListener(this));
        // 3. 初始化菜单
        menuImageView.setOnClickListener(new LingHitRefreshClickListener(this));
    }

    @Override
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open menu first, then steps back in web history. The base class handles
        // it only when neither applies. The menu key toggles the popup only in main mode, and
        // otherwise falls through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMenuShowing()) {
                hideMenu();
                return true;
            } else if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (fromMain){
                toggleMenu();
                return true;
            }

        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public final String getPageName() {
        return "linghit";
    }

    public final void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected final void initData() {
        // 1. 绑定WebViewClient等
        webViewController = new WebViewController(webView);
        webViewController.setClients(new LingHitWebViewClient(this, (byte) 0), new LingHitChromeClient(this, getActivity()));
        // 2. 设置Js与java交互的接口
        webViewController.setJsBridge(new LingHitJsBridge(this, getActivity(), webView));
        // 3. 加载首页
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
            pendingUrl = null;
        } else if (!android.text.TextUtils.isEmpty(webUrl)) {
            loadUrl(webUrl);
        } else {
            loadHomePage();
        }
    }

    /**
     * 载入首页
     */
    public final void loadHomePage() {
        // Clears the WebView back/forward list before loading the home address.
        webView.clearHistory();
        webView.loadUrl("http://m.fortune-site.example/?channel=android_lingjimiaosuan_lingjiechu");
    }

    /**
     * 分享
     */
    public final void share() {
        // Initialises the share SDK on every call, then shares the current page title and URL with
        // the app icon. The result goes to ShareCallbackStub.
        ShareSdkUtil.initSDK(getActivity());
        ShareParams shareParams = new ShareParams();
        shareParams.appName = getActivity().getString(R.string.lingji_app_name);
        shareParams.title = webView.getTitle();
        shareParams.imageResId = R.drawable.lingji_icon;
        shareParams.url = webView.getUrl();
        ShareSdkUtil.create().share(getActivity(), shareParams, new ShareCallbackStub(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the controller. Request 606 with RESULT_OK stores a true flag
        // keyed by the user id when a user is present; for example, id 42 gives the key
        // tenYear_add42. It then starts MainActivity whether or not a user was found.
        if (webViewController != null) {
            webViewController.onActivityResult(requestCode, data);
            if (requestCode == 606) {
                if (resultCode == Activity.RESULT_OK) {
                    UserInfo user = LingJiUserManager.getInstance().getUserInfo();
                    if (user != null) {
                        GenericPrefs.putPreference(hostActivity, "tenYear_add" + user.getId(), true);
                    }
                    Intent intent = new Intent(hostActivity, MainActivity.class);
                    hostActivity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        // Branches that fall through end at hideMenu. The full-screen and forward items return
        // early and leave the popup as it is.
        if (vID == R.id.menu_01) {
            // 返回
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (vID == R.id.menu_02) {
            // 刷新
            webView.reload();
        } else if (vID == R.id.menu_03) {
            ((MainActivity) getActivity()).toggleFullScreen();
            // Runs RefreshRunnable 300 ms after the full-screen switch, on the handler created in
            // onCreate.
            handler.postDelayed(new RefreshRunnable(this),300);
            return;
        } else if (vID == R.id.menu_04) {
            // 前进
            if (webView.canGoForward()) {
                webView.goForward();
            }
            return;
        } else if (vID == R.id.menu_05) {
            // 首页
            loadHomePage();
        } else if (vID == R.id.menu_06) {
            // 书签
            try {
                // A failure to open the bookmark list is only logged, and the menu still closes.
                Intent intent = new Intent(getActivity(), BookMarkActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        } else if (vID == R.id.menu_07) {
            // 添加书签
            EditText bookmarkTitleView;
            // The dialog is created once. Later clicks look up the title field inside the existing
            // dialog, and each time the field is refilled with the current page title before the
            // dialog shows.
            if (bookmarkDialog == null) {
                View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_bookmark_add_layout, null);
                bookmarkTitleView = (EditText) contentView2.findViewById(R.id.bookmark_title_text);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.lingji_bookmark_dialog_add_title).setView(contentView2).
                        setPositiveButton(R.string.oms_mmc_confirm, new BookmarkAddListener(this, bookmarkTitleView)).
                        setNegativeButton(R.string.oms_mmc_cancel, null);
                bookmarkDialog = builder.create();
            } else {
                bookmarkTitleView = (EditText) bookmarkDialog.findViewById(R.id.bookmark_title_text);
            }
            bookmarkTitleView.setText(webView.getTitle());
            bookmarkDialog.show();
        } else if (vID == R.id.menu_08) {
            // 分享
            share();
        }

        hideMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        handler = new Handler();
        setMenuVisibility(true);

        userListener = new ReloadReceiver(this);
        LingJiUserManager.registerReceiver(getActivity(), userListener);
        // Without web_from_main in the arguments, getBoolean yields false, so any arguments bundle
        // turns main mode off. Instances outside main mode also mark themselves as visible to the
        // user.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromMain = bundle.getBoolean("web_from_main");
            webUrl = bundle.getString("web_url");
            if (!fromMain){
                setUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the receiver does not outlive the fragment.
        if (userListener != null) {
            LingJiUserManager.unregisterReceiver(getActivity(), userListener);
        }
    }


}
