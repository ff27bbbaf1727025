/*
 * Holds the chart's plotting area and maps row and column indices to pixel coordinates; when drawn
 * it paints only horizontal dashed lines, one per row boundary.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import oms.mmc.widget.graphics.engine.DrawElement;

/**
 * 表格
 * 
 */
public final class GridPainter extends DrawElement {

	Paint paint;
	int rows;
	int columns;
	private RectF bounds;

	public GridPainter(int left, int top, int right, int bottom) {
		bounds = new RectF(left, top, right, bottom);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Columns are evenly spaced from the left edge; columns starts at 0 and must be set above zero
	 * before this is used.
	 */
	public final float columnX(int i) {
		return bounds.left + bounds.width() / columns * i;
	}

	@Override
	public final void draw(Canvas canvas) {
		for (int i = 0; i < rows + 1; i++) {
			float rowY = rowY(i);

			Path p = new Path();
			p.moveTo(bounds.left, rowY);
			p.lineTo(bounds.right, rowY);

			DashPathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
			paint.setPathEffect(effect);
			canvas.drawPath(p, paint);
		}
	}

	/**
	 * Row 0 is the bottom edge and rows grow upward; e.g. bottom 110, height 100 and 4 rows give
	 * rowY(1) = 85.
	 */
	public final float rowY(int i) {
		return bounds.bottom - bounds.height() / rows * i;
	}

}
