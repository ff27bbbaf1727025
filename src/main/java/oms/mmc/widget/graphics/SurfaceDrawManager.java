/*
 * Manager variant that draws each frame directly onto its SurfaceAnimView's surface from the
 * manager's handler thread; every other override just calls the base class.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import oms.mmc.widget.graphics.engine.DrawManager;

final class SurfaceDrawManager extends DrawManager {
	final SurfaceAnimView owner;

	SurfaceDrawManager(SurfaceAnimView view) {
		this.owner = view;
	}

	@Override
	public final void onStart() {
		// A null canvas skips the frame; otherwise the locked canvas must be unlocked and posted
		// to release the surface.
		Canvas canvas = owner.getHolder().lockCanvas();
		if (canvas != null) {
			// owner.drawManager is this same instance, set by the view's constructor.
			owner.drawManager.drawElements(canvas);
			owner.getHolder().unlockCanvasAndPost(canvas);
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
}
