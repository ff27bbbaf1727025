/*
 * Click listener for the top bar's back button in TopBarAppCompatActivity: any click finishes the
 * activity passed to the constructor, which the listener keeps referenced.
 */
package oms.mmc.app;

import android.view.View;

/** 对标题栏的返回键监听的封装，只针对 {@link TopBarAppCompatActivity} {@code .finish();} */
final class TopBarAppCompatFinishListener implements View.OnClickListener {
    final TopBarAppCompatActivity activity;

    TopBarAppCompatFinishListener(TopBarAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
