/*
 * Shows three strips of incense smoke beside the point stored as "shangXiang_xiangLuPoint". onInit
 * scales the smoke bitmap once and places three BitmapMesh sprites in a row. onUpdate fades them
 * in together and, now and then, warps each strip's texture so the smoke seems to drift.
 */
package oms.mmc.fortunetelling.pray.qifutai.effect.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.fortunetelling.pray.qifutai.effect.mesh.BitmapMesh;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.engine.SceneNode;

final class IncenseEffect extends SceneNode
{

    IncenseEffect(EffectScene effectscene)
    {
        super();
        owner = effectscene;
        bs = new BitmapMesh[3];
    }

    @Override
    protected final void onInit()
    {
        super.onInit();
        // Element 0 is used as x and element 1 as y; both also set the smoke size.
        points = (int[])drawManager.getAttribute("shangXiang_xiangLuPoint");
        Bitmap bitmap = BitmapFactory.decodeResource(drawManager.context.getResources(), R.drawable.qifu_xiang_yan);
        Object obj = null;
        for(int j = 0; j < bs.length; j++)
        {
            Bitmap bitmap1;
            if(obj == null)
                bitmap1 = Bitmap.createScaledBitmap(bitmap, points[0] / 12, points[1] / 7, false);
            else
                bitmap1 = ((Bitmap) (obj));
            obj = new BitmapMesh(bitmap1);
            bs[j] = ((BitmapMesh) (obj));
            ((BitmapMesh) (obj)).setAlpha(100);
            // About two thirds of the strip lies above the point's y.
            bs[j].translateY((float)points[1] - ((float)bs[j].getHeight() * 0.66F));
            // Strips start at 1.053 times the point's x and step 1.2 widths to the right. For
            // example, with x 600 and width 50, strip 2 sits at 631.8 + 120 = 751.8.
            bs[j].translateX((float)points[0] * 1.053F + j * bs[j].getWidth() * 1.2F);
            drawManager.addElement(bs[j]);
            // Resetting obj to the scaled bitmap keeps it non-null, so later passes reuse the
            // bitmap instead of scaling again.
            obj = bitmap1;
        }

        bitmap.recycle();
    }

    @Override
    protected final void onUpdate()
    {
        // Fade the smoke in up to a fixed alpha
        if(bs[1].paint.getAlpha() < 150)
        {
            for(int j = 0; j < bs.length; j++)
                bs[j].setAlpha(bs[j].paint.getAlpha() + 2);

        }
        for(int k = 0; k < bs.length; k++)
        {
            if(RandomHelper.randomInt(4) != 0)
                continue;
            // Now and then move the centre and top edge a little so the smoke drifts
            float f = (float)bs[k].getWidth() * 0.1F;
            float af[] = new float[2];
            af[0] = (float)bs[k].getWidth() * 0.4F + RandomHelper.randomFloat((float)bs[k].getWidth() * 0.2F);
            af[1] = (float)bs[k].getHeight() * 0.44F + RandomHelper.randomFloat((float)bs[k].getHeight() * 0.12F);
            float f1 = RandomHelper.randomFloat(f);
            bs[k].setTexCoord(0, af[0], af[1]);
            bs[k].setTexCoord(1, f1, 0.0F);
            // The top corners keep a spread of width minus f; with no reset branch, each warp
            // stays until the next random one.
            bs[k].setTexCoord(2, ((float)bs[k].getWidth() - f) + f1, 0.0F);
        }

    }

    private BitmapMesh bs[];
    private int points[];
    final EffectScene owner;
}
