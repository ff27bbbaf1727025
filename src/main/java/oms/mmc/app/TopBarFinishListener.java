/*
 * Click listener that TopBarActivity puts on its top bar's left button; any click finishes the
 * activity passed to the constructor.
 */
package oms.mmc.app;

import android.view.View;

/** 对标题栏的返回键监听的封装，只针对 {@link TopBarActivity} {@code .finish();} */
final class TopBarFinishListener implements View.OnClickListener {
    final TopBarActivity activity;

    TopBarFinishListener(TopBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
