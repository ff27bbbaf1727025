/*
 * Plain View that hands its drawing to a SimpleDrawManager. Size changes give the manager its
 * dimensions and ask it to start, onDraw paints the manager's elements, and touches go to its node
 * tree. Window focus pauses or resumes the manager, and detaching releases its thread. Frames run
 * off the UI thread and reach the screen through invalidations posted on this view's handler.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 使用主布局循环的动画控件
 * 
 */
public class SimpleAnimView extends View {
	/**
	 * Bound to the looper of the thread that constructs the view; SimpleDrawManager posts its
	 * invalidations and colour changes here.
	 */
	Handler handler = new Handler();
	private SimpleDrawManager drawManager;

	public SimpleAnimView(Context context) {
		this(context, null);
	}

	public SimpleAnimView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleAnimView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.drawManager = new SimpleDrawManager(this);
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
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawManager.drawElements(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		drawManager.setWidth(w);
		drawManager.setHeight(h);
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
