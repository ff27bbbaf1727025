/*
 * Stands in for ultra-pull-to-refresh (in.srain.cube.views.ptr.PtrFrameLayout), which no registry
 * serves: a frame whose single content child can be pulled down to start a refresh.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    private PtrHandler ptrHandler;
    private View headerView;
    private View contentView;
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh = false;
    private boolean keepHeaderWhenRefresh = true;
    private boolean refreshing = false;
    private boolean dragging = false;
    private float downY;
    private int offset;
    private final int touchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        if (contentView == null) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child != headerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeaderWhenRefresh = keep;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            headerView.layout(headerView.getLeft(), offset - h, headerView.getRight(), offset);
        }
        View content = getContentView();
        if (content != null) {
            content.offsetTopAndBottom(offset - content.getTop() + getPaddingTop());
        }
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, newOffset);
        onPositionChange(offset, headerHeight());
        requestLayout();
    }

    /**
     * Told of every move; the classic header shows its texts from it.
     */
    protected void onPositionChange(int offset, int headerHeight) {
    }

    protected void onRefreshStateChange(boolean refreshing) {
    }

    private boolean canPull() {
        View content = getContentView();
        return ptrHandler != null && content != null && !refreshing
                && ptrHandler.checkCanDoRefresh(this, content, headerView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (dragging || canPull()) {
                    dragging = true;
                    moveTo((int) ((ev.getY() - downY) / resistance));
                    if (pullToRefresh && offset >= headerHeight() * ratioOfHeaderHeightToRefresh) {
                        release();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void release() {
        dragging = false;
        if (!refreshing && offset >= headerHeight() * ratioOfHeaderHeightToRefresh && headerHeight() > 0) {
            startRefresh();
        } else if (!refreshing) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveTo(0);
                }
            }, durationToClose);
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(keepHeaderWhenRefresh ? headerHeight() : 0);
        onRefreshStateChange(true);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Starts a refresh as if the user had pulled.
     */
    public void autoRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }

    /**
     * Ends the refresh and closes the header.
     */
    public void refreshComplete() {
        refreshing = false;
        onRefreshStateChange(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    moveTo(0);
                }
            }
        }, durationToCloseHeader > 0 ? Math.min(durationToCloseHeader, durationToClose) : 0);
    }
}
