/*
 * Stands in for oms.mmc.lib_highlight.HighLightView (the first-run highlight guide library, not
 * served by any registry). A full-screen overlay put on the activity's window: it dims everything
 * except a hole (circle or rounded rectangle) around targetView and shows the tip view above
 * (TOP) or below (BOTTOM) the target, shifted sideways by the offset and vertically by tipOffset;
 * padding widens the hole, margin keeps the tip away from the target, highlightEnabled false dims
 * without a hole. show() tells callback once it is on screen. dismiss()/remove() take it away and
 * tell dismissListener; with interceptTouch the overlay swallows touches meanwhile, with
 * clickDismiss a tap anywhere takes it away.
 */
package oms.mmc.lib_highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HighLightView extends FrameLayout {

    public enum LOCATIONTYPE { TOP, BOTTOM }

    public enum MASK_TYPE { CIRCLE, ROUNDRECT }

    public View targetView;
    public boolean interceptTouch;
    public LOCATIONTYPE locationType = LOCATIONTYPE.BOTTOM;
    public MASK_TYPE maskType = MASK_TYPE.ROUNDRECT;
    public OnHighLightDismissListener dismissListener;
    public OnHighLightListener callback;
    public boolean highlightEnabled = true;
    public boolean clickDismiss;
    public int padding;
    public int margin;
    public int tipOffset;
    public int id;

    private View tipView;
    private int offset;
    private final Rect targetRect = new Rect();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public HighLightView setTipView(View view) {
        tipView = view;
        return this;
    }

    public HighLightView setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HighLightView withPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public HighLightView setTipOffset(int tipOffset) {
        this.tipOffset = tipOffset;
        return this;
    }

    /** Adds the tip view; where the target is (and so where the tip goes) is worked out at layout. */
    public HighLightView prepare() {
        if (tipView != null && tipView.getParent() == null) {
            addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /** The target is laid out by now: the hole goes around it and the tip beside it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (targetView != null) {
            int[] location = new int[2];
            int[] self = new int[2];
            targetView.getLocationInWindow(location);
            getLocationInWindow(self);
            location[0] -= self[0];
            location[1] -= self[1];
            targetRect.set(location[0] - padding, location[1] - padding,
                    location[0] + targetView.getWidth() + padding, location[1] + targetView.getHeight() + padding);
        }
        if (tipView != null && tipView.getParent() == this) {
            int x = Math.max(0, targetRect.left + offset);
            int y;
            if (locationType == LOCATIONTYPE.BOTTOM) {
                y = targetRect.bottom + margin + tipOffset;
            } else {
                y = Math.max(0, targetRect.top - tipView.getMeasuredHeight() - margin + tipOffset);
            }
            tipView.layout(x, y, x + tipView.getMeasuredWidth(), y + tipView.getMeasuredHeight());
        }
    }

    public void show() {
        if (getParent() == null && getContext() instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (callback != null) {
                callback.onHighLight();
            }
        }
    }

    public void remove() {
        dismiss();
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        if (highlightEnabled && !targetRect.isEmpty()) {
            if (maskType == MASK_TYPE.CIRCLE) {
                float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
                canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), radius, maskPaint);
            } else {
                canvas.drawRoundRect(new RectF(targetRect), 12, 12, maskPaint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickDismiss && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return interceptTouch || super.onTouchEvent(event);
    }
}
