/*
 * Shows a year's zodiac forecast as three swipeable pages (overall, yearly and monthly), each a
 * child fragment with its own load task. The RadioGroup tabs and the ViewPager drive each other: a
 * checked tab moves the pager, a selected page checks its tab through ResultPagerAdapter, and
 * updateImageVisibility marks the active one. A non-cancelable dialog covers the page until the
 * three child tasks have each called onLoadTaskFinished, and its cancel button closes the
 * activity. The hidden state is saved and restored across recreation.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayManager;
import oms.mmc.lingji.plug.R;

/**
 * 2017生肖运程年份结果页面
 */
public class ShengXiaoResultYearFragment2017 extends Fragment implements RadioGroup.OnCheckedChangeListener {
    ImageView imageOne;
    ImageView imageTwo;
    ImageView imageThree;
    ViewPager viewPager;
    RadioGroup radioGroup;
    RadioButton zhengtiButton;
    RadioButton liunianButton;
    RadioButton liuyueButton;
    AlertDialog loadingDialog;
    ResultPagerAdapter pagerAdapter;

    /**
     * The index in this list is the page index, and its order must match the cases in
     * ResultPagerAdapter.onPageSelected and onCheckedChanged.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Counts child load completions; nothing here resets it.
     */
    int finishedTasks = 0;
    int shengXiaoId;
    boolean is2016Year;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved flag is applied again so that a fragment that was hidden stays
        // hidden. The key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            if (isHidden) {
                trans.hide(this);
            } else {
                trans.show(this);
            }
            trans.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sxyc_year_result, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.sxyc_result_viewpager);
        // With three pages, a limit of 2 keeps every child alive from the start, so all three load
        // tasks run and the dialog can reach its count of 3.
        viewPager.setOffscreenPageLimit(2);
        // The arguments must be present with these keys. The same values are then passed to each
        // child through one shared Bundle.
        Bundle bundle = getArguments();
        shengXiaoId = bundle.getInt("SEHGXIAOID");
        is2016Year = bundle.getBoolean("IS2016YEAR");
        pagerAdapter = new ResultPagerAdapter(this, getChildFragmentManager());
        Bundle bs = new Bundle();
        bs.putInt("SEHGXIAOID", shengXiaoId);
        bs.putBoolean("IS2016YEAR", is2016Year);
        ShengXiaoLiuNianFragment2017 liuNianFragment2017 = new ShengXiaoLiuNianFragment2017();
        liuNianFragment2017.setArguments(bs);
        ShengXiaoZhengtiFragment2017 zhengtiFragment = new ShengXiaoZhengtiFragment2017();
        zhengtiFragment.setArguments(bs);
        ShengXiaoLiuYueFragment2017 yueFragment = new ShengXiaoLiuYueFragment2017();
        yueFragment.setArguments(bs);
        // The list is filled before setAdapter because getCount reads it.
        fragments.add(zhengtiFragment);
        fragments.add(liuNianFragment2017);
        fragments.add(yueFragment);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_shengxiao_result);
        liunianButton = (RadioButton) rootView.findViewById(R.id.sxyc_btn_shengxiao_liunian);
        zhengtiButton = (RadioButton) rootView.findViewById(R.id.sxyc_btn_shengxiao_zhengti);
        liuyueButton = (RadioButton) rootView.findViewById(R.id.sxyc_btn_shengxiao_liuyue);
        imageOne = (ImageView) rootView.findViewById(R.id.image_reslut_one);
        imageTwo = (ImageView) rootView.findViewById(R.id.image_reslut_two);
        imageThree = (ImageView) rootView.findViewById(R.id.image_reslut_three);
        String zhengtiText = getString(R.string.sxyc_2017_shengxiao_yuncheng);
        // The year flag decides the overall tab's title.
        if (is2016Year) {
            zhengtiText = getString(R.string.sxyc_2017_shengxiao_yuncheng_2016);
        }
        zhengtiButton.setText(zhengtiText);
        radioGroup.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog can't be cancelled by the back key or an outside touch. The negative button,
        // which finishes the activity, is therefore the only way out before loading ends.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setNegativeButton("取消", new ExitClickListener(this));
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("数据加载中，请稍后");
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Called by each of the three child load tasks; the loading dialog closes once all have finished.
     */
    public final void onLoadTaskFinished() {
        finishedTasks++;
        // Because the test is equality, only the third call dismisses; later calls just increment.
        if (finishedTasks == 3) {
            System.out.println("yes i am do it");
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int currentItem;
        int id = zhengtiButton.getId();
        // Each tab id maps to its page index, and an unmatched id does nothing. Moving the pager
        // fires onPageSelected, which checks the same tab again, so no further change event
        // follows.
        if (checkedId == id) {
            currentItem = 0;
            viewPager.setCurrentItem(currentItem);
            updateImageVisibility(currentItem);
            return;
        }
        id = liunianButton.getId();
        if (checkedId == id) {
            currentItem = 1;
            viewPager.setCurrentItem(currentItem);
            updateImageVisibility(currentItem);
            return;
        }
        id = liuyueButton.getId();
        if (checkedId == id) {
            currentItem = 2;
            viewPager.setCurrentItem(currentItem);
            updateImageVisibility(currentItem);
            return;
        }
    }

    public final void updateImageVisibility(int position) {
        // Exactly one indicator is visible for 0, 1 or 2, and INVISIBLE keeps the layout space of
        // the others. Other values change nothing.
        switch (position) {
            case 0: {
                imageOne.setVisibility(View.VISIBLE);
                imageTwo.setVisibility(View.INVISIBLE);
                imageThree.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                imageOne.setVisibility(View.INVISIBLE);
                imageTwo.setVisibility(View.VISIBLE);
                imageThree.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                imageOne.setVisibility(View.INVISIBLE);
                imageTwo.setVisibility(View.INVISIBLE);
                imageThree.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public final ShengXiaoPayManager getResultData() {
        // Precondition: the parent is a ShengXiaoResultFragment2017, or the cast throws.
        ShengXiaoResultFragment2017 result = (ShengXiaoResultFragment2017) getParentFragment();
        return result.payManager;
    }
}
