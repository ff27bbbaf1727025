/*
 * Draws a rectangle split into equal rows and columns. It exposes the x of each column line and
 * the y of each row line so that other shapes can be placed on the grid.
 */
package oms.mmc.fortunetelling.corelibrary.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import oms.mmc.widget.graphics.engine.DrawElement;

public final class GridShape extends DrawElement {
  public Paint paint;
  public int columns;
  public int rows;
  private RectF bounds;

  /**
   * columns and rows start at zero and must be set before columnX, rowY or draw run, or the
   * divisions give infinity or NaN.
   */
  public GridShape(int left, int top, int right, int bottom) {
    bounds = new RectF(left, top, right, bottom);
    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
  }

  public final float columnX(int col) {
    // Example: left 0, width 600 and six columns give 100 per column, so column 2 is at 200.
    float x = 0.0F;
    float width = bounds.width();
    x += bounds.left;
    float delta = width / columns * col;
    return x + delta;
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawRect(bounds, paint);
    // Only interior lines are drawn here, because drawRect already covers the outer edges.
    for (int i = 1; i < rows; ++i) {
      float y = rowY(i);
      canvas.drawLine(bounds.left, y, bounds.right, y, paint);
    }
    for (int j = 1; j < columns; ++j) {
      float x = columnX(j);
      canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
    }
  }

  /**
   * Rows count up from the bottom edge: row 0 is bottom. With a height of 500 and five rows, row 2
   * is bottom - 200.
   */
  public final float rowY(int row) {
    float delta = bounds.height() / rows * row;
    return bounds.bottom - delta;
  }
}
