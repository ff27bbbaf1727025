package oms.mmc.fortunetelling.baselibrary.widget.pulltoZoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header picture on top: pulling down at the top stretches the header (the
 * zoom view), letting go springs it back. Its scrolling view is the ScrollView child given in the
 * layout, or one it makes itself.
 */
public class PullToZoomScrollViewEx extends LinearLayout {

    private static final float FRICTION = 2.0f;

    private ScrollView scrollView;
    private final LinearLayout container;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View contentView;
    private int headerHeight;
    private float lastY = -1;
    private boolean zooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        container.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureScrollView();
    }

    private ScrollView ensureScrollView() {
        if (scrollView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ScrollView) {
                    scrollView = (ScrollView) getChildAt(i);
                    break;
                }
            }
            if (scrollView == null) {
                scrollView = new ScrollView(getContext());
                addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            scrollView.removeAllViews();
            scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scrollView;
    }

    public ScrollView getPullRootView() {
        return ensureScrollView();
    }

    public void setZoomView(View view) {
        ensureScrollView();
        headerContainer.removeAllViews();
        zoomView = view;
        if (view != null) {
            headerContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setScrollContentView(View view) {
        ensureScrollView();
        if (contentView != null) {
            container.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Size of the header at rest.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        headerHeight = params.height;
        headerContainer.setLayoutParams(params);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (headerHeight > 0 && scrollView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = ev.getY();
                    }
                    float dy = ev.getY() - lastY;
                    if (scrollView.getScrollY() == 0 && (dy > 0 || zooming)) {
                        zooming = true;
                        setHeaderHeight(headerHeight + (int) Math.max(0, dy / FRICTION));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (zooming) {
                        zooming = false;
                        setHeaderHeight(headerHeight);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
