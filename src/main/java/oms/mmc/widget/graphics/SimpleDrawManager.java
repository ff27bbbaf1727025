/*
 * Manager variant for SimpleAnimView that shows each frame by invalidating the view rather than
 * drawing on a surface, and routes background colour changes onto the view's handler.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import oms.mmc.widget.graphics.engine.DrawManager;

final class SimpleDrawManager extends DrawManager {
	final SimpleAnimView owner;

	SimpleDrawManager(SimpleAnimView view) {
		this.owner = view;
	}

	@Override
	public final void onStart() {
		// The monitor is held before posting, so InvalidateTask's notifyAll cannot run until wait
		// releases it; the draw thread resumes only after the view has been invalidated.
		synchronized (this) {
			this.owner.handler.postAtFrontOfQueue(new InvalidateTask(this));
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void setHeight(int height) {
		super.setHeight(height);
	}

	@Override
	public final void setContext(Context context) {
		super.setContext(context);
	}

	@Override
	public final void drawElements(Canvas canvas) {
		super.drawElements(canvas);
	}

	@Override
	public final boolean onTouch(MotionEvent event) {
		return super.onTouch(event);
	}

	@Override
	public final void requestRedraw() {
		super.requestRedraw();
	}

	@Override
	public final void setWidth(int width) {
		super.setWidth(width);
	}

	@Override
	public final void pause() {
		super.pause();
	}

	@Override
	public final void resume() {
		super.resume();
	}

	@Override
	public final void release() {
		super.release();
	}

	@Override
	public final void setBackgroundColor(final int color) {
		// Posted so the view is changed on its handler's thread rather than the caller's.
		this.owner.handler.post(new Runnable() {
			@Override
			public void run() {
				owner.setBackgroundColor(color);
			}
		});
	}
}
