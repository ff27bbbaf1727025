/*
 * Adds two flickering candle flames to the effect scene, one at each point stored as
 * "shangXiang_laZhuPoint0" and "shangXiang_laZhuPoint1". onInit scales the flame bitmap once,
 * wraps it in two BitmapMesh sprites and registers them with the draw manager. onUpdate then warps
 * each flame on its own. Most frames restore the rest shape, and some frames change the brightness
 * and move the flame tip.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.fortunetelling.pray.qifutai.effect.mesh.BitmapMesh;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.engine.SceneNode;

final class CandleEffect extends SceneNode
{

    CandleEffect(EffectScene effectscene)
    {
        super();
        owner = effectscene;
        bs = new BitmapMesh[2];
    }

    @Override
    protected final void onInit()
    {
        super.onInit();
        Bitmap bitmap = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.qifu_deng_huo);
        Object obj = null;
        for(int j = 0; j < bs.length; j++)
        {
            int ai[] = (int[])drawManager.getAttribute((new StringBuilder("shangXiang_laZhuPoint")).append(j).toString());
            // The flame width is 3% of the drawing width, and its height keeps the bitmap's aspect
            // ratio stretched by 1.1. For example, a width of 1000 and a 20x40 source give k=30
            // and i1=30/20*40*1.1=66.
            int k = (int)(drawManager.width * 0.03F);
            int i1 = (int)((float)k / (float)bitmap.getWidth() * (float)bitmap.getHeight() * 1.1F);
            // Only the first pass scales, so both meshes share one scaled bitmap.
            if(obj == null)
                obj = Bitmap.createScaledBitmap(bitmap, k, i1, false);
            bs[j] = new BitmapMesh(((Bitmap) (obj)));
            bs[j].translateX(ai[0]);
            // Raises the mesh by half its height, so its vertical middle sits on the stored candle
            // point.
            bs[j].translateY((float)ai[1] - (float)bs[j].getHeight() / 2.0F);
            drawManager.addElement(bs[j]);
        }

        // The full-size source is no longer needed once the scaled copy exists.
        bitmap.recycle();
    }

    @Override
    protected final void onUpdate()
    {
        super.onUpdate();
        // Each flame decides on its own, so the two candles flicker out of step.
        for(int j = 0; j < bs.length; j++)
            if(RandomHelper.randomInt(4) == 0)
            {
                // Flicker: random brightness and a shifted flame tip
                bs[j].setAlpha(RandomHelper.randomInt(50) + 200);
                float f = (float)bs[j].getWidth() * 0.2F;
                float af[] = new float[2];
                // The centre texture point moves from 0.36 of the width by up to randomFloat(0.28
                // width), and likewise from 0.42 of the height. This pulls the image inside the
                // fixed fan into a shifted tip.
                af[0] = (float)bs[j].getWidth() * 0.36F + RandomHelper.randomFloat((float)bs[j].getWidth() * 0.28F);
                af[1] = (float)bs[j].getHeight() * 0.42F + RandomHelper.randomFloat((float)bs[j].getHeight() * 0.16F);
                float f1 = RandomHelper.randomFloat(f);
                bs[j].setTexCoord(0, af[0], af[1]);
                bs[j].setTexCoord(1, f1, 0.0F);
                // Both top corners slide by the same f1, so the sampled top strip stays f narrower
                // than the bitmap.
                bs[j].setTexCoord(2, ((float)bs[j].getWidth() - f) + f1, 0.0F);
            } else
            {
                // Copying the rest vertices back makes the texture match the geometry again, so
                // the flame shows unwarped. The alpha from the last flicker is kept.
                bs[j].setTexCoord(0, bs[j].vertices[0], bs[j].vertices[1]);
                bs[j].setTexCoord(1, bs[j].vertices[2], bs[j].vertices[3]);
                bs[j].setTexCoord(2, bs[j].vertices[4], bs[j].vertices[5]);
            }

    }

    private BitmapMesh bs[];
    final EffectScene owner;
}
