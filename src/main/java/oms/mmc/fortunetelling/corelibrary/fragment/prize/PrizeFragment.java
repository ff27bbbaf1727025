/*
 * Shows the signed-in user's prize list as pages loaded from the server, with pull-to-refresh and
 * scroll-to-load-more. initView finds the views that initData then wires up, so initData depends
 * on initView having run. The package-private paging counters, adapter and layouts are shared
 * state: RefreshHandler, LoadMoreHandler and PrizeRequestCallback read and write them directly. A
 * refresh loads page 1 and updateViewState switches between the list, the empty-prize panel and
 * the reload panel. Later pages are appended by the callback.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velviria.core.log.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeEntity;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.PrizeManager;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreEventActivity;
import oms.mmc.fortunetelling.corelibrary.adapter.prize.PrizeAdapter;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

public class PrizeFragment extends LoadFragment implements View.OnClickListener {
    LoadMoreListViewContainer loadMoreContainer;
    ListView listView;
    private ApiRequests appConfig;
    PrizeAdapter adapter;
    UserInfo userInfo;
    /**
     * Page last requested or loaded; it is set back to 1 by each refresh and moved forward by
     * load-more.
     */
    int currentPage = 1;
    /**
     * Starts at 0, so LoadMoreHandler fetches nothing until a page 1 response sets the real count.
     */
    int totalPage = 0;
    PtrClassicFrameLayout refreshLayout;
    /**
     * Channel value sent with every prize-list request.
     */
    String channel;
    private com.google.gson.Gson gson;
    private Button reloadButton;
    private LinearLayout prizeLayout;
    private Button gotoEventButton;
    private View reloadLayout;


    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lingji_prize_fragment_layout, container, false);
    }

    @Override
    protected final void initView(View view) {
        reloadLayout = view.findViewById(R.id.lingji_reload_lay);
        prizeLayout = (LinearLayout) view.findViewById(R.id.lingji_prize_linearlayout);
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        listView = (ListView) view.findViewById(R.id.lingji_prize_listview);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.lingji_prize_rotate_header);
        reloadButton = (Button) view.findViewById(R.id.reload_button);
        gotoEventButton = (Button) view.findViewById(R.id.lingji_prize_goto_event);
    }

    @Override
    protected final void initData() {
        AppSettings mAppSettings = AppSettings.getInstance();
        channel = mAppSettings.channel;
        // The alternate channel value from AppSettings replaces the default one when AppSettings
        // reports that channel.
        if (mAppSettings.isTencentChannel()){
            channel = mAppSettings.tencentChannel;
        }
        // Load-more is set up even when no user is signed in.
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler(this));
        appConfig = ApiRequestsHolder.getInstance();
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        // Without a user, the buttons, adapter, item clicks and refresh handler are never set up.
        // The handlers read userInfo.getId() without a null check and rely on this.
        if (userInfo != null) {
            reloadButton.setOnClickListener(this);
            gotoEventButton.setOnClickListener(this);

            adapter = new PrizeAdapter(getActivity(), R.layout.lingji_prize_listview_item);
            listView.setOnItemClickListener(new ItemClickListener(this));
            // Shows the loading state; result is null, so the adapter is not touched before it is
            // attached.
            updateViewState(null, true, false);
            listView.setAdapter(adapter);
            /**
             * Refreshable View
             * 可刷新布局设置
             * */
            refreshLayout.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new RefreshHandler(this));
            // Pull resistance is 1.7, and a refresh fires at 1.2 times the header height. Close
            // animations take 200 ms and 1000 ms. With pull-to-refresh off, the refresh starts on
            // release rather than mid-pull, and the header stays shown while it runs.
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
        }
    }

        /**
     * 根据不同状态，刷新界面布局
     *
     * @param result         数据
     * @param isLoading      是否正在加载
     * @param notGetResponse 请求是否失败
     */

    final void updateViewState(String result, boolean isLoading, boolean notGetResponse) {

            Logger.log("LingJiMiaoSuan","奖品数据"+result);
        // A non-empty result is a full page 1: it sets both paging counters and replaces every
        // row, then leaves only the list visible.
        if (!TextUtils.isEmpty(result)) {
            PrizeEntity prizeEntity = getGson().fromJson(result, PrizeEntity.class);
            currentPage = prizeEntity.getCurrent_page();
            totalPage = prizeEntity.getTotal_page();
            adapter.replaceItems(prizeEntity.getLists());
            reloadLayout.setVisibility(View.GONE);
            prizeLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            // isLoading and notGetResponse both true match no branch, so both panels keep their
            // current visibility.
            if (isLoading && !notGetResponse) { // 正在加载
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!isLoading && !notGetResponse) { // 没有奖品数据
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!isLoading && notGetResponse) { // 获取出错
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created once on first use and shared with PrizeRequestCallback.
     */
    final com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }

    @Override
    public void onClick(View v) {
        if(v == gotoEventButton){
            // A failure to start the activity is logged and the tap is otherwise ignored.
            Intent giftItent = new Intent(getActivity(), ScoreEventActivity.class);// 去赚取灵机豆
            try {
                startActivity(giftItent);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }else if(v == reloadButton){
            // autoRefresh leads to RefreshHandler.onRefreshBegin, which reloads page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 after 100 ms; refreshLayout is null until initView has run.
        if (refreshLayout != null) {
            refreshLayout.postDelayed(new RefreshCompleteTask(this), 100);
        }
        // Clears the prize that ItemClickListener stored before leaving for a module.
        PrizeManager.getInstance().prize = null;
    }

}
