package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.lingji.plug.R;

/**
 * 供奉时从上往下飘落的光点，落出底部后回到顶上，边落边转。
 */
public final class FallingShape extends FlowItem {

	private double speed;
	private float scaleRange;
	private View host;
	private boolean initialized = true;
	private float spin;

	private static Bitmap shapeBitmap = null;

	public FallingShape(double speed, float scaleRange, View host) {
		this.speed = speed;
		this.scaleRange = scaleRange;
		this.host = host;
		if (shapeBitmap == null) {
			shapeBitmap = BitmapFactory.decodeResource(host.getResources(), R.drawable.fy_dot);
		}
		this.offsetX = shapeBitmap.getWidth();
		this.offsetY = shapeBitmap.getHeight();
	}

	@Override
	public final Bitmap getBitmap() {
		return shapeBitmap;
	}

	@Override
	public final void update(float t) {
		// 第一次更新时宿主已经有大小，再随机放位置和大小
		if (initialized) {
			initialized = false;
			translation[0] = (int) (host.getWidth() * Math.random());
			translation[1] = (int) (-host.getHeight() * Math.random());
			scale[0] = (float) (scaleRange * Math.random() + 0.1D);
			scale[1] = scale[0];
			offsetX = (int) (offsetX * scale[0]);
			offsetY = (int) (offsetY * scale[1]);
			spin = (float) (Math.random() * 90.0D - 45.0D);
		}
		translation[1] = (float) (translation[1] + speed * t);
		rotation = rotation + spin * t;
		if (translation[1] >= host.getHeight()) {
			translation[1] = -offsetY;
		}
	}
}
