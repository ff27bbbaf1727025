/*
 * Click handler on the guide's tip image: it tells HomeActivity the guide is closed, dismisses the
 * highlight view, then recycles the tip bitmap.
 */
package oms.mmc.fortune;

import android.graphics.Bitmap;
import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

final class HomeGuideClickListener implements View.OnClickListener {
	final HomeGuideRunnable guideRunnable;
	final HighLightView highLightView;
	final Bitmap bitmap;
	
	HomeGuideClickListener(HomeGuideRunnable guideRunnable, HighLightView highLightView, Bitmap bitmap) {
		this.guideRunnable = guideRunnable;
		this.highLightView = highLightView;
		this.bitmap = bitmap;
	}

	@Override
	public final void onClick(View view) {
		this.guideRunnable.homeActivity.dismissGuide();
		this.highLightView.dismiss();
		// Recycled last, after the view showing it is gone, so nothing draws it again.
		this.bitmap.recycle();
	}
}
