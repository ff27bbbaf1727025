package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager: 第一次设置当前页时, 即使页码没有变化也通知onPageSelected(ViewPager本身不通知),
 * 这样初始页也能收到选中回调; 可以禁止左右滑动
 */
public class FirstInCallPagerChangeViewPager extends ViewPager {

    private final List<OnPageChangeListener> listeners = new ArrayList<OnPageChangeListener>();
    private boolean firstCalled = false;
    private boolean scrollable = true;

    public FirstInCallPagerChangeViewPager(Context context) {
        super(context);
    }

    public FirstInCallPagerChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        super.removeOnPageChangeListener(listener);
        listeners.remove(listener);
    }

    @Override
    public void setCurrentItem(int item) {
        boolean same = item == getCurrentItem();
        super.setCurrentItem(item);
        callFirst(item, same);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        boolean same = item == getCurrentItem();
        super.setCurrentItem(item, smoothScroll);
        callFirst(item, same);
    }

    private void callFirst(int item, boolean same) {
        if (firstCalled) {
            return;
        }
        firstCalled = true;
        if (same) {
            for (OnPageChangeListener listener : new ArrayList<OnPageChangeListener>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
