/*
 * Draws the data curve over the owner's grid: a filled area beneath the points, a line through
 * them, and one bitmap dot per point. Point i sits at column i and at the row given by its value.
 * When stepped is set, the line holds each value's level until the next column and then jumps
 * vertically; otherwise it joins the points directly.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

/**
 * 曲线
 * 
 */
final class CurveLayer extends SpriteGroup {
	final boolean stepped;
	final ChartLoader owner;
	PathPainter fillPainter;
	PathPainter linePainter;
	BitmapSprite[] dotPainters;

	CurveLayer(ChartLoader owner, boolean stepped) {
		super();
		this.owner = owner;
		this.stepped = stepped;
	}

	@Override
	protected final void onStart() {
		super.onStart();
		Path fillPath = new Path();
		Path linePath = new Path();

		fillPainter = new PathPainter(fillPath);
		linePainter = new PathPainter(linePath);
		// One dot per point, and all the dots share the single bitmap decoded below.
		dotPainters = new BitmapSprite[owner.points.length];
		Bitmap bp = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.eightcharacters_point);

		drawManager.addElement(fillPainter);
		drawManager.addElement(linePainter);
		for (int i = 0; i < owner.points.length; i++) {
			dotPainters[i] = new BitmapSprite(bp);
			drawManager.addElement(dotPainters[i]);
		}
		// The fill starts on the bottom edge (row 0) under the first column, so the closed shape
		// covers the area under the curve.
		fillPath.moveTo(owner.grid.columnX(0), owner.grid.rowY(0));

		for (int i = 0; i < owner.points.length; i++) {
			float x = owner.grid.columnX(i);
			float y = owner.grid.rowY(owner.points[i]);

			fillPath.lineTo(x, y);

			if (stepped) {
				if (i == 0) {
					linePath.moveTo(x, y);
				} else {
					// When the value changes, a horizontal run at the previous row comes first and
					// then the vertical jump; e.g. values 2 then 5 go right along row 2, then up
					// to row 5.
					if (owner.points[i - 1] != owner.points[i]) {
						linePath.lineTo(x, owner.grid.rowY(owner.points[i - 1]));
						y = owner.grid.rowY(owner.points[i]);
					}
					linePath.lineTo(x, y);
				}
			} else {
				if (i == 0) {
					linePath.moveTo(x, y);
				}
				linePath.lineTo(x, y);
			}

			dotPainters[i].setX(x);
			dotPainters[i].setY(y);
		}

		// Drop back to the bottom edge under the last column; close() then returns along the
		// bottom to the start.
		fillPath.lineTo(owner.grid.columnX(owner.points.length - 1), owner.grid.rowY(0));
		fillPath.close();

		fillPainter.setColor(drawManager.context.getResources().getColor(R.color.oms_mmc_transparent_background));
		fillPainter.setStyle(Paint.Style.FILL);

		linePainter.setColor(drawManager.context.getResources().getColor(R.color.eightcharacters_color_line));
		linePainter.setStyle(Paint.Style.STROKE);
		// This is integer division: a margin of 10 gives stroke width 2, thicker than the grid's
		// 10/7f.
		linePainter.paint.setStrokeWidth(owner.margin / 4);
	}

	protected final void onStop() {
	}
}
