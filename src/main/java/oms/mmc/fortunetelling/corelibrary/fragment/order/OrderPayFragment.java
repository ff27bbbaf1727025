/*
 * Shows paid orders in a pull-to-refresh, load-more list. initData first renders whatever page is
 * cached under "pay_order", then posts an automatic refresh 100 ms later; PayRefreshHandler resets
 * to page 1 and calls requestOrderPage, and PayOrderRequestCallback either stores page 1 and
 * re-renders it through refreshOrders or hands later pages to appendOrders. currentPage and
 * totalPages are shared with PayLoadMoreHandler and the callback, which advance them and roll them
 * back. orderItems mirrors the adapter's rows so that PayItemClickListener can look up a tapped
 * order by its position.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DeviceUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.order.PaidOrderAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity.DataEntity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 已付费订单
 */

public class OrderPayFragment extends LoadFragment {

    /*已付费订单*/
    ListView listView;
    /**
     * Filled in the same order as the adapter's rows; appendOrders adds to it without a null
     * check, so it relies on refreshOrders having created it from non-empty data first.
     */
    protected List<DataEntity> orderItems;
    LoadMoreListViewContainer loadMoreContainer;
    private com.google.gson.Gson gson;
    PaidOrderAdapter adapter;
    UserInfo userInfo;
    PtrClassicFrameLayout refreshLayout;
    private View reloadLayout;
    private LinearLayout orderLinearLayout;
    private ApiRequests requestManager;
    /**
     * 当前页码
     */
    int currentPage = 1;
    /**
     * 总页数
     */

    int totalPages = 0;

    /**
     * Obtained in createView; item clicks send plugin package names through it.
     */
    PluginAppController orderManager;

    final com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }


    /**
     * 获取当前子类的页卡View
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_order_fragment_layout, container, false);
        orderManager = PluginAppController.getInstance();
        return view;
    }


    /**
     * Fragment 统计页面
     */
    public final void logPageView() {
        com.velviria.core.log.Logger.log("Lingji", "OrderPayFragment");
    }

    @Override
    protected final void initView(View view) {
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        listView = (ListView) view.findViewById(R.id.lingji_order_listview);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.lingji_order_rotate_header);
        reloadLayout = view.findViewById(R.id.lingji_reload_lay);
        orderLinearLayout = (LinearLayout) view.findViewById(R.id.lingji_order_linearlayout);
        Button button = (Button) view.findViewById(R.id.reload_button);
        // The reload button starts the same pull-to-refresh flow as a manual pull.
        button.setOnClickListener(new PayReloadClickListener(this));
    }


    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        // Next-page requests come from PayLoadMoreHandler, which reads and advances currentPage.
        loadMoreContainer.setLoadMoreHandler(new PayLoadMoreHandler(this));
        requestManager = ApiRequestsHolder.getInstance();
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        adapter = new PaidOrderAdapter(getActivity(),
                R.layout.lingji_pay_order_listview_item);
        // Shows cached rows before any network call; with an empty cache, passing fromCache as
        // true leaves every view's visibility unchanged.
        refreshOrders(true, false);
        listView.setAdapter(adapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PayRefreshHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // A refresh triggers on release rather than while pulling, and the header stays shown
        // until refreshComplete is called.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // Starts a network refresh 100 ms later, after the cached rows are on screen.
        refreshLayout.postDelayed(new PayDelayedRunnable(this), 100);
        listView.setOnItemClickListener(new PayItemClickListener(this));
    }

    /**
     * Renders the stored "pay_order" JSON. Non-empty data sets the page counters, replaces the
     * rows and shows the list. With no data, loadFailed alone shows the reload view, neither flag
     * shows the empty-orders view, and fromCache leaves the views as they are. Example: a first
     * page with total_page 0 is stored as empty, so refreshOrders(false, false) shows the
     * empty-orders view.
     */
    void refreshOrders(boolean fromCache, boolean loadFailed) {
        String objectJson = LocalDataStore.getData("pay_order");
        if (!StringUtils.isEmpty(objectJson)) {
            GetOrderEntity entity = getGson().fromJson(objectJson, GetOrderEntity.class);
            currentPage = entity.getCurrent_page();
            totalPages = entity.getTotal_page();
            adapter.replaceItems(entity.getLists());
            if (orderItems == null) {
                orderItems = new ArrayList<DataEntity>();
            }
            // Cleared and refilled so that it keeps matching the adapter rows one for one.
            orderItems.clear();
            orderItems.addAll(entity.getLists());
            adapter.notifyDataSetChanged();
            refreshLayout.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
            orderLinearLayout.setVisibility(View.GONE);
        } else if (fromCache || loadFailed) {
            if (fromCache) {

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

    // 把加载到的下一页订单追加到列表
    void appendOrders(String json) {
        GetOrderEntity entity = getGson().fromJson(json, GetOrderEntity.class);
        // The page counters come from the response, overriding the value PayLoadMoreHandler set
        // before requesting.
        currentPage = entity.getCurrent_page();
        totalPages = entity.getTotal_page();
        adapter.addItems(entity.getLists());
        orderItems.addAll(entity.getLists());
    }

    // 请求指定页的已付费订单
    void requestOrderPage(int page) {
        // Sends "1" where the unpaid-orders fragment sends "0" for the same parameter; with no
        // logged-in user the user name is blank.
        String id = DeviceUtils.getDeviceId(getActivity());
        ApiRequests.requestProductPage(LingJiPayHelper.channelId, userInfo != null ? userInfo.getUserName() : "", id, page, "1",
                new PayOrderRequestCallback(this));
    }
}
