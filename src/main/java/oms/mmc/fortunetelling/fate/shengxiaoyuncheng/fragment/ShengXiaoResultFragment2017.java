/*
 * Hosts one zodiac sign's result page with 2017 and 2016 tabs. It reads the zodiac id and year
 * flag from its arguments and builds the title from the id. It places a
 * ShengXiaoResultYearFragment2017 for the chosen year in a child container, creating each year's
 * child once and afterwards only hiding or showing it. A tab click updates the colors, indicators
 * and year flag before swapping children. It also owns a ShengXiaoPayManager and forwards pay
 * results to every registered PayOperations listener.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayManager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;

public class ShengXiaoResultFragment2017 extends BaseLingJiMMCFragment implements View.OnClickListener {

    //是否用来显示2016年
    boolean is2016Year;
    //某一生肖的Id
    int shengXiaoId;
    //fragmentManager管理界面
    FragmentManager fragmentManager;
    LinearLayout tab2017Layout;//控制2017生肖运程的是否展示
    LinearLayout tab2016Layout;//控制2016生肖运程的是否展示
    TextView text2016, text2017;//适用于显示文本2016,2017
    TextView moreCesuText;//更多测算入口
    View indicator2016, indicator2017;//用于展示标志位
    boolean is2017Selected = true; //当前是否选中2017年
    ShengXiaoResultYearFragment2017 fragment2017, fragment2016;//2016，2017的生肖fragment
    FrameLayout fragmentCenter;//fragment的容器
    ShengXiaoPayManager payManager;//生肖运程付费管理

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pay manager is created per instance in onCreate, so it exists before
        // onActivityResult reads its payCallbacks list.
        payManager = new ShengXiaoPayManager(getActivity());

    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sxyc_result_2017, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getChildFragmentManager();
        fragmentCenter = (FrameLayout) view.findViewById(R.id.fragment_center);
        tab2016Layout = (LinearLayout) view.findViewById(R.id.linearLayout_2016);
        tab2017Layout = (LinearLayout) view.findViewById(R.id.linearLayout_2017);
        text2016 = (TextView) view.findViewById(R.id.textView_2016);
        text2017 = (TextView) view.findViewById(R.id.textView_2017);
        moreCesuText = (TextView) view.findViewById(R.id.more_cesu);
        indicator2016 = view.findViewById(R.id.view_2016);
        indicator2017 = view.findViewById(R.id.view_2017);

        tab2016Layout.setOnClickListener(this);
        tab2017Layout.setOnClickListener(this);
        moreCesuText.setOnClickListener(this);

        Bundle bundle = getArguments();
        // getArguments must not be null here, or getInt throws NullPointerException. A missing id
        // falls back to 0, which onTitleReady turns into the plain app name.
        shengXiaoId = bundle.getInt("SEHGXIAOID", 0);
        is2016Year = bundle.getBoolean("IS2016YEAR", false);

        //恢复状态时直接关闭页面
        if (savedInstanceState == null) {
            // Opens on the 2017 tab to match is2017Selected starting as true. The child still
            // receives whatever is2016Year was read from the arguments.
            showYearFragment(2017);
        } else {
            // After recreation, fragment2016 and fragment2017 are null even though the child
            // manager restores its children. Showing a year again would therefore add a second
            // copy on top of the restored one.
            getActivity().finish();
        }
    }

    //点击具体的内容,跳转选择项目
    @Override
    public void onClick(View v) {
        if (v == tab2016Layout) {
            // Each tab acts only when it is not already selected, so repeated taps do nothing.
            // is2016Year is set before showYearFragment because a newly created child copies it
            // into its arguments. For example, the first 2016 tap creates fragment2016 with
            // IS2016YEAR true and hides fragment2017.
            if (is2017Selected) {
                text2017.setTextColor(0xFFFFF2E5);
                indicator2016.setVisibility(View.VISIBLE);
                indicator2017.setVisibility(View.INVISIBLE);
                text2016.setTextColor(0xFFEEC78C);
                is2016Year = true;
                MobclickAgent.onEvent(getActivity(), "用户流向", "2016年生肖运程");
                showYearFragment(2016);
                is2017Selected = false;
            }
        } else if (v == tab2017Layout) {
            if (is2017Selected == false) {
                text2017.setTextColor(0xFFEEC78C);
                indicator2016.setVisibility(View.INVISIBLE);
                indicator2017.setVisibility(View.VISIBLE);
                text2016.setTextColor(0xFFFFF2E5);
                is2016Year = false;
                MobclickAgent.onEvent(getActivity(), "用户流向", "2017年生肖运程");
                showYearFragment(2017);
                // Returning to 2017 reuses the fragment created on first display, so its arguments
                // keep the year flag it received then.
                is2017Selected = true;
            }
        } else if (v == moreCesuText) {
            // Opens the more-readings web page in WebActivity with the app channel from
            // AppSettings appended as the channel query value, titled from a string resource.
            WebActivity.start(getActivity(), "http://shop.fortune.example/special/single2015/1611.html?channel=android_" + AppSettings.getInstance().channel, getString(R.string.sxyc_2017_mlcs));
        }
    }

    /**
     * 根据年份动态加载fragment
     */
    private void showYearFragment(int year) {
        // Both existing children are hidden first, then only the requested year is added or shown,
        // so at most one year is visible. Children are created lazily and kept, so switching back
        // keeps their state. Any year other than 2016 or 2017 leaves both hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment2016 != null) {
            transaction.hide(fragment2016);
        }

        if (fragment2017 != null) {
            transaction.hide(fragment2017);
        }
        switch (year) {
            case 2016:
                if (fragment2016 == null) {
                    fragment2016 = new ShengXiaoResultYearFragment2017();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SEHGXIAOID", shengXiaoId);
                    bundle.putBoolean("IS2016YEAR", is2016Year);
                    fragment2016.setArguments(bundle);
                    transaction.add(R.id.fragment_center, fragment2016);
                } else {
                    transaction.show(fragment2016);
                }
                break;
            case 2017:
                if (fragment2017 == null) {
                    fragment2017 = new ShengXiaoResultYearFragment2017();
                    Bundle bundle = new Bundle();
                    bundle.putInt("SEHGXIAOID", shengXiaoId);
                    bundle.putBoolean("IS2016YEAR", is2016Year);
                    fragment2017.setArguments(bundle);
                    transaction.add(R.id.fragment_center, fragment2017);
                } else {
                    transaction.show(fragment2017);
                }
                break;
            default:
                break;
        }

        // commit schedules the transaction rather than running it at once, so the count printed
        // below may not include a child just added. That count also comes from the activity's
        // fragment manager, not this fragment's child manager.
        transaction.commit();

        // 打印当前Activity中的fragment数量
        if (getActivity().getSupportFragmentManager().getFragments() != null) {
            System.out.println(getActivity().getSupportFragmentManager().getFragments().size());
        }
    }


    @Override
    protected final void onTitleReady(TextView titleTextView) {
        super.onTitleReady(titleTextView);
        // Reads the id straight from the arguments, and ids 1 to 12 match the tile numbering on
        // the entry page. For example, 9 formats the mouse name into the title string. Any other
        // value, including the missing-key 0, shows the app name.
        switch (getArguments().getInt("SEHGXIAOID")) {
            case 1:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_monkey)));
                break;
            case 2:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_sheep)));
                break;
            case 3:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_horse)));
                break;
            case 4:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_snake)));
                break;
            case 5:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_dragon)));
                break;
            case 6:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_rabbit)));
                break;
            case 7:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_tiger)));
                break;
            case 8:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_cow)));
                break;
            case 9:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_mouse)));
                break;
            case 10:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_pig)));
                break;
            case 11:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_dog)));
                break;
            case 12:
                titleTextView.setText(getString(R.string.sxyc_2017_title, getString(R.string.sxyc_2017_chicken)));
                break;
            default:
                titleTextView.setText(getString(R.string.app_name));
                break;

        }

    }

    @Override
    public final String getPageName() {
        return null;
    }

    //将支付结果分发给已注册的支付监听
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1023 is handled, and only when at least one callback is registered;
        // other results are ignored.
        if (requestCode == 1023 && payManager.payCallbacks != null && !payManager.payCallbacks.isEmpty()) {
            // A null data intent gives the listeners a null service id.
            String serviceId = data != null ? data.getStringExtra("service_id") : null;
            // RESULT_OK is reported to each listener through onFailure, and any other result code
            // through onCancel, both with the same service id.
            if (resultCode == Activity.RESULT_OK) {
                for (PayOperations listener : payManager.payCallbacks) {
                    listener.onFailure(serviceId);
                }
            } else {
                for (PayOperations listener : payManager.payCallbacks) {
                    listener.onCancel(serviceId);
                }
            }
        }
    }
}
