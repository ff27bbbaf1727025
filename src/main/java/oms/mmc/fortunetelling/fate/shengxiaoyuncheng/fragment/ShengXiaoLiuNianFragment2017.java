/*
 * Shows one zodiac sign's yearly fortune content behind a paywall. onCreate reads the price from
 * online config and the year flag and zodiac id from the arguments. It then registers this
 * fragment as a pay callback on the pay manager obtained from the parent
 * ShengXiaoResultYearFragment2017. onViewCreated binds the list and pay views and starts a
 * LiuNianLoadTask. updatePayState switches between the content list and the pay prompt, and the
 * failure callback re-runs it.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayManager;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpendListView;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;

/**
 * 生肖流年内容界面
 */
public class ShengXiaoLiuNianFragment2017 extends BaseFragment implements View.OnClickListener, PayOperations {

    int shengXiaoId;
    boolean is2016Year;
    List<String> dataList = new ArrayList<String>();
    List<String> extraList = new ArrayList<String>();
    ExpendListView expendListView;
    ShengXiaoAdapter adapter;
    private LinearLayout payTipsView;
    private TextView payHintText;
    private LinearLayout payButton;

    /**
     * The price starts at 12, is replaced by the online config value in onCreate, and is forced to
     * 0.01 in debug builds when the pay button is tapped.
     */
    private float price = 12f;

    /**
     * 默认方式初始化fragment，fragment的构造方法
     */
    public ShengXiaoLiuNianFragment2017() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String priceConf = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "lingji_shengxiao_price_cn");
        if (!priceConf.equals("")) {
            // The config text is parsed as a whole number and widened to float, so text such as
            // 9.9 throws NumberFormatException here.
            price = Integer.valueOf(priceConf);
        }
        if (getArguments() != null) {
            is2016Year = getArguments().getBoolean("IS2016YEAR");
            shengXiaoId = getArguments().getInt("SEHGXIAOID");
        }

        if (DebugConfig.DEBUG) {
            new StringBuilder("生肖运程index:").append(shengXiaoId);
        }
        // Needs an attached ShengXiaoResultYearFragment2017 parent by this point, because
        // getPayManager casts the parent to that type.
        getPayManager().addPayCallback(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expendListView = (ExpendListView) findView(R.id.expend_listview);
        payTipsView = (LinearLayout) findView(R.id.sxyc_pay_tips_view);
        payHintText = (TextView) findView(R.id.pay_hint);
        payButton = (LinearLayout) findView(R.id.pay_button_pay);
        payButton.setOnClickListener(this);

        View headView = getActivity().getLayoutInflater().inflate(R.layout.sxyc_list_group_expend, null);
        expendListView.setHeaderView(headView);
        // The views are bound before the task starts. updatePayState dereferences them without
        // null checks, so it must not run before this point.
        new LiuNianLoadTask(this, (byte) 0).execute();
    }

    /**
     * Casts the parent fragment, so placing this fragment under any other parent throws
     * ClassCastException.
     */
    private ShengXiaoPayManager getPayManager() {
        return ((ShengXiaoResultYearFragment2017) getParentFragment()).getResultData();
    }

    //已付费时显示内容列表，否则显示付费提示
    public final void updatePayState() {
        // Both branches apply the same visibility rule and differ only in the hint text. The
        // purchase check passes !is2016Year, so a 2017 page asks hasPurchased(id, true) and a 2016
        // page asks hasPurchased(id, false).
        if (!is2016Year) {
            payHintText.setText(getString(R.string.sxyc_2017_pay_message_2017));
            if (getPayManager().hasPurchased(shengXiaoId, !is2016Year)) {
                expendListView.setVisibility(View.VISIBLE);
                payTipsView.setVisibility(View.GONE);
            } else {
                expendListView.setVisibility(View.GONE);
                payTipsView.setVisibility(View.VISIBLE);
            }
        } else {
            payHintText.setText(getString(R.string.sxyc_2017_pay_message_2016));
            if (getPayManager().hasPurchased(shengXiaoId, !is2016Year)) {
                expendListView.setVisibility(View.VISIBLE);
                payTipsView.setVisibility(View.GONE);
            } else {
                expendListView.setVisibility(View.GONE);
                payTipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == payButton) {
            if (DebugConfig.DEBUG) {
                price = 0.01f;
            }
            getPayManager().openYunchengDetail(getActivity(), shengXiaoId, price, !is2016Year);
        }
    }

    @Override
    public final void onSuccess(String orderId) {
    }

    @Override
    public final void onFailure(String message) {
        // Skips the refresh when the fragment is detached, because getString inside updatePayState
        // needs an attached activity.
        if (isDetached() == false) {
            updatePayState();
        }
    }

    @Override
    public final void onCancel(String orderId) {

    }

    @Override
    public final void onCancel2() {

    }

}
