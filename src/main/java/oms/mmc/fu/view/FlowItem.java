/*
 * Base for one drawable element of a shape flow. It holds a per-item alpha (0–255), a rotation,
 * and x/y pairs for scale and translation. Subclasses supply the bitmap and advance this state in
 * update.
 */
package oms.mmc.fu.view;

import android.graphics.Bitmap;

public abstract class FlowItem
{

    /**
     * Restores the transform to identity: alpha 255, no rotation, zero translation and unit scale.
     * offsetX and offsetY are left unchanged.
     */
    public void reset()
    {
        alpha = 255;
        rotation = 0.0F;
        float offsets[] = translation;
        translation[1] = 0.0F;
        offsets[0] = 0.0F;
        float scales[] = scale;
        scale[1] = 1.0F;
        scales[0] = 1.0F;
    }

    /**
     * FlowUpdateListener calls this with the time since the previous frame, in seconds.
     */
    public abstract void update(float f);

    /**
     * Returns true by default. FlowUpdateListener stops the whole flow once every item reports
     * false.
     */
    public boolean isVisible()
    {
        return true;
    }

    public FlowItem()
    {
        super();
        offsetX = 0;
        offsetY = 0;
        rotation = 0.0F;
        scale = (new float[] {
            1.0F, 1.0F
        });
        translation = (new float[] {
            0.0F, 0.0F
        });
        alpha = 255;
    }

    public abstract Bitmap getBitmap();

    public int alpha;
    public int offsetX;
    public int offsetY;
    public float rotation;
    public float scale[];
    public float translation[];
}
