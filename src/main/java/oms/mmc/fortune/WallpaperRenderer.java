/*
 * DrawManager subclass for the live wallpaper in which every override except onStart only
 * delegates. onStart paints the current elements onto the engine's surface, then decides whether
 * the lingfu element still needs adding.
 */
package oms.mmc.fortune;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import oms.mmc.widget.graphics.engine.DrawManager;

final class WallpaperRenderer extends DrawManager {
	final LiveWallpaperEngine engine;
	
	WallpaperRenderer(LiveWallpaperEngine engine) {
		super();
		this.engine = engine;
	}

	@Override
	public final void onStart() {
		SurfaceHolder surfaceHolder = this.engine.getSurfaceHolder();
		// lockCanvas returns null when the surface is unavailable; that pass then draws nothing
		// but still reaches the scheduling below.
		Canvas canvas = surfaceHolder.lockCanvas();
		if(canvas != null) {
			super.drawElements(canvas);
			surfaceHolder.unlockCanvasAndPost(canvas);
		}

		// Keep scheduling the lingfu drawing while visible and not yet shown
		this.engine.handler.removeCallbacks(this.engine.drawRunnable);
		// For example, when the wallpaper is visible, the flag is false and a lingfu is set, the
		// draw is posted in 10 ms. Once it has run and set the flag, the next call posts nothing.
		if(this.engine.visible && !this.engine.service.preferences.getBoolean("wp_f_show", false) && this.engine.service.currentLingFu != null) {
			this.engine.handler.postDelayed(this.engine.drawRunnable, 10L);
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
	public final boolean onTouch(MotionEvent motionEvent) {
		return super.onTouch(motionEvent);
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
