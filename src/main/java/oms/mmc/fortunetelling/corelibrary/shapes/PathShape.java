/*
 * Draws a Path passed in at construction with its own anti-aliased paint. The Path is kept by
 * reference, so later edits to it show in later draws.
 */
package oms.mmc.fortunetelling.corelibrary.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import oms.mmc.widget.graphics.engine.DrawElement;

public final class PathShape extends DrawElement {
  public Paint paint;
  private Path path;

  public PathShape(Path path) {
    this.path = path;
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(path, paint);
  }
}
