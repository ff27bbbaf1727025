package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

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
     * Default price; onCreate replaces it when the remote config value is not empty.
     */
    private float price = 12f;

    public ShengXiaoLiuYueFragment2017() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value that is not an integer string makes Integer.valueOf throw NumberFormatException
        // while the fragment is being created.
        String priceConf = MobclickAgent.getConfigParams(getActivity(), "lingji_shengxiao_price_cn");
        if (!priceConf.equals("")) {
            price = Integer.valueOf(priceConf);
        }
        if (getArguments() != null) {
            is2016Year = getArguments().getBoolean("IS2016YEAR");
            shengXiaoId = getArguments().getInt("SEHGXIAOID");
        }

        if (DebugConfig.DEBUG) {
            // The builder result is discarded, so this has no effect.
            new StringBuilder("生肖运程index:").append(shengXiaoId);
        }
        // This listener is added again in onViewCreated, so it can sit twice in the listener list
        // and receive each pay callback twice.
        getPayManager().addPayListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the yearly page, this inflates against the container without attaching to it, so
        // root layout parameters are kept.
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
        // Second registration of the same listener; see onCreate.
        getPayManager().addPayListener(this);
        // Keeping the task in a field lets setUserVisibleHint cancel it when the page is hidden.
        loadTask = new LoadDataTask();
        loadTask.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()==false && loadTask!=null) {
            // Cancelling stops onPostExecute from running, so an interrupted load leaves the list
            // without notifyDataSetChanged and without updatePayState until the view is created
            // again.
            loadTask.cancel(true);
        }
    }

    private LoadDataTask loadTask;

    private ShengXiaoPayManager getPayManager() {
        return ((ShengXiaoResultYearFragment2017) getParentFragment()).getResultData();
    }

    //已付费时显示内容列表，否则显示付费提示
    public final void updatePayState() {
        // The payment key is the opposite of is2016Year, true for 2017, in both branches; only the
        // hint string changes.
        if (!is2016Year) {
            payHintText.setText(getString(R.string.sxyc_2017_pay_message_2017));
            if (getPayManager().isPaid(shengXiaoId, !is2016Year)) {
                expendListView.setVisibility(View.VISIBLE);
                payTipsView.setVisibility(View.GONE);
            } else {
                expendListView.setVisibility(View.GONE);
                payTipsView.setVisibility(View.VISIBLE);
            }
        } else {
            payHintText.setText(getString(R.string.sxyc_2017_pay_message_2016));
            if (getPayManager().isPaid(shengXiaoId, !is2016Year)) {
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
            // In debug builds the charge becomes 0.01 and stays that way afterwards.
            if (DebugConfig.DEBUG) {
                price = 0.01f;
            }
            getPayManager().pay(getActivity(), shengXiaoId, price, !is2016Year);
        }
    }

    @Override
    public final void onSuccess(String orderId) {
    }

    /**
     * The failure callback only redraws the views, and is skipped once the fragment is detached.
     */
    @Override
    public final void onFailure(String message) {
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

    /**
     * 刷新数据类
     */
    private class LoadDataTask extends AsyncTask<String, String, String> {

        /**
         * The adapter is created and attached on the background thread before the lists are
         * cleared. If the adapter already exists, "-1" skips the reload.
         */
        @Override
        protected String doInBackground(String... params) {
            if (adapter == null) {
                adapter = new ShengXiaoAdapter(getActivity(), dataList, extraList);
                expendListView.setAdapter(adapter);
            } else {
                return "-1";
            }
            dataList.clear();
            extraList.clear();
            // Six titles pair with twelve extraList entries, a background and then content for
            // each section from 3 to 8; the adapter relies on that count and order.
            if (is2016Year) {
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_7));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_8));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_9));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_10));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_11));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_12));

                extraList.add(ShengXiaoData.getTitleBackground(3, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(3, shengXiaoId));
                extraList.add(ShengXiaoData.getTitleBackground(4, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(4, shengXiaoId));
                extraList.add(ShengXiaoData.getTitleBackground(5, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(5, shengXiaoId));
                extraList.add(ShengXiaoData.getTitleBackground(6, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(6, shengXiaoId));
                extraList.add(ShengXiaoData.getTitleBackground(7, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(7, shengXiaoId));
                extraList.add(ShengXiaoData.getTitleBackground(8, shengXiaoId));
                extraList.add(ShengXiaoData.getContent(8, shengXiaoId));
            } else {
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_13));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_14));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_15));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_16));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_17));
                dataList.add(getString(R.string.sxyc_2017_shengxiao_title_18));


                extraList.add(ShengXiaoData.get2017TitleBackground(3, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(3, shengXiaoId));
                extraList.add(ShengXiaoData.get2017TitleBackground(4, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(4, shengXiaoId));
                extraList.add(ShengXiaoData.get2017TitleBackground(5, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(5, shengXiaoId));
                extraList.add(ShengXiaoData.get2017TitleBackground(6, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(6, shengXiaoId));
                extraList.add(ShengXiaoData.get2017TitleBackground(7, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(7, shengXiaoId));
                extraList.add(ShengXiaoData.get2017TitleBackground(8, shengXiaoId));
                extraList.add(ShengXiaoData.get2017Content(8, shengXiaoId));
            }
            int result = 0;
            return result + "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Only a fresh load calls notifyDataSetChanged; the pay state is redrawn in both
            // cases.
            if ("0".equals(result)) {
                adapter.notifyDataSetChanged();
            }
            updatePayState();
        }
    }
}
