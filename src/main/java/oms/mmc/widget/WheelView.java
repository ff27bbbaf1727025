/*
 * Wheel view that relays scrolling events to registered listeners: start listeners when scrolling
 * starts and end listeners when scrolling finishes. Listeners are kept in insertion order and
 * called in that order.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oms.mmc.widget.wheel.WheelVerticalView;

public class WheelView extends WheelVerticalView {
    /**
     * The lists allow duplicates, so a listener added twice is called twice.
     */
    private List<WheelScrollStartListener> startListeners = new LinkedList<WheelScrollStartListener>();
    private List<WheelScrollEndListener> endListeners = new LinkedList<WheelScrollEndListener>();
    private List<Object> changeListeners = new LinkedList<Object>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onScrollingStarted() {
        Iterator<WheelScrollStartListener> i = startListeners.iterator();
        while(i.hasNext()){
            WheelScrollStartListener sl = i.next();
            sl.onStart();
        }
    }

    /**
     * Must not be called from inside onEnd: adding during iteration makes the iterator throw
     * ConcurrentModificationException.
     */
    public final void addScrollEndListener(WheelScrollEndListener listener) {
        endListeners.add(listener);
    }

    @Override
    protected final void onScrollingUpdated() {
        Iterator<WheelScrollEndListener> i = endListeners.iterator();
        while(i.hasNext()){
            i.next();
        }
    }

    @Override
    protected final void onScrollingFinished() {
        Iterator<WheelScrollEndListener> i = endListeners.iterator();
        while(i.hasNext()){
            WheelScrollEndListener se = i.next();
            se.onEnd();
        }
    }

    @Override
    protected final void onScrollingCancelled() {
        Iterator<Object> i = changeListeners.iterator();
        while(i.hasNext()){
            i.next();
        }
    }
}
