/*
 * Draws a nine-cell grid image with a digit in each cell, laid out on a 119-unit square that is
 * scaled to fit the view. setAlmanacData picks the green or red image and colour according to
 * whether the day is a holiday, replaces the digits and redraws.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.lingji.plug.R;

public class JiuGongFeiXingView extends View {

	private Drawable icon;
	private Paint paint;
	private int[][] numbers = new int[][] { { 9, 5, 7 }, { 8, 1, 3 }, { 4, 6, 2 } };
	private int mode = 0; // 0 绿色，1 红色
	final int baseSize = 119;
	/**
	 * Anchor points per cell in the 119-unit square, indexed by row, column and then x or y.
	 * numbers may be no larger than 3 by 3, because each digit reads its anchor here.
	 */
	final int[][][] positions = new int[][][] { { { 44, 43 }, { 60, 43 }, { 75, 43 } }, { { 44, 58 }, { 60, 58 }, { 75, 58 } }, { { 44, 74 }, { 60, 74 }, { 75, 74 } } };

	public JiuGongFeiXingView(Context context) {
		super(context);
		init();
	}

	public JiuGongFeiXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		// Loads the default mode's drawable, so onDraw has an image before any data arrives.
		setMode(mode);
	}

	private void setDatas(int[][] nums) {
		this.numbers = nums;
	}

	private void setMode(int mode) {
		this.mode = mode;
		int resId;
		if (this.mode == 0) {
			resId = R.drawable.almanac_green_jiugong_feixing;
		} else {
			resId = R.drawable.almanac_red_jiugong_feixing;
		}
		icon = getResources().getDrawable(resId);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int w = getWidth();
		final int h = getHeight();

		// A 300 by 250 view gives size 245 at x 27 and y 2, a ratio of 245 / 119 ≈ 2.06 and a text
		// size of about 26.8.
		int size = Math.min(w, h) - 5;
		int x = (w - size) / 2;
		int y = (h - size) / 2;
		icon.setBounds(x, y, x + size, y + size);
		icon.draw(canvas);

		float ratio = size / (float) baseSize;
		int color = mode == 0 ? getResources().getColor(R.color.almanac_green) : getResources().getColor(R.color.almanac_red);
		paint.setTextSize(13 * ratio);
		paint.setColor(color);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float tw = paint.measureText("9");
		// Offsetting by half the width of a digit and half the ascent centres each digit on its
		// anchor.
		float dy = -fm.ascent / 2;
		float dx = -tw / 2;
		for (int i = 0; i < numbers.length; i++) {
			for (int j = 0; j < numbers[i].length; j++) {
				canvas.drawText(String.valueOf(numbers[i][j]), x + dx + positions[i][j][0] * ratio, y + dy + positions[i][j][1] * ratio, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setAlmanacData(AlmanacData ad) {
		if (!ad.isHoliday()) {
			setMode(0);
		} else {
			setMode(1);
		}
		setDatas(ad.getJiuGongFeiXing());
		invalidate();
	}
}
