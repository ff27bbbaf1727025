package oms.mmc.fortunetelling.baselibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages one below the other, each as high as the layout: the first child is the front page,
 * the second the details page. Pulling up when the front page cannot scroll further slides the
 * details in (Status.OPEN); pulling down when the details are at their top slides them out again
 * (Status.CLOSE). A pull shorter than a fifth of the height springs back. The listener is told
 * each change.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    // 拉过高度的这一份就翻页, 不够就弹回
    private static final float SWITCH_PERCENT = 0.2f;

    private final int touchSlop;
    private Status status = Status.CLOSE;
    private SlideDetailsListener listener;
    private float downY;
    private boolean dragging;
    // 0 是正文, -高度 是详情
    private float offset;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(SlideDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        if (!dragging) {
            setOffset(status == Status.OPEN ? -height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = canDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canDrag(dy);
                }
                if (dragging) {
                    float start = status == Status.OPEN ? -getHeight() : 0;
                    setOffset(Math.max(-getHeight(), Math.min(0, start + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (status == Status.CLOSE && dy < -getHeight() * SWITCH_PERCENT) {
                        changeStatus(Status.OPEN);
                    } else if (status == Status.OPEN && dy > getHeight() * SWITCH_PERCENT) {
                        changeStatus(Status.CLOSE);
                    }
                    slideTo(status == Status.OPEN ? -getHeight() : 0);
                }
                return true;
            default:
                return true;
        }
    }

    // 正文到底了才能上拉, 详情在顶部才能下拉
    private boolean canDrag(float dy) {
        if (status == Status.CLOSE) {
            return dy < -touchSlop && !getChildAt(0).canScrollVertically(1);
        }
        return dy > touchSlop && !getChildAt(1).canScrollVertically(-1);
    }

    private void changeStatus(Status newStatus) {
        status = newStatus;
        if (listener != null) {
            listener.onSlideStatusChanged(newStatus);
        }
    }

    private void slideTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(offset);
        }
    }
}
