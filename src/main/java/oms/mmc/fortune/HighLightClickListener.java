/*
 * Click handler that closes a highlight view and then frees the bitmap it showed.
 */
package oms.mmc.fortune;

import android.graphics.Bitmap;
import android.view.View;

import oms.mmc.lib_highlight.HighLightView;

final class HighLightClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	final HighLightView highLightView;
	final Bitmap bitmap;
	
	HighLightClickListener(HomeActivity homeActivity, HighLightView highLightView, Bitmap bitmap) {
		this.homeActivity = homeActivity;
		this.highLightView = highLightView;
		this.bitmap = bitmap;
	}

	@Override
	public final void onClick(View view) {
		this.highLightView.dismiss();
		// Recycled only after dismiss; once recycled, the bitmap must not be drawn or reused.
		this.bitmap.recycle();
	}
}
