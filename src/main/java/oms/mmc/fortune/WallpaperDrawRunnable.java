/*
 * Draw step posted by the wallpaper renderer. It first marks the lingfu as shown, so the renderer
 * stops re-posting it, then replaces all elements with one renderer for currentLingFu.
 */
package oms.mmc.fortune;

import oms.mmc.fu.render.LingFuWallpaperRenderer;

final class WallpaperDrawRunnable implements Runnable {
	final LiveWallpaperEngine engine;
	
	WallpaperDrawRunnable(LiveWallpaperEngine engine) {
		this.engine = engine;
	}

	@Override
	public final void run() {
		this.engine.setShowFlag(true);
		WallpaperRenderer renderer = this.engine.renderer;
		renderer.clearElements();
		renderer.addElement(new LingFuWallpaperRenderer(this.engine.service.getBaseContext(), this.engine.service.currentLingFu));
	}
}
