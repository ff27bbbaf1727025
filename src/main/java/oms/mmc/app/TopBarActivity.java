/*
 * Activity base that wraps every content view in an MMCPageLayout holding a top bar, and keeps
 * that layout's ads in step with the lifecycle. All three setContentView forms end in the
 * two-argument one. That form lets the delegate build its root around the given view, installs the
 * root, and makes the bar's left button finish the activity. setTitle tries the delegate first and
 * falls back to the platform title only when the delegate reports it did not apply it.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.app.tracking.MMCPageLayout;
import oms.mmc.widget.MMCTopBarView;

/** 带标题栏的基类 activity，继承于 {@link BaseActivity} */
public class TopBarActivity extends BaseActivity {

    /** 对布局文件的委托类 */
    public MMCPageLayout topBarDelegate = new MMCPageLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so a subclass that calls setContentView later in its own
        // onCreate finds the delegate bound.
        topBarDelegate.activity = this;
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
        // Inflated with a null parent, so the view has no layout params of its own; the next
        // overload supplies MATCH_PARENT for both sizes.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        topBarDelegate.initLayout(view);
        // The delegate's rootView, not the given view, becomes the content, so initLayout must set
        // rootView before this call.
        super.setContentView(topBarDelegate.rootView, params);

        MMCTopBarView topBar = topBarDelegate.topBar;

        topBar.getTopTextView();

        // A new listener is set on every setContentView call, replacing any earlier one on that
        // button.
        topBar.getLeftButton().setOnClickListener(new TopBarFinishListener(this));

        topBar.getRightButton();
    }

    @Override
    public void setTitle(int titleId) {
        // A false result from the delegate means it did not show the title, so the platform title
        // is set instead.
        if (!topBarDelegate.setTitleRes(titleId)) {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!topBarDelegate.setTitleText(title)) {
            super.setTitle(title);
        }
    }

}
