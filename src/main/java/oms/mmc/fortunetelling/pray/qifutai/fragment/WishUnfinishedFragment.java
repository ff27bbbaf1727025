/*
 * Shows the list of wishes still in progress. It first fills the list from WishStore, then posts
 * an automatic pull-to-refresh that requests page 1 through loadPage. Helper classes in this
 * package handle pulling, load-more, row taps and the server response, all reading and writing
 * this fragment's package-visible fields. A wish-change broadcast only sets needRefresh, which
 * onResume turns into closing the refresh header; onResume also reloads page 1 when the stored and
 * shown lists differ in size. Returning from the make-wish screen with result 100 updates the
 * matching wishes and the god's hearts, then saves them.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.WishProgressActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.WishAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

/**
 * 许愿中的愿望列表
 */

public class WishUnfinishedFragment extends BaseLingjiFragment {

    /**
     * AutoRefreshTask, UnfinishedRefreshDoneTask and the request callback drive this frame's
     * autoRefresh and refreshComplete.
     */
    PtrClassicFrameLayout ptrFrame;

    LoadMoreListViewContainer loadMoreContainer;

    ListView listView;

    LinearLayout emptyView;

    /**
     * Its items are replaced as a whole with wishes after each load or local update.
     */
    WishAdapter adapter;

    /**
     * Shared with the request callback and the item listener. It is replaced on page 1 and
     * appended to on later pages, and row positions index into it.
     */
    public List<Wish> wishes = new ArrayList<>();
    /**
     * Set in onCreate, which runs before onActivityCreated uses it for the adapter and the store.
     */
    Context context;
    //分页
    int currentPage = 1;
    //总页数
    int totalPages = 0;

    /**
     * Stays 0 when there is no user info, and is sent as the userid request parameter.
     */
    private long userId;
    /**
     * Sent as the type parameter of every list request; nothing in this class changes it.
     */
    private int wishType = 1;
    private QiFuWishChangeBroadcast changeReceiver;
    private UserSession userService;
    private ApiRequests requestHelper;
    /**
     * Set by the wish-change receiver and cleared by UnfinishedRefreshDoneTask.
     */
    boolean needRefresh = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ptrFrame = (PtrClassicFrameLayout) findView(R.id.lingji_rotate_header);
        loadMoreContainer = (LoadMoreListViewContainer) findView(R.id.load_more_list_view_container);
        listView = (ListView) findView(R.id.qifu_progress_list);
        emptyView = (LinearLayout) findView(R.id.qifu_progress_norecord);

        //注册刷新列表广播
        changeReceiver = new QiFuWishChangeBroadcast(this);
        // Registered here and unregistered in onDestroy.
        BroadcastHelper.registerWishReceiver(getActivity(), changeReceiver);

        userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        if(userService.getUserInfo() != null)
        {
            userId = userService.getUserInfo().getId();
        }
        requestHelper = ApiRequestsHolder.getInstance();

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        // Load-more advances currentPage and calls loadPage until totalPages is reached.
        loadMoreContainer.setLoadMoreHandler(new UnfinishedWishLoadMoreListener(this));

        adapter = new WishAdapter(context, R.layout.qifu_wishunfinished_item,this);
        listView.setAdapter(adapter);

        // Stored wishes are shown at once, before the automatic network refresh completes.
        wishes = WishStore.getAllUserWishes(context);

        if (wishes != null && wishes.size() > 0)
        {
            adapter.replaceItems(wishes);
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }

        // 自动刷新
        ptrFrame.postDelayed(new AutoRefreshTask(this), 100);

        listView.setOnItemClickListener(new UnfinishedWishItemClickListener(this));

        // The following settings configure the pull gesture for this library: resistance 1.7, and
        // a refresh triggers after pulling 1.2 times the header height.
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new UnfinishedWishPtrHandler(this));
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release rather than as soon as the
        // threshold is crossed. The header stays visible while refreshing.
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled, and data with its extras must then be non-null. The
        // request code is not checked.
        if (resultCode == 100) {
            Toast.makeText(getActivity(), getString(R.string.qifu_wish_go_success), Toast.LENGTH_LONG).show();
            //更新神祇
            long userGodId = data.getExtras().getLong("usergodId",0);
            UserGod currentGod = WishStore.getUserGod(getActivity(),userGodId);

            // Each wish whose user-god id matches gets the returned wish id and content and gains
            // ScoreMapper.mapCodeToValue(1) hearts. The god gains the same amount once per
            // matching wish, so two matches add it twice.
            for (Wish wish : wishes)
            {
                // The stored id is narrowed with intValue() and then compared with the long extra.
                if (wish.getUsergodid().intValue() == userGodId)
                {
                    wish.setId(data.getExtras().getInt("wishId",0));
                    wish.setContent(data.getExtras().getString("wishContent",""));
                    wish.setHearts(wish.getHearts() + ScoreMapper.mapCodeToValue(1));

                    if (currentGod != null )
                    {
                        //计算心愿
                        currentGod.setHearts(currentGod.getHearts() + ScoreMapper.mapCodeToValue(1));
                        WishStore.saveUserGod(getActivity(),currentGod);
                    }
                    new StringBuilder("------wish-----").append(wish);

                    // The whole list is saved inside the loop, once for each matching wish.
                    WishStore.saveWishes(getActivity(),wishes);



                }
            }

            // The list is reloaded from the store, so the adapter shows exactly what was saved.
            wishes = WishStore.getAllUserWishes(getActivity());

            adapter.replaceItems(wishes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_activity_pray_progress,null);
    }


    /**
     * Builds a list request for the given page carrying the app parameters, user id, device id and
     * wishType, and sends it through the shared Volley client. UnfinishedWishRequestCallback
     * handles the reply and updates this fragment's fields.
     */
    final void loadPage(int page) {
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.WISH_LIST_URL);
        builder.method = 1;
        builder.tag = ApiConfig.REQUEST_TAG;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        // This is 0 when onActivityCreated found no user info.
        builder.addParam("userid", Long.valueOf(userId));
        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
        builder.addParam("page", String.valueOf(page));
        builder.addParam("type", Integer.valueOf(wishType));
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), new UnfinishedWishRequestCallback(this));
    }

    /**
     * Starts MakeWishActivity for a result with request code 99 and wishType 0. onActivityResult
     * only checks for result code 100.
     */
    public final void openMakeWish(int godId, long godUserId) {

        Intent intent = new Intent(getActivity(), MakeWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", godUserId);
        intent.putExtra("wishType", 0);
        startActivityForResult(intent, 99);
    }

    /**
     * Started from the context without asking for a result, so nothing returns to
     * onActivityResult.
     */
    public final void openWishProgress(int wishId, String userId, int godId) {
        Intent intent = new Intent(context, WishProgressActivity.class);
        intent.putExtra("wishId", wishId);
        intent.putExtra("userId", userId);
        intent.putExtra("godId", godId);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // changeReceiver is null only if onActivityCreated never ran.
        if (changeReceiver != null)
        {
            BroadcastHelper.unregisterWishReceiver(getActivity(),changeReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A broadcast since the last resume only closes the refresh header after 500 ms; it does
        // not request data itself.
        if (needRefresh) {
            ptrFrame.postDelayed(new UnfinishedRefreshDoneTask(this), 500);
        }
        List<Wish> wishList = WishStore.getAllUserWishes(getActivity());
        // Page 1 is reloaded only when both lists are non-empty and their sizes differ. For
        // example, 5 shown and 6 stored triggers a reload, but 0 shown never does.
        if (wishes.size() !=0 && wishList.size() !=0 && wishes.size() != wishList.size()){
            currentPage =1;
            loadMoreContainer.setHasMore(true);
            loadPage(currentPage);
        }
    }

    /**
     * Receiver registered through BroadcastHelper. Any intent it receives only marks the fragment
     * for the needRefresh handling in its next onResume.
     */
    public static class QiFuWishChangeBroadcast extends BroadcastReceiver {
        final WishUnfinishedFragment fragment;

        public QiFuWishChangeBroadcast(WishUnfinishedFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.needRefresh = true;
        }
    }
}
