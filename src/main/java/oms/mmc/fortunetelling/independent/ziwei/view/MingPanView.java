/*
 * View that hands drawing, sizing and touch handling to a BaseCellView set through setMingAdapter;
 * with no adapter it acts as a plain View. Touches go to a GestureDetector whose listener is a
 * MingPanGestureListener bound to this view. Setting the adapter only stores it, so the change
 * takes effect at the next measure, draw or touch.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.view2.BaseCellView;

public class MingPanView
        extends View {
    protected BaseCellView adapter;
    private GestureDetector gestureDetector;
    /**
     * This is set as a field initializer, so it already exists when initGesture runs in the
     * constructor body.
     */
    GestureDetector.OnGestureListener gestureListener = new MingPanGestureListener(this);

    public MingPanView(Context context) {
        super(context);
        initGesture(context);
    }

    public MingPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture(context);
    }

    private void initGesture(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The detector posts its timed gesture messages through this main-looper Handler.
        this.gestureDetector = new GestureDetector(context, this.gestureListener, handler);
    }

    public BaseCellView getMingAdapter() {
        return this.adapter;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.adapter != null) {
            this.adapter.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.adapter != null) {
            int cellHeight = this.adapter.getCellHeight();
            int cellWidth = this.adapter.getCellWidth();
            // A -1 from either getter means no fixed size, and the standard measurement is used
            // instead.
            if (cellHeight != -1 && cellWidth != -1) {
                setMeasuredDimension(cellHeight, cellWidth);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.adapter != null) {
            // Once an adapter is set, the detector alone decides each touch event and the base
            // View handling is skipped.
            return this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setMingAdapter(BaseCellView adapter) {
        this.adapter = adapter;
    }
}
