package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import oms.mmc.fu.module.bean.UserLabel;

/**
 * 显示一张灵符：符的图片，以及用户签在符上的名字、时辰、地址（竖排，从右往左一列一列写）。
 * 第二个签名（next，如家人）接着写在左边。字号按控件宽度乘以 fontSize 的比例算。
 */
public class FuView extends ImageView {

	private UserLabel userLabel = null;
	private float fontSize = 1.0f;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FuView(Context context) {
		super(context);
		init();
	}

	public FuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setScaleType(ScaleType.FIT_XY);
		paint.setColor(Color.BLACK);
	}

	public void setUserLabel(UserLabel label) {
		userLabel = label;
		invalidate();
	}

	/** 签名字号相对控件宽度的比例 */
	public void setFontSize(float size) {
		fontSize = size;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (userLabel == null || getWidth() == 0) {
			return;
		}
		// 1.0 的字号为宽度的 1/24
		paint.setTextSize(getWidth() / 24.0f * fontSize);
		float charWidth = paint.measureText("字");
		float x = getWidth() - charWidth * 1.5f;
		for (UserLabel label = userLabel; label != null; label = label.next) {
			String[] columns = { label.name, label.time, label.addr };
			for (String column : columns) {
				if (TextUtils.isEmpty(column)) {
					continue;
				}
				drawColumn(canvas, column, x);
				x -= charWidth + charWidth * 0.3f;
			}
		}
	}

	private void drawColumn(Canvas canvas, String text, float x) {
		float y = getHeight() * 0.1f;
		float lineHeight = paint.getTextSize() * 1.1f;
		for (int i = 0; i < text.length(); i++) {
			y += lineHeight;
			canvas.drawText(text, i, i + 1, x, y, paint);
		}
	}
}
