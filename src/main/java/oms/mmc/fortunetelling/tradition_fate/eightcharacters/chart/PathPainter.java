/*
 * Draw element that paints a Path with its own anti-aliased Paint. It keeps the Path object
 * itself, so segments added after construction appear in later draws.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.widget.graphics.engine.DrawElement;

public final class PathPainter extends DrawElement {
	private Path path;
	Paint paint;
	
	public PathPainter(Path path) {
		super();
		this.path = path;
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public final void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	public final void setStyle(Paint.Style style) {
		paint.setStyle(style);
	}
	
}
