/*
 * Bitmap sprite that can be turned in 3D about its X and Y axes, such as for a flipping coin. Each
 * rotate call uses an android Camera to build a matrix for one axis and keeps it in a field, and
 * getMatrix merges both onto the base sprite transform on every draw. The rotation array records
 * the last angle per axis, which lets rotateX add to the current X angle. The Z slot is never
 * written here.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.rotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Matrix;

import oms.mmc.widget.graphics.engine.BitmapSprite;

public final class CoinSprite extends BitmapSprite {

    /**
     * Shared by both rotate methods; each call saves and restores it, so no rotation leaks from
     * one call into the next.
     */
    private Camera camera = new Camera();

    /**
     * 当前的旋转角度数组[0,1,2]对应围绕X,Y,Z轴的旋转
     */
    public float[] rotation = new float[3];

    /**
     * Hold the last computed rotation per axis; they start as identity, so an unrotated sprite
     * draws as the base sprite alone.
     */
    private Matrix rotateYMatrix = new Matrix();
    private Matrix rotateXMatrix = new Matrix();

    public CoinSprite(int resId, Context context) {
        this(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    public CoinSprite(Bitmap bitmap) {
        super(bitmap);
    }


    @Override
    public final Matrix getMatrix() {
        // Starts from identity so the base matrix returned by the superclass is not changed in
        // place.
        Matrix attributeMap = new Matrix();
        attributeMap.postConcat(super.getMatrix());
        attributeMap.preConcat(rotateXMatrix);
        // Both pre-concats place the rotations before the base transform: a point is turned about
        // Y first, then X, then moved by the base matrix.
        attributeMap.preConcat(rotateYMatrix);
        return attributeMap;
    }

    //围绕Y轴进行旋转
    public final void rotateY(float degrees) {
        camera.save();
        // The pivot is half the sprite's width; e.g. a 100 px wide coin turns about x = 50.
        float[] center = new float[]{getWidth() / 2.0F};
        rotation[1] = degrees;
        // Moving by the pivot, rotating, then moving back turns the image about its centre line
        // rather than its left edge.
        camera.translate(center[0], 0.0F, 0.0F);
        camera.rotateY(degrees);
        camera.translate(-center[0], 0.0F, 0.0F);
        // Overwrites the whole stored matrix, so the angle given is absolute, not added to the
        // last one.
        camera.getMatrix(rotateYMatrix);
        camera.restore();

    }

    //围绕X轴在当前角度上继续旋转
    public final void rotateX(float deltaDegrees, float... center) {
        // Adds the change to the last stored X angle; e.g. 350 plus 20 gives 370, wrapped by the
        // remainder to 10.
        final float degrees = rotation[0] + deltaDegrees;
        // Java's remainder keeps the sign, so a negative total such as -30 stays -30 and is not
        // wrapped to 330.
        rotateXTo(degrees % 360.0f, center);
    }

    //围绕X轴旋转到指定角度
    public final void rotateXTo(float degrees, float... center) {

        camera.save();
        // With no pivot given, the default is half the height; e.g. a 100 px tall coin turns about
        // y = 50. Only the first value of center is ever read.
        if (center.length == 0) {
            center = new float[]{getHeight() / 2.0F};
        }

        // Stored before building the matrix so a later rotateX adds to this angle.
        rotation[0] = degrees;
        // The pivot is translated negated here, the opposite sign to rotateY, to match Camera's Y
        // axis pointing up while the bitmap's Y axis points down.
        camera.translate(0.0F, -center[0], 0.0F);
        camera.rotateX(rotation[0]);
        camera.translate(0.0F, center[0], 0.0F);
        camera.getMatrix(rotateXMatrix);
        camera.restore();
    }

}
