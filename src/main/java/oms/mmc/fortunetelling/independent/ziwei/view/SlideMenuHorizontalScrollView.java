/*
 * HorizontalScrollView that holds a slide-out menu beside a main panel, both inflated from one
 * layout into this view. Drag moves reach the base scroll handling only while the view is already
 * scrolled away from 0. When the finger lifts, a partly opened menu snaps open or shut according
 * to the direction of the last move. Exceptions from the base touch handling are logged and
 * reported as not handled.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import oms.mmc.util.DebugConfig;
import oms.mmc.lingji.plug.R;

public class SlideMenuHorizontalScrollView extends HorizontalScrollView {
    private ViewGroup container;
    /**
     * 主面板View
     */
    View mainView;
    public View menuView;
    SlideMenuLayoutListener preDrawListener;
    float prevX = 0;
    float prevY = 0;
    float lastX = 0;
    float lastY = 0;
    /**
     * This is set as a field initializer, so initView can register it during construction.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawObserver = new ScrollToStartListener(this);

    public SlideMenuHorizontalScrollView(Context context) {
        super(context);
        initView(context);
    }

    public SlideMenuHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with this view as its parent, so the three ids below are found
        // inside that content.
        inflate(context, R.layout.ziwei_plug_menu_container_layout, this);
        /* 去掉左右两边的阴影 */
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);

        container = (ViewGroup) findViewById(R.id.menu_container);
        mainView = findViewById(R.id.menu_container_main);
        menuView = findViewById(R.id.menu_container_menu);

        ViewTreeObserver obs = getViewTreeObserver();
        obs.addOnPreDrawListener(preDrawObserver);
    }

    public final boolean isScrolled() {
        // Any non-zero horizontal scroll, in either direction, counts as scrolled.
        return getScrollX() == 0 ? false : true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A stored 0 means no move yet in this gesture, so the first move uses its own
            // position as the previous one.
            prevX = lastX == 0 ? ev.getRawX() : lastX;
            prevY = lastY == 0 ? ev.getRawY() : lastY;

            lastX = ev.getRawX();
            lastY = ev.getRawY();
            // While scrollX is 0, moves are only recorded and the handler returns false; other
            // actions besides up also return false.
            if (isScrolled()) {
                try {
                    ret = super.onTouchEvent(ev);
                } catch (Exception e) {
                    DebugConfig.logError(e.getMessage(), e);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            int currentScrollX = getScrollX();
            // A positive value means the finger last moved right: a previous x of 400 and a lift
            // at 420 give 20, which snaps back to 0.
            int slideDirection = (int) (ev.getRawX() - prevX);
            // snap a partly opened menu fully open or closed, following the last move direction
            if (currentScrollX != 0) {
                // A scroll at or beyond the menu width is left where it is.
                if (currentScrollX < menuView.getWidth()) {
                    if (slideDirection > 0) {
                        this.smoothScrollTo(0, 0);
                    } else {
                        this.smoothScrollTo(menuView.getWidth(), 0);
                    }
                }
            }
            // The previous and last positions are reset after every lift, so a new gesture does not
            // use stale positions.
            prevX = 0;
            prevY = 0;
            lastX = 0;
            lastY = 0;
        }
        return ret;
    }

    /**
     * 设置滑动菜单的预绘制监听器
     *
     * @param preDrawListener 监听器
     */
    public void setOnSlideMenuPreDrawListener(SlideMenuLayoutListener preDrawListener) {
        this.preDrawListener = preDrawListener;
    }

}
