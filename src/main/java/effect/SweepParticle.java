/*
 * Sweeps a bitmap from one corner of a container toward its centre, after a delay. The `direction`
 * value chooses the corner: 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right. While it
 * moves, the bitmap fades, shrinks and turns as it nears the centre. On arrival it reports itself
 * as not visible. `reset` returns it to its start so it can play again.
 */
package effect;

import android.graphics.Bitmap;
import android.view.View;

import oms.mmc.fu.view.FlowItem;

public final class SweepParticle extends FlowItem {
	public SweepParticle(View paramView, int paramDirection, Bitmap paramBitmap, int paramSpan) {
		this.container = paramView;
		this.bitmap = paramBitmap;
		this.direction = paramDirection;
		this.span = paramSpan;
		this.offsetX = this.bitmap.getWidth();
		this.offsetY = this.bitmap.getHeight();
		this.translation[0] = ((int) (-this.offsetX / 2.0F));
		this.translation[1] = ((int) (-this.offsetY / 2.0F));
	}

	private View container = null;

	/**
	 * This multiplies `travelLength` to give the delay before the sweep starts.
	 */
	private int span = 0;

	private int direction = 0;

	/**
	 * This delay counter grows by 4.5 on each `update` call until it reaches `travelLength *
	 * span`.
	 */
	private float progress = 0.0F;

	/**
	 * This is set once, to 60% of the bitmap width, on the first update.
	 */
	private int travelLength = 0;

	private Bitmap bitmap = null;

	/**
	 * Directions 1 and 3 use this flag to jump to the right edge on their first moving frame.
	 */
	private boolean started = false;

	private boolean initialized = false;

	/**
	 * This turns false when the sweep reaches the centre, and `isVisible` returns it.
	 */
	private boolean alive = true;

	@Override
	public final Bitmap getBitmap() {
		return this.bitmap;
	}

	@Override
	public final void update(float paramFloat) {
		// The half sizes are read on every call, so the path follows the container's current size.
		int halfWidth = (int) (this.container.getWidth() / 2.0F);
		int halfHeight = (int) (this.container.getHeight() / 2.0F);
		if (!this.initialized) {
			this.initialized = true;
			// For example, a bitmap width of 100 gives 60. With a span of 2 the threshold is 120,
			// so 26 updates only count and the 27th update starts the move (27 × 4.5 = 121.5).
			// With a span of 0 the sweep starts at once.
			this.travelLength = (int) (0.6F * this.offsetX);
		}
		// wait for a delay of travelLength * span before moving
		float nextProgress = this.progress + 4.5F;
		if (nextProgress < this.travelLength * this.span) {
			this.progress = nextProgress;
		} else {
			// each direction moves from a corner towards the centre, fading and shrinking
			switch (this.direction) {
			case 0:
				// The ratio is the distance along x over the half width. For example, with a half
				// width of 200 and x at 100, the ratio is 0.5, giving alpha 127, scale 0.75 and
				// rotation 52.5.
				if (this.translation[0] < halfWidth) {
					this.translation[0] += 4.5F;
					// The y position follows the straight line from the top-left origin to the
					// centre.
					this.translation[1] = halfHeight * this.translation[0] / halfWidth;
					float ratio = this.translation[0] / halfWidth;
					if (ratio >= 1.0F) {
						ratio = 1.0F;
					}
					this.alpha = (int) (255.0F * (1.0F - ratio));
					this.scale[0] = 0.5F + (1.0F - ratio) / 2.0F;
					this.scale[1] = this.scale[0];
					this.rotation = 45.0F + 15.0F * ratio;
					// The ratio is clamped to 1 on arrival. The x guard above then stops any
					// further movement.
					if (ratio == 1.0F) {
						this.alive = false;
					}
				}
				break;
			case 1: {
				int width = this.container.getWidth();
				if (!this.started) {
					// The sweep starts at the right edge, just above the top.
					this.translation[0] = width;
					this.translation[1] = -this.offsetY;
					this.started = true;
				}
				if (this.translation[0] > halfWidth) {
					this.translation[0] -= 4.5F;
					this.translation[1] = (width - this.translation[0]) * halfHeight / halfWidth;
					// Here the ratio comes from y instead of x. On this diagonal the two measures
					// match.
					float ratio = this.translation[1] / halfHeight;
					if (ratio >= 1.0F) {
						ratio = 1.0F;
					}
					this.alpha = (int) (255.0F * (1.0F - ratio));
					this.scale[0] = 0.5F + (1.0F - ratio) / 2.0F;
					this.scale[1] = this.scale[0];
					this.rotation = -45.0F - 15.0F * ratio;
					if (ratio == 1.0F) {
						this.alive = false;
					}
				}
				break;
			}
			case 2:
				if (this.translation[0] < halfWidth) {
					this.translation[0] += 4.5F;
					// This mirrors direction 0, measuring y upward from the bottom edge.
					this.translation[1] = this.container.getHeight() - halfHeight * this.translation[0] / halfWidth;
					float ratio = this.translation[0] / halfWidth;
					if (ratio >= 1.0F) {
						ratio = 1.0F;
					}
					this.alpha = (int) (255.0F * (1.0F - ratio));
					this.scale[0] = 0.5F + (1.0F - ratio) / 2.0F;
					this.scale[1] = this.scale[0];
					this.rotation = -60.0F + 15.0F * ratio;
					if (ratio == 1.0F) {
						this.alive = false;
					}
				}
				break;
			case 3: {
				int width = this.container.getWidth();
				int height = this.container.getHeight();
				if (!this.started) {
					this.started = true;
					this.translation[0] = width;
					this.translation[1] = height;
				}
				if (this.translation[0] > halfWidth) {
					this.translation[0] -= 4.5F;
					// The distance from the right edge drives both the height and the ratio.
					float travelled = width - this.translation[0];
					this.translation[1] = height - halfHeight * travelled / halfWidth;
					float ratio = travelled / halfWidth;
					if (ratio >= 1.0F) {
						ratio = 1.0F;
					}
					this.alpha = (int) (255.0F * (1.0F - ratio));
					this.scale[0] = 0.5F + (1.0F - ratio) / 2.0F;
					this.scale[1] = this.scale[0];
					this.rotation = 60.0F - 15.0F * ratio;
					if (ratio == 1.0F) {
						this.alive = false;
					}
				}
				break;
			}
			// Any other direction value leaves the particle fixed and visible.
			default:
				break;
			}
		}
	}

	@Override
	public final void reset() {
		// The delay, start flag, transform and visibility return to their constructor state.
		// `initialized` is not reset, so `travelLength` stays the same.
		super.reset();
		this.progress = 0.0F;
		this.started = false;
		this.scale[0] = 1.0F;
		this.scale[1] = 1.0F;
		this.alpha = 255;
		this.rotation = 0.0F;
		this.translation[0] = ((int) (-this.offsetX / 2.0F));
		this.translation[1] = ((int) (-this.offsetY / 2.0F));
		this.alive = true;
	}

	@Override
	public final boolean isVisible() {
		return this.alive;
	}
}
