/*
 * Shows unpaid orders in a pull-to-refresh, load-more list and lets the user pay for one again.
 * Rendering follows the paid-orders tab: initData shows what is cached under "nopay_order",
 * requestOrderPage fetches pages into OrderListResponseListener, and appendOrders adds later
 * pages, with currentPage and totalPages as the shared page state. initData also builds an
 * MMCPayController with this fragment as its PayCallback, so onSuccess marks orderNumber as paid
 * in OrderStore and schedules a list refresh. onResume, when a user is known, resubmits locally
 * stored score orders with status 1 and asks a CachedOrderChecker to check cached payment orders.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.order.NoPayOrderAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.pay.CachedOrderChecker;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayCallback;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.wxpay.WxPayHelper;
import oms.mmc.widget.PaymentDialog;

import org.json.JSONObject;

import com.velviria.core.log.Logger;

/**
 * 未支付的订单
 */

public class OrdernoPayFragment extends LoadFragment implements PayCallback {


    /*未付费*/
    ListView listView;
    /**
     * Its listener is set in initData, so it receives item actions before any rows are shown.
     */
    NoPayOrderAdapter adapter;
    LoadMoreListViewContainer loadMoreContainer;
    private com.google.gson.Gson gson;
    UserInfo userInfo;
    PtrClassicFrameLayout refreshLayout;
    private View reloadLayout;
    private LinearLayout orderLinearLayout;
    ApiRequests requestManager;
    /**
     * Created on the first resume with a known user and reused afterwards.
     */
    CachedOrderChecker payStatusChecker;
    //聚合支付
    private MMCPayController payController;
    AliPayHelper payChannel;
    WxPayHelper payHelper;
    SharedPreferences payPreferences;//支付缓存订单
    PaymentDialog dialog;
    /**
     * Not assigned in this class; onSuccess marks whatever it holds as paid, so it must name the
     * order being paid by then.
     */
    String orderNumber;
    String tradeNo;
    int currentPage = 1;// 当前页码
    int totalPages = 0;// 总页数

    List<String> pendingOrders = new ArrayList<String>();

    final com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }

    // 弹出支付方式选择框
    void showPayDialog(String orderId, String orderContent) {
        Logger.log("DeviceUtil1");
        FragmentActivity activity = getActivity();
        dialog = new PaymentDialog(activity, R.style.OMSMMCDialog);
        // Each pay option's listener gets the fragment, the activity and the order id and content,
        // so it can start payment for that order.
        dialog.alipayListener = new AlipayClickListener(this, activity, orderId, orderContent);
        dialog.wxpayListener = new WeixinPayClickListener(this, activity, orderId, orderContent);
        dialog.waitListener = new CancelPayClickListener(this, activity);
        // getAliPay returned null in initData, so no Alipay option is offered.
        if (payChannel == null) {
            dialog.hideAlipay = true;
        }
        if (payHelper == null || !oms.mmc.util.ChannelUtils.isWeChatInstalled(activity)) {
            dialog.hideWxpay = true;
        }
        dialog.hideWxpay = true;
        dialog.hideMmpay = true;
        dialog.hideUnionpay = true;
        dialog.show();
    }

    /**
     * Uses the same three-way rendering as the paid-orders tab, for the stored "nopay_order" JSON.
     * Data shows the list, loadFailed alone shows the reload view, neither flag shows the
     * empty-orders view, and config with no data changes nothing.
     */
    void refreshOrders(boolean config, boolean loadFailed) {
        String objectJson = LocalDataStore.getData("nopay_order");
        if (Logger.enabled) {
            Logger.log("Lingji", objectJson);
        }
        if (!StringUtils.isEmpty(objectJson)) {
            GetOrderEntity entity = getGson().fromJson(objectJson, GetOrderEntity.class);
            currentPage = entity.getCurrent_page();
            totalPages = entity.getTotal_page();
            adapter.replaceItems(entity.getLists());
            adapter.notifyDataSetChanged();
            refreshLayout.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
            orderLinearLayout.setVisibility(View.GONE);
        } else if (config || loadFailed) {
            if (config) {

            } else if (loadFailed) {
                reloadLayout.setVisibility(View.VISIBLE);
                orderLinearLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            reloadLayout.setVisibility(View.GONE);
            orderLinearLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    // 请求指定页的未付费订单
    void requestOrderPage(int page) {
        String id = DeviceUtils.getDeviceId(getActivity());
        // Sends "0" where the paid-orders fragment sends "1"; a missing user sends a blank name.
        ApiRequests.requestProductPage(LingJiPayHelper.channelId, userInfo != null ? userInfo.getUserName() : "", id, page, "0",
                new OrderListResponseListener(this));
    }

    // 把加载到的下一页订单追加到列表
    void appendOrders(String json) {
        GetOrderEntity entity = getGson().fromJson(json, GetOrderEntity.class);
        // The counters come from the response; here only the adapter receives the new rows.
        currentPage = entity.getCurrent_page();
        totalPages = entity.getTotal_page();
        adapter.addItems(entity.getLists());
    }

    // 询问是否安装微信
    void showInstallWxDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // One listener instance handles both the install and the cancel buttons.
        WechatInstallClickListener listener = new WechatInstallClickListener(this);
        builder.setTitle("提示！");
        builder.setMessage("安装微信？");
        builder.setNeutralButton("安装", listener);
        builder.setNegativeButton("取消", listener);
        builder.create().show();
    }


    /**
     * 获取当前子类的页卡View
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_order_fragment_layout, container, false);
        return view;
    }


    @Override
    protected final void initView(View view) {
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        listView = (ListView) view.findViewById(R.id.lingji_order_listview);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.lingji_order_rotate_header);
        reloadLayout = view.findViewById(R.id.lingji_reload_lay);
        orderLinearLayout = (LinearLayout) view.findViewById(R.id.lingji_order_linearlayout);
        Button button = (Button) view.findViewById(R.id.reload_button);
        button.setOnClickListener(new NopayReloadClickListener(this));
        // Private preferences under the pay controller's name, opened here because it needs the
        // attached activity.
        payPreferences = getActivity().getSharedPreferences("oms.mmc.mmcpaycontroller",
                Context.MODE_PRIVATE);
    }


    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new OrderLoadMoreListener(this));
        // Passing this fragment as the PayCallback routes payment results to onSuccess, onFailure
        // and onCancel below.
        payController = new MMCPayController(getActivity(), null, this);
        // Either helper can be null; showPayDialog checks both before it offers their options.
        payChannel = payController.getAliPay(getActivity());
        payHelper = payController.getWxPay(getActivity());
        requestManager = ApiRequestsHolder.getInstance();
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        adapter = new NoPayOrderAdapter(
                getActivity(), R.layout.lingji_nopay_order_listview_item);
        // Set before refreshOrders so that rows rendered from the cache already report actions.
        adapter.listener = new OrderItemActionListener(this);
        // Renders cached unpaid orders at once; an empty cache leaves the views unchanged because
        // the first flag is true.
        refreshOrders(true, false);
        listView.setAdapter(adapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new OrderRefreshHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.postDelayed(new ShowLoadingRunnable(this), 100);
    }

    @Override
    public final void onSuccess(String s, String s1, ServiceContent serviceContent) {
        Logger.log("onPaySuccessed!!!");
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.ORDER_EVENT_ID,
                AnalyticsEventKeys.PAY_SUCCESS_LABEL);
        // Records the payment under orderNumber in OrderStore, using the application context
        // rather than the fragment's activity.
        OrderStore.markPaid(BaseLingJiApplication.getContext(), orderNumber);
        // The reload is posted 100 ms later instead of being run inside the pay callback.
        refreshLayout.postDelayed(new RefreshLoadingRunnable(this), 100);
    }

    @Override
    public final void onFailure(String s, String s1, ServiceContent serviceContent) {
        // Failure and cancel only log; neither touches OrderStore or the list.
        Logger.log("onPayFailture!!!");
    }

    @Override
    public final void onCancel(String s, String s1, ServiceContent serviceContent) {
        Logger.log("onPayCancel!!!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // payController is created in initData, so this assumes initData ran before the fragment
        // is destroyed.
        payController.destroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no user, neither the score resubmission nor the cached-order check runs.
        if (userInfo != null) {
            // Runs on every resume; each request's AddScoreListener gets the local record id, the
            // order id and the score.
            for (ScoreOrder order : LocalDataStore.getScoreOrders(userInfo.getId())) {
                if (order.status == 1) {//调用加积分的接口
                    try {
                        JSONObject jsonObject = new JSONObject(order.content);
                        // The score comes from the order's JSON content and defaults to 0: content
                        // {"score":50} sends 50, and content without a score key sends 0.
                        int score = jsonObject.optInt("score", 0);
                        ApiRequestsHolder.getInstance().requestScoreOrder(userInfo.getId() + "",
                                score,
                                order.orderId, new AddScoreListener(this, order.id, order.orderId,
                                        score));
                    } catch (Exception e) {
                        // A record whose content is not valid JSON is skipped without stopping the
                        // loop; its stack trace prints only in debug builds.
                        if (DebugConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (payStatusChecker == null) {
                payStatusChecker = new CachedOrderChecker(getActivity(), new PayParamsCallback(this));
            }
            // Checks cached orders on every resume and reports through PayParamsCallback.
            payStatusChecker.checkCachedOrders();
        }
    }
}
