/*
 * Shows an entry grid of twelve zodiac tiles plus a master tile, and routes a tap to the next
 * page. createContentView inflates the layout, keeps each tile in a field and registers this
 * fragment as the single click listener for all thirteen tiles. onClick then tells the tiles apart
 * by comparing the clicked view against those fields by reference. A zodiac tap launches
 * ShengXiaoResultFragment2017 through FragmentDisplayActivity with a numeric zodiac id under the
 * key SEHGXIAOID, while the master tile launches ShengXiaoMasterFragment2017; both forward the
 * launch_class extra from the hosting activity's intent.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.lingji.plug.R;

/**
 * 生肖运程
 */
public class EntryFragment2017 extends BaseLingJiMMCFragment implements View.OnClickListener {

    /**
     * The tile fields are filled in createContentView and compared by identity in onClick, so they
     * must be set before any click arrives.
     */
    private LinearLayout masterLayout;
    private LinearLayout mouseLayout;
    private LinearLayout cowLayout;
    private LinearLayout tigerLayout;
    private LinearLayout rabbitLayout;
    private LinearLayout dragonLayout;
    private LinearLayout snakeLayout;
    private LinearLayout horseLayout;
    private LinearLayout sheepLayout;
    private LinearLayout monkeyLayout;
    private LinearLayout chickenLayout;
    private LinearLayout dogLayout;
    private LinearLayout pigLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化Ui界面，为各生肖和大师入口设置点击事件
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so its root gets no layout params from a
        // container. Every id looked up below must exist in this layout, or the matching
        // setOnClickListener call throws NullPointerException.
        View view = inflater.inflate(R.layout.sxyc_fragment_entry_2017, null);
        masterLayout = (LinearLayout) view.findViewById(R.id.master);
        mouseLayout = (LinearLayout) view.findViewById(R.id.layout_mouse);
        cowLayout = (LinearLayout) view.findViewById(R.id.layout_cow);
        tigerLayout = (LinearLayout) view.findViewById(R.id.layout_tiger);
        rabbitLayout = (LinearLayout) view.findViewById(R.id.layout_rabbit);
        dragonLayout = (LinearLayout) view.findViewById(R.id.layout_dragon);
        snakeLayout = (LinearLayout) view.findViewById(R.id.layout_snake);
        horseLayout = (LinearLayout) view.findViewById(R.id.layout_horse);
        sheepLayout = (LinearLayout) view.findViewById(R.id.layout_sheep);
        monkeyLayout = (LinearLayout) view.findViewById(R.id.layout_monkey);
        chickenLayout = (LinearLayout) view.findViewById(R.id.layout_chicken);
        dogLayout = (LinearLayout) view.findViewById(R.id.layout_dog);
        pigLayout = (LinearLayout) view.findViewById(R.id.layout_pig);
        mouseLayout.setOnClickListener(this);
        cowLayout.setOnClickListener(this);
        tigerLayout.setOnClickListener(this);
        rabbitLayout.setOnClickListener(this);
        dragonLayout.setOnClickListener(this);
        snakeLayout.setOnClickListener(this);
        horseLayout.setOnClickListener(this);
        sheepLayout.setOnClickListener(this);
        monkeyLayout.setOnClickListener(this);
        chickenLayout.setOnClickListener(this);
        dogLayout.setOnClickListener(this);
        pigLayout.setOnClickListener(this);
        masterLayout.setOnClickListener(this);

        return view;

    }

    @Override
    protected final void onTitleReady(TextView titleTextView) {
        super.onTitleReady(titleTextView);
        // Replaces the inherited title with the 2017 app name after the base class has prepared
        // the title view.
        titleTextView.setText(R.string.app_2017_name);
    }

    @Override
    public final String getPageName() {
        return "ShengXiaoYunCheng_Entry";
    }

    //点击生肖或大师入口，跳转到对应页面
    @Override
    public void onClick(View v) {
        // The result intent carries launch_class from the activity that opened this entry page, so
        // the result screen receives the same launcher value.
        Bundle bundle = new Bundle();
        Intent intent = FragmentDisplayActivity.createIntent(getActivity(), ShengXiaoResultFragment2017.class, bundle);
        intent.putExtra("launch_class", getActivity().getIntent().getStringExtra("launch_class"));
        bundle.putBoolean("IS2016YEAR", false);
        if (v == masterLayout) {
            Bundle args = new Bundle();
            Intent intent2 = FragmentDisplayActivity.createIntent(getActivity(), ShengXiaoMasterFragment2017.class, args);
            // This copies launch_class onto intent2, so the master page is started with it.
            intent2.putExtra("launch_class", getActivity().getIntent().getStringExtra("launch_class"));
            startActivity(intent2);
        } else {
            // Ids run from 1 for monkey up to 12 for chicken and match the switch in
            // ShengXiaoResultFragment2017.onTitleReady. For example, the mouse tile puts 9, which
            // that switch turns into the mouse title.
            if (v == monkeyLayout) {
                bundle.putInt("SEHGXIAOID", 1);
            } else if (v == chickenLayout) {
                bundle.putInt("SEHGXIAOID", 12);
            } else if (v == dogLayout) {
                bundle.putInt("SEHGXIAOID", 11);
            } else if (v == pigLayout) {
                bundle.putInt("SEHGXIAOID", 10);
            } else if (v == mouseLayout) {
                bundle.putInt("SEHGXIAOID", 9);
            } else if (v == cowLayout) {
                bundle.putInt("SEHGXIAOID", 8);
            } else if (v == tigerLayout) {
                bundle.putInt("SEHGXIAOID", 7);
            } else if (v == rabbitLayout) {
                bundle.putInt("SEHGXIAOID", 6);
            } else if (v == dragonLayout) {
                bundle.putInt("SEHGXIAOID", 5);
            } else if (v == snakeLayout) {
                bundle.putInt("SEHGXIAOID", 4);
            } else if (v == horseLayout) {
                bundle.putInt("SEHGXIAOID", 3);
            } else if (v == sheepLayout) {
                bundle.putInt("SEHGXIAOID", 2);
            }
            startActivity(intent);
        }
    }

}
