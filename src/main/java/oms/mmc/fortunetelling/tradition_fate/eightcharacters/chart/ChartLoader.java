/*
 * Sets up a fortune chart from attributes stored on the draw manager: a dashed row grid inset by
 * the margin on every side, then a CurveLayer child that plots the points against it. Nothing is
 * added when the point array is absent.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class ChartLoader extends SpriteGroup {

	int[] points;
	GridPainter grid;

	int margin;

	@Override
	protected final void onStart() {
        super.onStart();
		drawManager.setBackgroundColor(-1);
        // The array holds one row value per column, and CurveLayer reads it through this field.
        points = (int[]) drawManager.getAttribute("yunshi_piont");
        if (points != null) { // 必须要有数据
            margin = drawManager.getAttributeOrDefault("margin", Integer.valueOf(0)).intValue();
            // row, column and isLiunian are unboxed without null checks, so they must be set
            // whenever the points are.
            int row = (Integer) drawManager.getAttribute("row");
            int column = (Integer) drawManager.getAttribute("column");
            boolean isLiunian = (Boolean) drawManager.getAttribute("isLiunian");

            grid = new GridPainter(margin, margin, drawManager.width - margin, drawManager.height - margin);
            grid.rows = row;
            grid.columns = column;
            grid.paint.setStrokeWidth(margin / 7f);
            grid.paint.setColor(drawManager.context.getResources().getColor(R.color.eightcharacters_color_line));
            drawManager.addElement(grid);

            // The grid must be assigned first, because CurveLayer's onStart reads owner.grid and
            // owner.points.
            addChild(new CurveLayer(this, isLiunian));
        }
	}
}
