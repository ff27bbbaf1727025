/*
 * Base touch listener whose default onTouch ignores every event by returning false; subclasses
 * override it.
 */
package oms.mmc.fortunetelling.tarot.triangle.graphics.widget;

import android.view.MotionEvent;

/**
 * 监听Touch事件的监听器
 * <p/>
 * onTouch()只在有TouchEvent的时候会受到调用，返回true表示已处理该事件
 *
 * 因其是直接和Android Touch事件交互，其中鼠标坐标系均为Android的自然坐标系
 */
public class TouchListener {

    public boolean onTouch(MotionEvent event) {
        return false;
    }

}
