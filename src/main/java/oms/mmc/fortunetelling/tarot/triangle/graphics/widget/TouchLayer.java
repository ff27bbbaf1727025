/*
 * Draw task that hands each touch event to its listeners in insertion order. The first listener
 * returning true consumes the event; if none does, it falls through to the base task's handling.
 * Listeners are managed through the two helpers or the public list directly.
 */
package oms.mmc.fortunetelling.tarot.triangle.graphics.widget;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.widget.graphics.sprite.DrawTask;

/**
 * 可添加Touch监听器的绘制任务
 */
public class TouchLayer extends DrawTask {
    /**
     * Public and mutable; insertion order is dispatch order.
     */
    public List<TouchListener> listeners = new ArrayList<TouchListener>();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected final boolean onTouchEvent(MotionEvent event) {
        // size() is re-read on each pass, so a listener added during onTouch is reached in the
        // same event.
        for (int i = 0; i < listeners.size(); i++) {
            // 如果监听器处理了Touch事件，则不往下传递
            if (listeners.get(i).onTouch(event)) {
                return true;
            }
        }
        // 如果没有监听器处理Touch事件，便往下传递
        return super.onTouchEvent(event);
    }

    public final boolean addListener(TouchListener listener) {
        return listeners.add(listener);
    }

    public final boolean removeListener(TouchListener listener) {
        // Removes only the first equal entry and returns false if it was not registered.
        return listeners.remove(listener);
    }
}
