/*
 * SurfaceView counterpart of SimpleAnimView. The same lifecycle callbacks forward size, touch,
 * focus and detach to a SurfaceDrawManager. No onDraw is overridden, since the manager's own
 * thread draws frames onto the surface.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 使用另外一个线程绘制
 * 
 */
public class SurfaceAnimView extends SurfaceView {
	/**
	 * Package-visible because SurfaceDrawManager reads it through its owner to draw a frame.
	 */
	SurfaceDrawManager drawManager;

	public SurfaceAnimView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SurfaceAnimView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.drawManager = new SurfaceDrawManager(this);
		drawManager.setContext(context);
	}

	public DrawManager getDrawManager() {
		return drawManager;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.drawManager.release();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		drawManager.setWidth(w);
		drawManager.setHeight(h);
		// A start is requested only while stopped; the manager itself waits until both sizes are
		// positive.
		if (!drawManager.running) {
			drawManager.requestRedraw();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return drawManager.onTouch(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) {
			drawManager.resume();
		} else {
			drawManager.pause();
		}
	}

}
