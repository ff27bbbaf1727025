/*
 * Draws a bitmap as a five-point mesh: a centre point plus the four corners, joined as a triangle
 * fan. The bitmap is painted through a clamped BitmapShader, so texture coordinates are in bitmap
 * pixels. Effects move texture points with setTexCoord to warp the image while the vertices stay
 * put. Because the public vertices array keeps the undistorted positions, effects can copy them
 * back to undo a warp.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.mesh;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import oms.mmc.widget.graphics.engine.BitmapSprite;

public final class BitmapMesh extends BitmapSprite
{

    public BitmapMesh(Bitmap bitmap)
    {
        super(bitmap);
        // Centre point plus the four corners, drawn as a triangle fan
        indices = new short[] {
            0, 1, 2, 3, 4, 1
        };
        // Ten floats hold five points as x,y pairs.
        vertices = new float[10];
        texCoords = new float[10];
        setTexCoord(0, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F);
        setTexCoord(1, 0.0F, 0.0F);
        setTexCoord(2, getWidth(), 0.0F);
        setTexCoord(3, getWidth(), getHeight());
        setTexCoord(4, 0.0F, getHeight());
        setVertex(0, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F);
        setVertex(1, 0.0F, 0.0F);
        setVertex(2, getWidth(), 0.0F);
        setVertex(3, getWidth(), getHeight());
        setVertex(4, 0.0F, getHeight());
    }

    /**
     * Point i fills slots 2i and 2i+1; for example point 3 goes to slots 6 and 7.
     */
    private static void setPoint(float af[], int i, float f, float f1)
    {
        af[i * 2 + 0] = f;
        af[i * 2 + 1] = f1;
    }

    private void setVertex(int i, float f, float f1)
    {
        setPoint(vertices, i, f, f1);
    }

    @Override
    public final void setBitmap(Bitmap bitmap)
    {
        super.setBitmap(bitmap);
        // CLAMP repeats the edge pixels when a texture coordinate moves past the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    public final void setTexCoord(int i, float f, float f1)
    {
        setPoint(texCoords, i, f, f1);
    }

    /**
     * Draws in the sprite's own space by joining its matrix, then restores the canvas so later
     * elements keep their own transform.
     */
    @Override
    public final void draw(Canvas canvas)
    {
        canvas.save();
        canvas.concat(getMatrix());
        // The count 10 is the number of floats in vertices, not the number of points. The index
        // list 0,1,2,3,4,1 ends on corner 1 again, which closes the fan into four triangles.
        canvas.drawVertices(android.graphics.Canvas.VertexMode.TRIANGLE_FAN, 10, vertices, 0, texCoords, 0, null, 0, indices, 0, indices.length, paint);
        canvas.restore();
    }

    private final short indices[];
    public final float vertices[];
    private final float texCoords[];
}
