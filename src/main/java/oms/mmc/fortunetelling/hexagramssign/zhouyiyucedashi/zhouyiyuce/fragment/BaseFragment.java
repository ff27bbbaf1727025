/*
 * Base for these fragments: sets the title to the app name resource and caches the hosting
 * activity's Application in onCreate for subclasses and nested helpers.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

public abstract class BaseFragment extends BaseLingJiMMCFragment {
    protected Application application;

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(R.string.zyyc_app_name);
    }

    /**
     * Returns null until onCreate has run.
     */
    public final Application getApplication() {
        return this.application;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.application = getActivity().getApplication();
    }
}
