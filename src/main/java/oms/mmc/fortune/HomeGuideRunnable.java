/*
 * Shows a one-time guide highlight over an anchor view once HomeActivity's list animation has
 * finished. It polls pendingFlag, which HomeAnimationEndListener sets true, and re-posts itself
 * every 500 ms through the activity's timer until the flag is set. It then builds a HighLightView
 * with a decoded tip image and shows it through HighLightManager.
 */
package oms.mmc.fortune;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.guide.highlight.HighLightManager;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lingji.plug.R;

final class HomeGuideRunnable implements Runnable {
	final HomeActivity homeActivity;
	final View anchorView;
	
	HomeGuideRunnable(HomeActivity homeActivity, View anchorView) {
		this.homeActivity = homeActivity;
		this.anchorView = anchorView;
	}

	@Override
	public final void run() {
		// Once the activity is gone or finishing, polling stops for good, because no further post
		// is made.
		if(this.homeActivity != null && !this.homeActivity.isFinishing()) {
			if(this.homeActivity.pendingFlag) {
				HighLightView highLightView;
				try {
					// With a null anchor nothing is shown and pendingFlag stays true, yet no retry
					// is posted.
					if(this.anchorView != null) {
						Bitmap bitmap = BitmapFactory.decodeResource(this.homeActivity.getResources(), R.drawable.fy_yindaotip33);
						ImageView imageView = new ImageView(this.homeActivity);
						imageView.setImageBitmap(bitmap);
						highLightView = new HighLightView(this.homeActivity);
						highLightView.targetView = this.anchorView;
						highLightView.highlightEnabled = true;
						highLightView = highLightView.setTipView(((View)imageView));
						highLightView.locationType = HighLightView.LOCATIONTYPE.TOP;
						highLightView.maskType = HighLightView.MASK_TYPE.ROUNDRECT;
						highLightView.tipOffset = 0;
						highLightView = highLightView.withPadding(0);
						imageView.setOnClickListener(new HomeGuideClickListener(this, highLightView, bitmap));
						new HighLightManager(this.homeActivity).show(highLightView);
						// Clearing the flag keeps a later run from showing a second guide until
						// the animation ends again.
						this.homeActivity.pendingFlag = false;
					}
				}
				catch(Exception ignored) {

				}
			}
			else {
				// Retry until the list animation has finished
				this.homeActivity.postDelayed(((Runnable)this), 500L);
			}
		}

	}
}
