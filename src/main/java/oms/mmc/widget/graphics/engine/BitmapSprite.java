package oms.mmc.widget.graphics.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmap 渲染精灵
 * 
 */
public class BitmapSprite extends MatrixSprite {

	/** 代理显示的图片 */
	public Bitmap bitmap;
	/**
	 * Shared paint; setAlpha changes every later draw of this sprite.
	 */
	public Paint paint = new Paint();

	public BitmapSprite(int resId, Context context) {
		// decodeResource can return null for a missing or undecodable resource, and then draw and
		// the size getters fail.
		this(BitmapFactory.decodeResource(context.getResources(), resId));
	}

	public BitmapSprite(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	/**
	 * 设置透明度
	 * 
	 * @param alpha
	 *            目标透明度
	 */
	public final void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	/**
	 * 设置渲染图片
	 * 
	 * @param bitmap
	 *            要渲染的图片
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void draw(Canvas canvas) {
		// The whole bitmap is drawn through the sprite matrix, so the bitmap size sets the local
		// bounds.
		canvas.drawBitmap(bitmap, getMatrix(), paint);
	}

	@Override
	public float getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public float getHeight() {
		return bitmap.getHeight();
	}
}
