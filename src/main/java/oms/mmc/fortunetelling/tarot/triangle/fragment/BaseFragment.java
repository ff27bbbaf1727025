/*
 * Base for the triangle fragments. It sets the title text to triangle_app_name and caches the
 * hosting Activity's Application in onCreate for subclasses.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.lingji.plug.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends BaseLingJiMMCFragment {
    protected Application application;

    @Override
    protected final void onTitleReady(TextView titleView) {
        titleView.setText(R.string.triangle_app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is set only here, so it stays null before onCreate runs.
        application = getActivity().getApplication();
    }
}
