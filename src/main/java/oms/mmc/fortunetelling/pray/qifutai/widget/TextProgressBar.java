/*
 * ProgressBar that draws a text label centered over its own drawing. The label text and its color
 * come from resources, replacing the literal default, and the text size is 16 sp.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.lingji.plug.R;

public class TextProgressBar extends ProgressBar {
	String text = "点击添加油灯";// 默认值
	Paint paint;

	public TextProgressBar(Context context) {
		this(context, null);
		initPaint();
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		text = getResources().getString(R.string.qifu_mingdeng_wish_add_odd);
		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.qifu_mingdeng_dialog_time));
		paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeCap(Paint.Cap.SQUARE);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// The bar itself is drawn first so the text lands on top of it.
		super.onDraw(canvas);
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// Text bounds are measured around the baseline origin, so subtracting their center puts
		// the text's middle at the view's middle. For example, a width of 300 and a bounds centerX
		// of 50 give an x of 100. The y term works the same way, using the negative top of the
		// bounds.
		int x = (int) (getWidth() / 2 - rect.centerX());
		int y = (int) (getHeight() / 2 - rect.centerY());
		canvas.drawText(text, x, y, paint);
	}
}
