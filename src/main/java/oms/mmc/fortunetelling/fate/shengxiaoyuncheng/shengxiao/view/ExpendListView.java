package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开的列表，展开的组滚动时把该组的标题悬停在顶部（悬停视图由 setHeaderView 给出）。
 */
public class ExpendListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View headerView;
    private boolean headerVisible;
    private ExpandItemCallback callback;

    public ExpendListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public ExpendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        this.headerView = view;
        if (view != null) {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.callback = adapter instanceof ExpandItemCallback ? (ExpandItemCallback) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            updateHeader(getFirstVisiblePosition());
        }
    }

    /** 第一行所在的组已展开时显示悬停组头 */
    private void updateHeader(int firstVisible) {
        if (headerView == null || callback == null) {
            headerVisible = false;
            return;
        }
        long packed = getExpandableListPosition(firstVisible);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        if (group < 0 || callback.getChildViewType(group, child) == 0) {
            headerVisible = false;
            return;
        }
        callback.bindGroupText(headerView, group);
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);
        invalidate();
    }
}
