/*
 * Shows the static master introduction page: it inflates a fixed layout, sets its own title and
 * reports the same page name as the entry screen.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.lingji.plug.R;

/**
 * 生肖大师介绍页面
 */
public class ShengXiaoMasterFragment2017 extends BaseLingJiMMCFragment implements View.OnClickListener {


    /**
     * 默认方式初始化fragment，fragment的构造方法
     */
    public ShengXiaoMasterFragment2017() {
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root params are not taken from a
        // container.
        return inflater.inflate(R.layout.sxyc_master_2017, null);
    }

    @Override
    protected final void onTitleReady(TextView titleTextView) {
        titleTextView.setText(R.string.sxyc_2017_setting_about_master);
    }

    @Override
    public final String getPageName() {
        return "ShengXiaoYunCheng_Entry";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Opens a new instance of this page through FragmentDisplayActivity with an empty argument
     * bundle, passing on launch_class from the current activity's intent.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = FragmentDisplayActivity.createIntent(getActivity(), ShengXiaoMasterFragment2017.class, bundle);
        intent.putExtra("launch_class", getActivity().getIntent().getStringExtra("launch_class"));
        startActivity(intent);
    }
}
