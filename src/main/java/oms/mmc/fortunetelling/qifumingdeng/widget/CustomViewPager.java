/*
 * Gates swiping on a ViewPager. While slidingEnabled is false, both touch hooks return false
 * before ViewPager sees the event, so the pager neither steals drags from its children nor scrolls
 * pages. setSildingEnabled can flip the flag at any time, and the change applies from the next
 * touch event.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的ViewPager，关闭后不再处理触摸事件
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until this is turned off.
     */
    private boolean slidingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves the gesture with the child views instead of letting the
        // pager intercept it.
        if (!slidingEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setSildingEnabled(boolean sildingEnabled) {
        this.slidingEnabled = sildingEnabled;
    }
}
