/*
 * Sprite that draws its bitmap as a nine-patch stretched to the public width and height fields
 * rather than the bitmap's own size, and reports those fields as its width and height.
 */
package oms.mmc.fortunetelling.tarot.triangle.graphics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.RectF;

import oms.mmc.widget.graphics.engine.BitmapSprite;

public final class NinePatchSprite extends BitmapSprite {
    /**
     * Drawn size before the sprite matrix is applied; both stay zero until a caller assigns them.
     */
    public int width, height;

    public NinePatchSprite(int resID, Context context) {
        super(resID, context);
    }


    @Override
    public final void draw(Canvas canvas) {
        RectF dst = new RectF(0, 0, width, height);
        canvas.save();
        // The sprite matrix is applied between save and restore so its transform does not carry
        // into later drawing.
        canvas.concat(getMatrix());
        // A NinePatch is rebuilt from the bitmap's chunk on every draw, so stretching follows that
        // chunk.
        NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        ninePatch.draw(canvas, dst);
        canvas.restore();
    }

    @Override
    public final float getWidth() {
        return width;
    }

    @Override
    public final float getHeight() {
        return height;
    }

}
