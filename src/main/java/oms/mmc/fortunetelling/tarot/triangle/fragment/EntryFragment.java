/*
 * Entry page. It inflates triangle_fragment_entry and reports Triangle_Entry as its page name.
 * Tapping the enter button opens a new PlayFragment through showFragment.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.StringUtils;

/**
 * 入口页
 */
public class EntryFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.triangle_fragment_entry, null);
    }

    @Override
    public final String getPageName() {
        return "Triangle_Entry";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView(R.id.triangle_enter_measure).setOnClickListener(this);
        // Alpha 200 of 255 leaves the introduction background partly transparent.
        findView(R.id.triangle_group_introduce).getBackground().setAlpha(200);
    }

    @Override
    public void onClick(View view) {
        StringUtils.preventDoubleClick(view);

        // Each click builds a new PlayFragment; no arguments are passed, since the second
        // parameter is null.
        BaseFragment fragment = new PlayFragment();
        showFragment(fragment, null);
    }
}
