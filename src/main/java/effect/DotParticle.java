/*
 * Animates a small dot that drifts upward across a container view and wraps back to the bottom
 * after leaving the top. The dot image is decoded once and shared by every instance. The first
 * `update` call places the dot at a random point with a random scale. Each later call moves it up
 * by speed times the frame argument.
 */
package effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.lingji.plug.R;

public final class DotParticle extends FlowItem {
	public DotParticle(double paramDouble, View paramView) {
		this.speed = paramDouble;
		this.container = paramView;
		// The bitmap is static, so only the first dot decodes the resource and the rest reuse it.
		if (dotBitmap == null)
			dotBitmap = BitmapFactory.decodeResource(paramView.getResources(), R.drawable.fy_dot);

		this.offsetX = this.dotBitmap.getWidth();

		this.offsetY = this.dotBitmap.getHeight();
		this.translation[0] = ((int) (-this.offsetX / 2.0F));
		this.translation[1] = ((int) (-this.offsetY / 2.0F));
	}

	private double speed = 0.0D;

	private static Bitmap dotBitmap = null;

	private View container = null;

	private boolean firstFrame = true;

	@Override
	public final Bitmap getBitmap() {
		return this.dotBitmap;
	}

	@Override
	public final void update(float paramFloat) {
		// on the first frame place the dot randomly and give it a random scale
		if (this.firstFrame) {
			this.firstFrame = false;
			this.translation[0] = ((int) (Math.random() * this.container.getWidth()));
			this.translation[1] = ((int) (Math.random() * this.container.getHeight()));
			// The scale falls between 0.2 and 0.6, and both axes use the same value; for example,
			// a random value of 0.5 gives 0.4.
			this.scale[0] = (float) (0.20000000298023224D + Math.random() * 0.4000000059604645D);
			float[] arrayOfFloat = this.scale;
			this.scale[1] = arrayOfFloat[0];
			// The offsets shrink with the scale, so the wrap test below uses the drawn height.
			this.offsetX *= this.scale[0];
			this.offsetY *= this.scale[1];
		}
		float[] arrayOfFloat = this.translation;
		// For example, a speed of 2 with a frame argument of 3 moves the dot up by 6.
		arrayOfFloat[1] = ((float) (arrayOfFloat[1] - this.speed * paramFloat));
		// once it leaves the top, start again from the bottom
		if (this.translation[1] + this.offsetY <= 0.0F)
			this.translation[1] = this.container.getHeight();
	}
}
