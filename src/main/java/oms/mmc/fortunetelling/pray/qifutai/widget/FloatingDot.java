/*
 * Animates one dot that drifts upward across a host view and wraps back to the bottom after it
 * leaves the top. The bitmap is decoded once into a static field and shared by every dot, and the
 * inherited size and translation fields are set from it. The first update places the dot at a
 * random spot in the host and picks a random scale; each update moves it up by speed times t.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.lingji.plug.R;

public final class FloatingDot extends FlowItem {

	private double speed = 0.0D;

	private float scaleRange = 0.0F;

	private static Bitmap dotBitmap = null;

	private View host = null;

	private boolean initialized = true;

	public FloatingDot(double paramDouble, float paramFloat, View paramView) {
		this.speed = paramDouble;
		this.host = paramView;
		this.scaleRange = paramFloat;
		if (dotBitmap == null) {
			dotBitmap = BitmapFactory.decodeResource(paramView.getResources(), R.drawable.fy_dot);
		}
		this.offsetX = dotBitmap.getWidth();
		this.offsetY = dotBitmap.getHeight();
		this.translation[0] = (int) (-this.offsetX / 2.0F);
		this.translation[1] = (int) (-this.offsetY / 2.0F);
	}

	@Override
	public final Bitmap getBitmap() {
		return dotBitmap;
	}

	@Override
	public final void update(float t) {
		if (this.initialized) {
			this.initialized = false;

			this.translation[0] = ((int) (this.host.getWidth() * Math.random()));

			this.translation[1] = ((int) (this.host.getHeight() * Math
					.random()));

			// Scale lies in [0.1, scaleRange + 0.1). With scaleRange 0.5 and a 20 px bitmap, the
			// stored offset ends up between 2 and 11 px.
			this.scale[0] = ((float) (this.scaleRange * Math.random() + 0.10000000149011612D));

			this.scale[1] = this.scale[0];

			this.offsetX = ((int) (this.offsetX * this.scale[0]));

			this.offsetY = ((int) (this.offsetY * this.scale[1]));
		}

		this.translation[1] = ((float) (this.translation[1] - this.speed * t));

		// The dot counts as gone once its scaled bottom edge reaches y 0, and it restarts at the
		// host's full height.
		if (this.translation[1] + this.offsetY <= 0.0F)
			this.translation[1] = this.host.getHeight();
	}
}
