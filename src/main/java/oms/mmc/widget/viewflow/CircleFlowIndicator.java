package oms.mmc.widget.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 下方的圆点：每页一个，当前页用 activeDrawable，其余用 inactiveDrawable（未设时画实心/空心圆）。
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

	public Drawable activeDrawable;
	public Drawable inactiveDrawable;

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewFlow viewFlow;
	private int current;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * context.getResources().getDisplayMetrics().density;
		activePaint.setColor(Color.WHITE);
		inactivePaint.setColor(Color.WHITE);
		inactivePaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		current = view.getSelectedItemPosition();
		requestLayout();
		invalidate();
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		invalidate();
	}

	@Override
	public void onSwitched(int position) {
		current = position;
		invalidate();
	}

	public int getCurrent() {
		return current;
	}

	private int itemSize() {
		int size = (int) (radius * 2);
		if (activeDrawable != null) {
			size = Math.max(size, Math.max(activeDrawable.getIntrinsicWidth(), activeDrawable.getIntrinsicHeight()));
		}
		return size;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
		int size = itemSize();
		int width = resolveSize(getPaddingLeft() + getPaddingRight() + count * size * 2, widthMeasureSpec);
		int height = resolveSize(getPaddingTop() + getPaddingBottom() + size, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow == null ? 0 : viewFlow.getViewsCount();
		if (count == 0) {
			return;
		}
		int size = itemSize();
		int left = (getWidth() - count * size * 2) / 2 + size / 2;
		int top = getPaddingTop();
		for (int i = 0; i < count; i++) {
			int x = left + i * size * 2;
			Drawable d = i == current ? activeDrawable : inactiveDrawable;
			if (d != null) {
				d.setBounds(x, top, x + size, top + size);
				d.draw(canvas);
			} else {
				canvas.drawCircle(x + size / 2f, top + size / 2f, radius, i == current ? activePaint : inactivePaint);
			}
		}
	}
}
