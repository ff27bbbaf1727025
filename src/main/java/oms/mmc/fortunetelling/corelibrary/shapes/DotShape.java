/*
 * Draws the circle twice each frame. First it draws a recoloured copy of the paint, shifted down
 * by shadowOffset, then the main circle on top. The copy leaves the public paint unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import oms.mmc.widget.graphics.engine.DrawElement;

public final class DotShape extends DrawElement {
  public Paint paint;
  public float centerX;
  public float centerY;
  public float radius;
  int color = 0;
  private float shadowOffset;

  public DotShape() {
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  @Override
  public final void draw(Canvas canvas) {
    Paint shadow = new Paint(paint);
    shadow.setColor(color);
    canvas.drawCircle(centerX, centerY + shadowOffset, radius, shadow);
    canvas.drawCircle(centerX, centerY, radius, paint);
  }
}
