/*
 * Wallpaper engine that drives a WallpaperRenderer and shows the service's current lingfu on it.
 * The "wp_f_show" preference records whether the lingfu element has been added. Surface changes
 * and refresh clear it, the renderer keeps posting the draw runnable while it is false, and that
 * runnable sets it.
 */
package oms.mmc.fortune;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

final class LiveWallpaperEngine extends WallpaperService.Engine {
	final LiveWallpaperService service;
	WallpaperRenderer renderer;
	Handler handler;
	Runnable drawRunnable;
	boolean visible;

	public LiveWallpaperEngine(LiveWallpaperService service) {
		// WallpaperService.Engine is an inner class, so its constructor must be bound to the
		// enclosing service instance.
		service.super();
		this.service = service;
		renderer = null;
		handler = new Handler();
		drawRunnable = new WallpaperDrawRunnable(this);
		visible = false;
		this.renderer = new WallpaperRenderer(this);
		this.renderer.setContext(service.getBaseContext());
	}

	/** 换了要显示的灵符：清掉已显示标记，让渲染循环重新添加灵符 */
	final void refresh() {
		setShowFlag(false);
		if (!renderer.running) {
			renderer.requestRedraw();
		}
	}

	final void setShowFlag(boolean showFlag) {
		service.preferences.edit().putBoolean("wp_f_show", showFlag).commit();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.renderer.pause();
		// Removing the queued draw keeps it from touching the renderer after the engine is gone.
		this.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		WallpaperRenderer renderer = this.renderer;
		renderer.setWidth(width);
		renderer.setHeight(height);
		this.setShowFlag(false);
		if(!renderer.running) {
			renderer.requestRedraw();
		}
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		this.renderer.pause();
		this.setShowFlag(false);
		this.handler.removeCallbacks(this.drawRunnable);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		// Stored for the renderer, which schedules the lingfu drawing only while this is true.
		this.visible = visible;
		if(this.visible) {
			this.renderer.resume();
		}
		else {
			this.renderer.pause();
		}
	}
}
