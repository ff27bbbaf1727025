package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 飘动的光点/花瓣/灯影：每帧按经过的秒数更新每个 FlowItem，再按其位置、缩放、旋转和透明度画出来。
 */
public class ShapeFlowView extends View {

    final List<FlowItem> flowItems = new ArrayList<FlowItem>();
    long lastTime;
    ValueAnimator animator;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShapeFlowView(Context context) {
        super(context);
        initAnimator();
    }

    public ShapeFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public ShapeFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimator();
    }

    /** 飘动用的循环动画，创建视图时就有（调用方会直接使用它） */
    private void initAnimator() {
        animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new FlowUpdateListener(this));
    }

    public void setShapeEntity(List<? extends FlowItem> items) {
        flowItems.clear();
        if (items != null) {
            flowItems.addAll(items);
        }
    }

    public boolean hasShapeEntity() {
        return !flowItems.isEmpty();
    }

    public boolean hasShapes() {
        return hasShapeEntity();
    }

    public boolean isFlowing() {
        return animator.isRunning();
    }

    /** 开始飘动；listener 可为 null */
    public void startFlow(Animator.AnimatorListener listener) {
        if (isFlowing()) {
            return;
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        lastTime = System.currentTimeMillis();
        animator.start();
    }

    public void start(Animator.AnimatorListener listener) {
        startFlow(listener);
    }

    public void stopFlow() {
        animator.cancel();
    }

    public void stop() {
        stopFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFlow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (FlowItem item : flowItems) {
            if (!item.isVisible()) {
                continue;
            }
            Bitmap bitmap = item.getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            matrix.reset();
            matrix.postScale(item.scale[0], item.scale[1]);
            matrix.postRotate(item.rotation, item.offsetX / 2.0F, item.offsetY / 2.0F);
            matrix.postTranslate(item.translation[0], item.translation[1]);
            paint.setAlpha(item.alpha);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
