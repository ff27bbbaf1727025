package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.lingji.plug.R;

/**
 * 明灯页上缓缓升起的灯影，越往上越淡，升出顶部后从底下重新升起。
 */
public final class LampShapeEntity extends FlowItem {

	private double speed;
	private float scaleRange;
	private View host;
	private boolean initialized = true;

	private static Bitmap lampBitmap = null;

	public LampShapeEntity(double speed, float scaleRange, View host) {
		this.speed = speed;
		this.scaleRange = scaleRange;
		this.host = host;
		if (lampBitmap == null) {
			lampBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.lamp_default);
		}
		this.offsetX = lampBitmap.getWidth();
		this.offsetY = lampBitmap.getHeight();
	}

	@Override
	public final Bitmap getBitmap() {
		return lampBitmap;
	}

	@Override
	public final void update(float t) {
		if (initialized) {
			initialized = false;
			translation[0] = (int) (host.getWidth() * Math.random());
			translation[1] = (int) (host.getHeight() * Math.random());
			scale[0] = (float) (scaleRange * Math.random() + 0.1D);
			scale[1] = scale[0];
			offsetX = (int) (offsetX * scale[0]);
			offsetY = (int) (offsetY * scale[1]);
		}
		translation[1] = (float) (translation[1] - speed * t);
		if (translation[1] + offsetY <= 0.0F) {
			translation[1] = host.getHeight();
		}
		int height = host.getHeight();
		alpha = height <= 0 ? 255 : (int) (255 * Math.max(0.2F, Math.min(1.0F, translation[1] / height)));
	}
}
