/*
 * Shows one zodiac sign's monthly fortune content behind the same paywall as the yearly page. It
 * uses the same argument keys, the same config price and the same pay manager supplied by the
 * parent. Unlike the yearly page, it keeps its LiuYueLoadTask in a field. This lets
 * setUserVisibleHint cancel a running load when the page is hidden and start a fresh one when it
 * is shown again. updatePayState switches between the content list and the pay prompt, and the
 * failure callback refreshes it while the fragment is attached.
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
 * 生肖流月运程
 */
public class ShengXiaoLiuYueFragment2017 extends BaseFragment implements View.OnClickListener, PayOperations {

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
     * The price starts at 12, may be replaced in onCreate by the integer online config value, and
     * is set to 0.01 in debug builds when the pay button is tapped.
     */
    private float price = 12f;

    public ShengXiaoLiuYueFragment2017() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String priceConf = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "lingji_shengxiao_price_cn");
        if (!priceConf.equals("")) {
            price = Integer.valueOf(priceConf);
        }
        if (getArguments() != null) {
            is2016Year = getArguments().getBoolean("IS2016YEAR");
            shengXiaoId = getArguments().getInt("SEHGXIAOID");
        }

        if (DebugConfig.DEBUG) {
            new StringBuilder("生肖运程index:").append(shengXiaoId);
        }
        // Requires a ShengXiaoResultYearFragment2017 parent by the time onCreate runs, because
        // getPayManager casts the parent to that type.
        getPayManager().addPayCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attach set to false keeps the layout params from the parent
        // while leaving the attaching to the fragment manager.
        return inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payTipsView = (LinearLayout) findView(R.id.sxyc_pay_tips_view);
        payHintText = (TextView) findView(R.id.pay_hint);
        payButton = (LinearLayout) findView(R.id.pay_button_pay);
        payButton.setOnClickListener(this);

        expendListView = (ExpendListView) findView(R.id.expend_listview);

        View headView = getActivity().getLayoutInflater().inflate(R.layout.sxyc_list_group_expend, null);
        expendListView.setHeaderView(headView);
        getPayManager().addPayCallback(this);
        // The task is kept in a field so setUserVisibleHint can later cancel or replace this same
        // task.
        loadTask = new LiuYueLoadTask(this, (byte) 0);
        loadTask.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onViewCreated, while loadTask is still null, so both
        // branches check for that. A restart also waits for getView, so the task never runs
        // without views. A task that has already finished is left alone when the page is hidden,
        // so returning to the page triggers no reload.
        if(getUserVisibleHint()==false && loadTask!=null && loadTask.getStatus()!=AsyncTask.Status.FINISHED) {
            // Cancelling stops onPostExecute from running, so an interrupted load is started
            // again when the page becomes visible.
            loadTask.cancel(true);
        } else if (isVisibleToUser && loadTask != null && loadTask.isCancelled() && getView() != null) {
            // A cancelled AsyncTask cannot be executed again, so a new instance replaces it.
            loadTask = new LiuYueLoadTask(this, (byte) 0);
            loadTask.execute();
        }
    }

    /**
     * Null until onViewCreated; after that it always holds the most recently started load.
     */
    private LiuYueLoadTask loadTask;

    private ShengXiaoPayManager getPayManager() {
        return ((ShengXiaoResultYearFragment2017) getParentFragment()).getResultData();
    }

    //已付费时显示内容列表，否则显示付费提示
    public final void updatePayState() {
        // Both branches apply the same rule and differ only in the hint string. The year flag is
        // inverted for hasPurchased, so a 2016 page checks hasPurchased(id, false).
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
        // Refreshes only while attached, because getString inside updatePayState needs the
        // activity.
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
