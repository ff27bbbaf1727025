/*
 * Hosts one of two web fragments, chosen by the web_isyiqiwen extra: a LingHitFragment for web_url
 * or a YiqiwenFragment for web_url_yiqiwen. onCreate copies the intent extras into fields before
 * super.onCreate, and createFragment uses them to build the fragment and hand it its URL. The
 * title bar's back, close and share controls then act on whichever fragment was built. Back steps
 * through WebView history before finishing; share opens a two-button popup in Yiqiwen mode or
 * calls LingHitFragment.share() otherwise. Key events and results for request code 2000 are also
 * forwarded to the active fragment.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.Logger;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.base.BaseFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.main.LingHitFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.YiqiwenFragment;

public class WebActivity extends BaseFragmentActivity implements View.OnClickListener {

    private String title;
    private String url;
    private TextView titleView;
    /**
     * Used only in Yiqiwen mode; url is used only when isYiqiwen is false.
     */
    private String yiqiwenUrl;
    private boolean isYiqiwen;

    private View closeRoot;
    private ImageView backView;
    private TextView closeView;
    private ImageView shareView;

    /**
     * A new popup is built on each share tap in Yiqiwen mode; its buttons dismiss it before
     * sharing.
     */
    private PopupWindow sharePopup;

    private LingHitFragment lingHitFragment;
    private YiqiwenFragment yiqiwenFragment;

    @Override
    public final BaseFragment createFragment() {
        // Relies on isYiqiwen, url and yiqiwenUrl, which onCreate fills from the intent before
        // calling super.onCreate.
        if (!isYiqiwen) {
            lingHitFragment = LingHitFragment.newInstance(url);

            if (Logger.enabled) {
                Logger.log("AppLog", url);
            }

            if (!StringUtils.isEmpty(url)) {
                // Loads right away only when the fragment is already added and its WebView exists;
                // an empty url skips both paths and the fragment keeps its own default.
                if (lingHitFragment.isAdded() && lingHitFragment.webView != null) {
                    if (!StringUtils.isEmpty(url)) {
                        lingHitFragment.loadUrl(url);
                    } else {
                        lingHitFragment.loadHomePage();
                    }
                } else {
                    // Not attached yet: the fragment loads it once its WebView exists
                    lingHitFragment.pendingUrl = url;
                }
            }

            return lingHitFragment;
        } else {
            // Yiqiwen mode follows the same rule with yiqiwenUrl: load directly when attached with
            // a WebView, else store it in pendingUrl.
            yiqiwenFragment = YiqiwenFragment.newInstance(yiqiwenUrl);
            if (!StringUtils.isEmpty(yiqiwenUrl)) {
                if (yiqiwenFragment.isAdded() && yiqiwenFragment.webView != null) {
                    if (!StringUtils.isEmpty(yiqiwenUrl)) {
                        yiqiwenFragment.loadUrl(yiqiwenUrl);
                    } else {
                        yiqiwenFragment.loadDefaultUrl();
                    }
                } else {
                    yiqiwenFragment.pendingUrl = yiqiwenUrl;
                }
            }
            return yiqiwenFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 2000 reports its outcome to the Yiqiwen page, 1 for RESULT_OK and 0 for any
            // other result code; this expects yiqiwenFragment to exist, which holds only in
            // Yiqiwen mode.
            case 2000:
                if (resultCode == Activity.RESULT_OK) {
                    yiqiwenFragment.updateProgress(1);
                } else {
                    yiqiwenFragment.updateProgress(0);
                }
                break;
            default:
                // Every other request code is handled by the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeforeCreate();
        final Intent intent = getIntent();
        // Extras are stored before super.onCreate, so createFragment sees them whenever it runs
        // after this point; a missing web_isyiqiwen gives LingHit mode.
        title = intent.getStringExtra("web_title");
        url = intent.getStringExtra("web_url");
        yiqiwenUrl = intent.getStringExtra("web_url_yiqiwen");
        isYiqiwen = intent.getBooleanExtra("web_isyiqiwen", false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lingji_plug_container_layout_webactivity);


        closeRoot = findViewById(R.id.lingji_close_root);
        backView = (ImageView) findViewById(R.id.lingji_web_back);
        closeView = (TextView) findViewById(R.id.lingji_web_close);
        shareView = (ImageView) findViewById(R.id.lingji_share_icon);

        titleView = (TextView) findViewById(R.id.lingji_top_title);

        closeRoot.setOnClickListener(this);

        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        titleView.setOnClickListener(this);


        closeRoot.setVisibility(View.VISIBLE);

        // In Yiqiwen mode the close button is hidden, so back, after exhausting WebView history,
        // is the only title-bar way out.
        if (isYiqiwen) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        final String defTitle = getString(R.string.lingji_app_name);
        // A web_title that StringUtils.isEmpty rejects falls back to the lingji_app_name string.
        final String actTitle = !StringUtils.isEmpty(title) ? title : defTitle;
        titleView.setText(actTitle);
    }

    @Override
    public void onClick(View v) {
        // The popup buttons also use this activity as their listener, so their ids are checked
        // first; they are never backView, closeView or shareView, so the chain below does nothing
        // for them.
        if (v.getId() == R.id.yiqiwen_menu_wx) {
            //分享微信
            Toast.makeText(this, "分享微信", Toast.LENGTH_SHORT).show();
            sharePopup.dismiss();
            if (yiqiwenFragment != null) {
                // true and false pick the two share targets, matching the toast shown for each
                // button.
                yiqiwenFragment.shareContent(true);
            }
        } else if (v.getId() == R.id.yiqiwen_menu_wxmoment) {
            //分享朋友圈
            Toast.makeText(this, "分享微信朋友圈", Toast.LENGTH_SHORT).show();
            sharePopup.dismiss();
            if (yiqiwenFragment != null) {
                yiqiwenFragment.shareContent(false);
            }
        }


        if (v == backView) {
            //返回
            if (!isYiqiwen) {
                if (lingHitFragment != null) {
                    // Back goes one step back in WebView history when possible and finishes only
                    // when it cannot or the WebView is null; if the fragment is null, the tap does
                    // nothing.
                    boolean isBack = false;
                    if (lingHitFragment.webView != null && lingHitFragment.webView.canGoBack()) {
                        lingHitFragment.webView.goBack();
                        isBack = true;
                    }

                    if (!isBack) {
                        finish();
                    }
                }
            } else {
                if (yiqiwenFragment != null) {
                    boolean isBack = false;
                    if (yiqiwenFragment.webView != null && yiqiwenFragment.webView.canGoBack()) {
                        yiqiwenFragment.webView.goBack();
                        isBack = true;
                    }

                    if (!isBack) {
                        finish();
                    }
                }
            }

        } else if (v == closeView) {
            //关闭
            finish();
        } else if (v == shareView) {
            if (isYiqiwen) {
                View shareRoot = LayoutInflater.from(this).inflate(R.layout.lingji_yiqiwen_sharemenu, null);
                Button btnWX = (Button) shareRoot.findViewById(R.id.yiqiwen_menu_wx);
                Button btnWXMoment = (Button) shareRoot.findViewById(R.id.yiqiwen_menu_wxmoment);

                btnWX.setOnClickListener(this);
                btnWXMoment.setOnClickListener(this);

                // The popup is focusable with an empty ColorDrawable background and outside
                // touches enabled, so tapping outside closes it; it drops below the share icon,
                // shifted 100 px left.
                sharePopup = new PopupWindow(shareRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                sharePopup.setOutsideTouchable(true);
                sharePopup.setBackgroundDrawable(new ColorDrawable());
                sharePopup.showAsDropDown(shareView, -100, 0);
            } else {
                lingHitFragment.share();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The active fragment sees the key first; when it reports the event handled, true is
        // returned and the default handling is skipped.
        if (!isYiqiwen) {
            if (lingHitFragment != null && lingHitFragment.handleKeyDown(keyCode, event)) {
                return true;
            }
        } else {
            if (yiqiwenFragment != null && yiqiwenFragment.handleKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
