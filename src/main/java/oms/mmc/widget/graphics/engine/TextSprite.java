/*
 * Text element laid out in a StaticLayout and drawn through the sprite's matrix; the layout's size
 * is the sprite's width and height.
 */
package oms.mmc.widget.graphics.engine;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 文本渲染图元
 */
public final class TextSprite extends MatrixSprite {

	
	private StaticLayout layout;
	private TextPaint paint = new TextPaint();

	/**
	 * 初始化文本
	 * 
	 * @param text
	 *            渲染显示文本内容
	 */
	public TextSprite(String text) {
		updateLayout(text);
	}

	/**
	 * 更新文本样式
	 */
	private void updateLayout(CharSequence text) {
		// The width is the text's desired width cut to an int, and the layout is rebuilt whenever
		// the text size changes.
		layout = new StaticLayout(text, paint,
				(int) StaticLayout.getDesiredWidth(text, paint),
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
	}

	/**
	 * 设定文本大小
	 * 
	 * @param textSize
	 *            目标尺寸
	 */
	public final void setTextSize(float textSize) {
		paint.setTextSize(textSize);
		updateLayout(layout.getText());
	}

	/**
	 * 设定文本颜色
	 * 
	 * @param color
	 *            目标颜色
	 */
	public final void setTextColor(int color) {
		paint.setColor(color);
	}

	@Override
	public final void draw(Canvas canvas) {
		// Save and restore keep this matrix from carrying over to elements drawn later.
		canvas.save();
		canvas.concat(getMatrix());
		layout.draw(canvas);
		canvas.restore();
	}

	@Override
	public final float getWidth() {
		return layout.getWidth();
	}

	@Override
	public final float getHeight() {
		return layout.getHeight();
	}
}
