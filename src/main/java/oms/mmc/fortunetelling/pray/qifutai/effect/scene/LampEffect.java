/*
 * Draws one flickering lamp flame at the point stored as "shangXiang_dengPoint". onInit builds a
 * single BitmapMesh from the flame bitmap and registers it with the draw manager. onUpdate then,
 * on some frames, changes its brightness and flame tip, and on the rest restores its undistorted
 * shape.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.fortunetelling.pray.qifutai.effect.mesh.BitmapMesh;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.engine.SceneNode;

final class LampEffect extends SceneNode
{

    LampEffect(EffectScene effectscene)
    {
        super();
        owner = effectscene;
    }

    @Override
    protected final void onInit()
    {
        super.onInit();
        Bitmap bitmap = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.qifu_deng_huo);
        int ai[] = (int[])drawManager.getAttribute("shangXiang_dengPoint");
        // The flame width is 2.5% of the drawing width, and the height keeps the exact aspect
        // ratio. For example, a width of 1000 and a 20x40 source give a 25x50 flame.
        int j = (int)(drawManager.width * 0.025F);
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, j, (int)((float)j / (float)bitmap.getWidth() * (float)bitmap.getHeight()), false);
        mesh = new BitmapMesh(bitmap1);
        mesh.translateX(ai[0]);
        // Raises the mesh by its full height, so its bottom edge rests on the lamp point.
        mesh.translateY((float)ai[1] - (float)mesh.getHeight());
        drawManager.addElement(mesh);
        bitmap.recycle();
    }

    @Override
    protected final void onUpdate()
    {
        super.onUpdate();
        if(RandomHelper.randomInt(4) == 0)
        {
            // Flicker: random brightness and a shifted flame tip
            mesh.setAlpha(RandomHelper.randomInt(50) + 200);
            float f = (float)mesh.getWidth() * 0.2F;
            float af[] = new float[2];
            af[0] = (float)mesh.getWidth() * 0.36F + RandomHelper.randomFloat((float)mesh.getWidth() * 0.28F);
            af[1] = (float)mesh.getHeight() * 0.42F + RandomHelper.randomFloat((float)mesh.getHeight() * 0.16F);
            float f1 = RandomHelper.randomFloat(f);
            mesh.setTexCoord(0, af[0], af[1]);
            mesh.setTexCoord(1, f1, 0.0F);
            // Both top corners shift by the same f1, so the top strip stays 20% of the width
            // narrower than the bitmap and only slides sideways.
            mesh.setTexCoord(2, ((float)mesh.getWidth() - f) + f1, 0.0F);
            return;
        } else
        {
            // The rest vertices equal the first texture coordinates, so copying them back undoes
            // the warp.
            mesh.setTexCoord(0, mesh.vertices[0], mesh.vertices[1]);
            mesh.setTexCoord(1, mesh.vertices[2], mesh.vertices[3]);
            mesh.setTexCoord(2, mesh.vertices[4], mesh.vertices[5]);
            return;
        }
    }

    private BitmapMesh mesh;
    final EffectScene owner;
}
