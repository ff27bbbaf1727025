package oms.mmc.adview.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Shared part of the ad stand-ins: no ad network is reached, so the container stays empty; it
 * only follows the visibility and life-cycle calls of the hosting view.
 */
public abstract class BaseStandInAdView implements IAdView {

	protected ViewGroup container;

	protected boolean paused;

	@Override
	public void setAdView(Context context, ViewGroup container, boolean autoLoad) {
		this.container = container;
	}

	@Override
	public void setVisibility(int visibility) {
		if (container != null) {
			container.setVisibility(visibility);
		}
	}

	@Override
	public void onResume(Context context, ViewGroup container) {
		paused = false;
	}

	@Override
	public void onPause(Context context, ViewGroup container) {
		paused = true;
	}

	@Override
	public void onDestroy(Context context, ViewGroup container) {
		if (this.container != null) {
			this.container.removeAllViews();
		}
		this.container = null;
	}
}
