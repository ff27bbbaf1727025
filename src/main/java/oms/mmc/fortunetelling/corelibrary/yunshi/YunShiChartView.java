/*
 * When the "yunshi_piont" int array attribute is present, this adds a grid inset by margin on
 * every side with five rows and six columns. It then adds a child layer that plots the points on
 * that grid. Without the attribute, only the white background is set.
 */
package oms.mmc.fortunetelling.corelibrary.yunshi;

import android.graphics.Color;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.shapes.GridShape;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class YunShiChartView extends SpriteGroup {
  int[] points;
  int margin;
  GridShape grid;

  @Override
  protected final void onStart() {
    super.onStart();
    drawManager.setBackgroundColor(Color.WHITE);
    points = ((int[]) drawManager.getAttribute("yunshi_piont"));
    if (points != null) {
      margin = drawManager.getAttributeOrDefault("margin", Integer.valueOf(0)).intValue();
      grid = new GridShape(margin, margin, drawManager.width - margin, drawManager.height - margin);
      grid.rows = 5;
      grid.columns = 6;
      grid.paint.setStrokeWidth(margin / 7.0F);
      grid.paint.setColor(drawManager.context.getResources().getColor(R.color.lingji_yunshi_table_line));
      drawManager.addElement(grid);
      // Added last because the layer reads points, margin and grid from this view in onInit.
      addChild(new YunShiPolygonLayer(this));
    }
  }
}
