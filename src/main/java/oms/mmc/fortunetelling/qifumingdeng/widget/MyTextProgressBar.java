/*
 * ProgressBar that draws a fixed prompt centred over the bar after the normal drawing. Every
 * constructor calls initPaint, so paint is ready before the first onDraw.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加灯油的进度条，在进度条中间绘制提示文字。
 */
public class MyTextProgressBar extends ProgressBar {

	private Paint paint = null;
	private String text = "点击添加灯油";
	private void initPaint(){
		paint = new Paint();
		// The size is in raw pixels, so the text does not scale with screen density or font
		// settings.
		paint.setTextSize(32);
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#A54321"));
	}
	public MyTextProgressBar(Context context) {
		super(context);
		initPaint();
	}
	public MyTextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	public MyTextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	protected synchronized void onDraw(Canvas canvas){
		super.onDraw(canvas);
		Rect rect = new Rect();
		paint.getTextBounds(text, 0 , text.length(), rect);
		// getTextBounds measures relative to the text origin, so subtracting the bounds' centre
		// centres the text. A 400 px wide bar with bounds 0 to 192 gives x = 200 - 96 = 104.
		int x = getWidth()/2 - rect.centerX();
		// The part above the baseline has a negative top, so centerY is usually negative and the
		// baseline lands below the middle. Height 60 with bounds -24 to 4 gives y = 30 - (-10) =
		// 40.
		int y = getHeight()/2 - rect.centerY();
		canvas.drawText(text, x, y, paint);
	}
}
