package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Wraps a ListView: when the list is scrolled to its last row and more pages exist, asks the
 * LoadMoreHandler for the next page and shows the state in the list's footer (not an item).
 */
public class LoadMoreListViewContainer extends LinearLayout implements AbsListView.OnScrollListener {

    private ListView listView;
    private TextView footerView;
    private LoadMoreHandler loadMoreHandler;
    private boolean loading = false;
    private boolean hasMore = true;
    private boolean emptyResult = false;
    private boolean firstPage = true;
    private boolean showLoadingForFirstPage = false;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findList();
    }

    private ListView findList() {
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(this);
                    break;
                }
            }
        }
        return listView;
    }

    /**
     * Adds the plain text footer that shows loading, "no more" and "click to load".
     */
    public void useDefaultFooter() {
        if (footerView != null || findList() == null) {
            return;
        }
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, pad, 0, pad);
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
        // 列表的页脚, 不是一项(不可选, 点它不走 OnItemClickListener)
        listView.addFooterView(footerView, null, false);
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public void setShowLoadingForFirstPage(boolean show) {
        showLoadingForFirstPage = show;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore) {
            firstPage = true;
            emptyResult = false;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The page asked for has arrived: emptyResult when it held nothing, hasMore when another page
     * follows.
     */
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.loading = false;
        this.emptyResult = emptyResult;
        this.hasMore = hasMore;
        this.firstPage = false;
        showFooter();
    }

    private void showFooter() {
        if (footerView == null) {
            return;
        }
        if (loading) {
            if (firstPage && !showLoadingForFirstPage) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                footerView.setText("正在加载...");
            }
        } else if (emptyResult) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("暂无数据");
        } else if (!hasMore) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("没有更多了");
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("点击加载更多");
        }
    }

    private void tryLoadMore() {
        if (loading || !hasMore || emptyResult || loadMoreHandler == null) {
            return;
        }
        loading = true;
        showFooter();
        loadMoreHandler.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            tryLoadMore();
        }
    }
}
