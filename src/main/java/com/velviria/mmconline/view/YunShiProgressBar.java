/*
 * Draws an animated horizontal bar that grows from zero to a target progress, with a label showing
 * the current value plus an optional unit just past the bar's right end. Each onDraw calls
 * drawProgress to paint one frame, which then advances displayedProgress by one and fadeLevel by
 * two. While displayedProgress has not passed progress, onDraw posts an InvalidateRunnable after
 * frameDelay milliseconds. applyProgress resets both counters, so the constructors and setProgress
 * restart the animation from zero. setColor and setProgress redraw directly on the main thread and
 * post the redraw from other threads.
 */
package com.velviria.mmconline.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.mmconline.R;

/**
 * 运势的滚动进度条
 *
 */
public class YunShiProgressBar extends View {

	private static final int DEFAULT_COLOR = Color.parseColor("#e61e23");

	private Paint paint;

	/**
	 * Red, green and blue of the fill colour, kept apart so drawProgress can rebuild it with a
	 * changing alpha. setRGB keeps them in step with color.
	 */
	private int red;

	private int green;

	private int blue;

	/**
	 * Subtracted from the fill's alpha. It rises by two per frame and is capped at 255.
	 */
	private int fadeLevel;

	/**
	 * Value drawn in the current frame, counting up from 0 toward progress.
	 */
	private int displayedProgress;

	private int progress;

	/**
	 * Equals progress / 100, the share of the usable width the bar reaches at the end. A progress
	 * of 75 gives 0.75.
	 */
	private float progressScale;

	private float textSize;
	
	private String unit;

	/**
	 * 动画延时...毫秒
	 */
	private int frameDelay;

	/**
	 * Width in pixels kept free at the right end of the bar's full length.
	 */
	private float endPadding;

	/**
	 * Label colour, and also the source of the fill's red, green and blue.
	 */
	private int color;

	public YunShiProgressBar(Context context) {
		this(context, 100);
	}

	public YunShiProgressBar(Context context, int initialProgress) {
		super(context);
		textSize =  dpToPx(context, 16);
		setRGB(DEFAULT_COLOR);
		frameDelay = 30;
		endPadding = dpToPx(context, 14);
		color = DEFAULT_COLOR;
		applyProgress(initialProgress);
	}

	public YunShiProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YunShiProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AlcYunShiProgressBarStyle, defStyleAttr, 0);

		progress = attributes.getInteger(R.styleable.AlcYunShiProgressBarStyle_alcYunShiProgress, 100);
		// Dimension attributes come back in pixels, and the fallbacks 16f and 14f are used here as
		// pixel values without dpToPx.
		textSize = attributes.getDimension(R.styleable.AlcYunShiProgressBarStyle_alcYunShiTextSize, 16f);
		color = attributes.getColor(R.styleable.AlcYunShiProgressBarStyle_alcYunShiColor, DEFAULT_COLOR);
		setRGB(color);
		frameDelay = attributes.getInteger(R.styleable.AlcYunShiProgressBarStyle_alcYunShiRate, 30);
		endPadding = attributes.getDimension(R.styleable.AlcYunShiProgressBarStyle_alcYunShiSpec, 14f);
		unit = attributes.getString(R.styleable.AlcYunShiProgressBarStyle_alcYunShiText);

		attributes.recycle();
		applyProgress(progress);
	}
	
	// Converts dp to pixel.
	private static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 14dp at density 2.75 is 38.5,
		// which becomes 39.
		return (int) (context.getResources().getDisplayMetrics().density * dp	+ 0.5f);
	}
	
	private void applyProgress(int newProgress) {
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setTextSize(textSize);
		setBackgroundColor(Color.TRANSPARENT);
		this.fadeLevel = 0;
		// Resetting both counters here makes every progress change replay the animation from an
		// empty, fully opaque bar.
		this.displayedProgress = 0;
		this.progress = newProgress;

		this.progressScale = (float) (1.0D * this.progress / 100.0D);
	}

	private synchronized void drawProgress(Canvas canvas) {
		this.paint.setAntiAlias(true);

		// Only reached when progress exceeds 127, since the level grows by two per frame. The cap
		// keeps the alpha from going below 0.
		if (this.fadeLevel >= 255) {
			this.fadeLevel = 255;
		}
		// The fill's alpha drops by fadeLevel, so the bar fades a little with each frame.
		int fillColor = Color.argb(255 - this.fadeLevel, this.red, this.green, this.blue);
		this.paint.setColor(fillColor);

		RectF rect = new RectF();
		rect.left = 0;
		rect.top = 0;

		if (this.displayedProgress >= this.progress) {
			this.displayedProgress = this.progress;
		}
		// Bar width scales by displayedProgress/progress times progressScale. With width 300,
		// endPadding 14, progress 50 at the end, the bar is 286 * 0.5 = 143. A progress of 0
		// gives an empty bar.
		rect.right = this.progress == 0 ? 0 : ((getMeasuredWidth() - this.endPadding)
				* this.displayedProgress * this.progressScale / this.progress);
		rect.bottom = getMeasuredHeight();

		canvas.drawRoundRect(rect, 4, 4,
				this.paint);

		 // The label is centred 22dp to the right of the bar's end, so it moves along with the
		 // bar.
		 float leftTextX = rect.right + dpToPx(getContext(), 22);
		float leftTextBaseLine = rect.bottom;

		this.paint.setTextAlign(android.graphics.Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();

		// 设置颜色
		this.paint.setColor(color);

		// Centres the text vertically in the view. With height 40, top -15 and bottom 4, the
		// baseline is 40 - (40 - 19) / 2 - 4 = 25.5, so the glyph box spans 10.5 to 29.5.
		float y = leftTextBaseLine
				- (leftTextBaseLine - (fontMetrics.bottom - fontMetrics.top))
				/ 2f - fontMetrics.bottom;
		String str = String.valueOf(this.displayedProgress) + (unit != null ? unit : "");
		canvas.drawText(str, leftTextX, y, this.paint);

		// Advanced after drawing, so the frame just drawn shows the old value. With progress 100
		// the values 0 to 100 are drawn, which is 101 frames.
		this.displayedProgress = (1 + this.displayedProgress);

		// The int cast drops the fraction each time, so the level goes 0, 2, 4 and so on. By the
		// frame showing 100 it is 200, and the fill alpha is 55.
		this.fadeLevel = ((int) (2.55D + this.fadeLevel));
	}

	private static boolean isMainThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}

	private void setRGB(int color) {
		this.red = Color.red(color);
		this.green = Color.green(color);
		this.blue = Color.blue(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(Color.TRANSPARENT);
		drawProgress(canvas);
		// Checks the already advanced value, so scheduling stops after the frame that shows
		// progress. At 30 ms per frame, a progress of 100 takes about three seconds.
		if (this.displayedProgress <= this.progress) {
			// schedule the next animation frame
			postDelayed(new InvalidateRunnable(this), this.frameDelay);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	public void setColor(int color) {
		this.color = color;
		setRGB(color);
		// postInvalidate queues the redraw onto the UI thread when called from another thread.
		if (isMainThread()) {
			invalidate();
		}
		else{
			postInvalidate();
		}
	}

	public void setProgress(int newProgress) {
		// Restarts the animation from zero, and the redraw below starts the chain of posted frames
		// again.
		applyProgress(newProgress);
		if (isMainThread()) {
			invalidate();
		}
		else{
			postInvalidate();
		}
	}
}
