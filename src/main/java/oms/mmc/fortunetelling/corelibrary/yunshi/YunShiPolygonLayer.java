/*
 * Plots the owner's points as a connected line with a dot on each point, placed on the owner's
 * grid. It reads points, margin and grid from the owner during onInit, so the owner must set them
 * first. Point k sits on column line k at the row line given by its value.
 */
package oms.mmc.fortunetelling.corelibrary.yunshi;

import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.shapes.DotShape;
import oms.mmc.fortunetelling.corelibrary.shapes.PathShape;
import oms.mmc.widget.graphics.engine.SceneNode;

final class YunShiPolygonLayer extends SceneNode {
  DotShape[] dots;
  PathShape linePath;
  final YunShiChartView owner;

  YunShiPolygonLayer(YunShiChartView owner) {
    this.owner = owner;
  }

  @Override
  protected final void onInit() {
    super.onInit();
    Path fillPath = new Path();
    Path linePathObj = new Path();
    linePath = new PathShape(linePathObj);
    dots = new DotShape[owner.points.length];
    drawManager.addElement(linePath);

    int k;
    for (k = 0; k < owner.points.length; ++k) {
      dots[k] = new DotShape();
      // Radius scales with the margin: margin 10 gives 8.
      dots[k].radius = owner.margin * 0.8F;
      dots[k].paint.setStyle(Paint.Style.FILL);
      dots[k].paint.setColor(drawManager.context.getResources().getColor(R.color.lingji_yunshi_Circle));
      drawManager.addElement(dots[k]);
    }

    fillPath.moveTo(owner.grid.columnX(0), owner.grid.rowY(0));
    for (k = 0; k < owner.points.length; ++k) {
      final float x = owner.grid.columnX(k);
      // A value is used as a row number counted up from the bottom, so 0 lands on the bottom edge
      // and 5 on the top.
      final float y = owner.grid.rowY(owner.points[k]);
      fillPath.lineTo(x, y);
      if (k == 0) {
        // The first point starts the line, and the lineTo that follows adds a zero-length segment.
        linePathObj.moveTo(x, y);
      }
      linePathObj.lineTo(x, y);
      dots[k].centerX = x;
      dots[k].centerY = y;
    }
    fillPath.lineTo(owner.grid.columnX(owner.points.length - 1), owner.grid.rowY(0));
    fillPath.close();

    linePath.paint.setColor(drawManager.context.getResources().getColor(R.color.lingji_yunshi_line));
    linePath.paint.setStyle(Paint.Style.STROKE);
    // Integer division: margin 10 gives a width of 2.
    linePath.paint.setStrokeWidth(owner.margin / 4);
  }

  @Override
  protected final void release() {
  }
}
