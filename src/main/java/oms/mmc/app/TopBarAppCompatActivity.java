/*
 * AppCompat version of the top-bar activity. setContentView wraps the view in an MMCPageLayout,
 * installs the layout's root and then hands the bar's parts to subclass hooks. The title view goes
 * to initTitleView and the right button to initRefreshButton, both empty by default. The left
 * button always finishes the activity. Ads follow onResume, onPause and onDestroy, and setTitle
 * uses the platform title only when the delegate does not take it.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.tracking.MMCPageLayout;
import oms.mmc.widget.MMCTopBarView;

/**
 * 带标题栏的基类 activity，继承于 {@link BaseAppCompatActivity}
 */
public class TopBarAppCompatActivity extends BaseAppCompatActivity {

    /** 对布局文件的委托类 */
    MMCPageLayout topBarDelegate = new MMCPageLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound right after super.onCreate, so setContentView calls later in a subclass's onCreate
        // find the delegate ready.
        topBarDelegate.activity = this;
    }

    /** 去除顶部标题 */
    public final void hideTopBar() {
        topBarDelegate.setTopBarVisible(false);
    }

    /** 初始化标题栏右侧按钮，默认不做处理 */
    public void initRefreshButton(Button rightView) {
    }

    /** 初始化标题，默认不做处理 */
    public void initTitleView(final TextView textView) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        topBarDelegate.destroyAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        topBarDelegate.pauseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        topBarDelegate.resumeAds();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Same path as the other overloads: inflate without a parent, then wrap with MATCH_PARENT
        // params.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        topBarDelegate.initLayout(view);
        // The delegate's rootView replaces the given view as content, so initLayout must set it
        // before this line.
        super.setContentView(topBarDelegate.rootView, params);

        MMCTopBarView topBar = topBarDelegate.topBar;

        final TextView textView = topBar.getTopTextView();
        // Hooks run after the root is installed, so overrides work on views that are already part
        // of the content.
        initTitleView(textView);

        final Button backButton = topBar.getLeftButton();
        // Set on every setContentView call and before either hook runs, so a hook may replace this
        // listener.
        backButton.setOnClickListener(new TopBarAppCompatFinishListener(this));

        final Button rightView = topBar.getRightButton();
        initRefreshButton(rightView);
    }

    @Override
    public void setTitle(int titleId) {
        if (!topBarDelegate.setTitleRes(titleId)) {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The platform title is used only when the delegate reports it did not apply the text.
        if (!topBarDelegate.setTitleText(title)) {
            super.setTitle(title);
        }
    }

}
