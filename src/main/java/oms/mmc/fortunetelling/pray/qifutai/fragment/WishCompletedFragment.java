/*
 * Shows completed wishes in a pull-to-refresh list with load-more paging. When the activity is
 * created, it shows what WishStore already holds, requests page 1 from the server for the current
 * user, and registers a receiver that only sets needRefresh. onResume acts on that flag, and it
 * also reloads from page 1 when the stored count has changed. The first request and loadPage share
 * CompletedWishRequestCallback, and the receiver is unregistered in onDestroy.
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
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingjiFragment;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.pray.qifutai.adapter.CompleteWishAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class WishCompletedFragment extends BaseLingjiFragment{
    /**
     * Set in onCreate, which runs before onActivityCreated, so the adapter and the store read
     * there receive the activity.
     */
    Context             context;
    CompleteWishAdapter              adapter;
    ListView            listView;
    LoadMoreListViewContainer loadMoreContainer;
    PtrClassicFrameLayout   ptrFrame;
    LinearLayout            emptyView;
    /**
     * Starts empty and is replaced by the stored list; onResume compares its size against a fresh
     * read.
     */
    List<CompleteWish> completeWishes = new ArrayList<>();
    int                 currentPage = 1;
    int                 totalPages = 0;
    /**
     * Items asked for per page request.
     */
    private int         pageSize = 2;
    private ApiRequests wishService;
    private UserSession userService;
    private long userId;

    private QiFuWishChangeBroadcast changeReceiver;
    /**
     * Set by the receiver when a wish changes, and checked in onResume.
     */
    boolean needRefresh = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_activity_pray_progress, null);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ptrFrame = (PtrClassicFrameLayout) findView(R.id.lingji_rotate_header);
        loadMoreContainer = (LoadMoreListViewContainer) findView(R.id.load_more_list_view_container);
        listView = (ListView) findView(R.id.qifu_progress_list);
        emptyView = (LinearLayout) findView(R.id.qifu_progress_norecord);
        TextView emptyText = (TextView) findView(R.id.qifu_no_record);
        emptyText.setText(getString(R.string.qifu_wish_nocomplete_record));


        changeReceiver = new QiFuWishChangeBroadcast(this);
        // Registered here and unregistered in onDestroy.
        BroadcastHelper.registerWishReceiver(getActivity(), changeReceiver);

        //用户登录信息
        userService = ((BaseLingJiApplication)getActivity().getApplication()).getUserService();
        // userId stays 0 when no user is logged in, and that 0 is sent with page requests.
        if(userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
        }
        wishService = ApiRequestsHolder.getInstance();

        loadMoreContainer.useDefaultFooter();
        // The footer shows its loading state even for the first page.
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new CompletedWishLoadMoreListener(this));

        adapter = new CompleteWishAdapter(context, R.layout.qifu_wishcompleted_item);
        completeWishes = WishStore.getAllCompleteWishes(context);
        // A null or empty store leaves the adapter empty and shows the no-record view.
        if (completeWishes != null && completeWishes.size() > 0) {
            adapter.replaceItems(completeWishes);
            emptyView.setVisibility(View.GONE);
        } else{
            emptyView.setVisibility(View.VISIBLE);
        }

        //进入已完愿的请求第一页的完成愿望
        ApiRequests.requestUserPageList(userId, currentPage, pageSize, new CompletedWishRequestCallback(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CompletedWishItemClickListener(this));

        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new CompletedWishPtrHandler(this));
        // Finger movement is damped by 1.7, and the header must be dragged to 1.2 times its height
        // to trigger a refresh; durations are in milliseconds. With pull-to-refresh off, the
        // refresh starts on release, and the header stays visible while refreshing.
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Callers set currentPage; this only issues the request with the shared callback.
     */
    final void loadPage(int page) {
        ApiRequests.requestUserPageList(userId, page, pageSize, new CompletedWishRequestCallback(this));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Null if onActivityCreated never ran, in which case there is nothing to unregister.
        if(changeReceiver != null) {
            BroadcastHelper.unregisterWishReceiver(getActivity(), changeReceiver);
        }
    }

    @Override public void onResume() {
        super.onResume();
        if(needRefresh) {
            // The task runs 500 ms later on the frame's message queue.
            ptrFrame.postDelayed(new CompletedRefreshDoneTask(this), 500);
        }
        List<CompleteWish> completedWishes1 = WishStore.getAllCompleteWishes(getActivity());
        // Reloads only when both lists are non-empty and their sizes differ. A cached 3 against a
        // stored 4 resets to page 1 and re-enables load-more; a cached 0 skips the reload.
        if (completeWishes.size()!=0&&completedWishes1.size()!=0&&completeWishes.size()!=completedWishes1.size()){
            currentPage=1;
            loadMoreContainer.setHasMore(true);
            loadPage(currentPage);
        }
    }

    /**
     * Static, so it reaches the fragment only through owner; onReceive just sets the flag and
     * leaves the reload to onResume.
     */
    public static class QiFuWishChangeBroadcast extends BroadcastReceiver {
        final WishCompletedFragment owner;

        public QiFuWishChangeBroadcast(WishCompletedFragment fragment) {
            super();
            owner = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            owner.needRefresh = true;
        }
    }
}
