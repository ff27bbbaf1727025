/*
 * Shrinks, fades and slides each ViewPager page toward the centre in proportion to how far the
 * page's centre lies from the pager's centre, which gives a carousel look. The constructor turns a
 * fixed 180dp into the pixel distance for the slide. transformPage takes the pager from the first
 * page's parent and keeps it for every later call.
 */
package oms.mmc.fu.launch;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

public final class CarouselPageTransformer implements ViewPager.PageTransformer
{
    private ViewPager pager;
    private int pageOffsetPx;

    public CarouselPageTransformer(Context context)
    {
        // 将180dp换算为像素
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float displayWidth = 180 * dm.density;
        pageOffsetPx = (int) (displayWidth + 0.5f);
    }

    @Override
    public void transformPage(View v, float position)
    {
        if (pager == null)
        {
            pager = (ViewPager) v.getParent();
        }

        /*
         *	计算View中心相对ViewPager中心的水平偏移
         */
        int offset = v.getLeft() - pager.getScrollX() + v.getMeasuredWidth() / 2 - pager.getMeasuredWidth() / 2;
        // Example: on a pager 1080px wide, a page whose centre is 540px to the right gets scale
        // 0.19 and size 0.81. Its alpha is 1 - 0.44 = 0.56, and at density 3 it moves by -540 *
        // 0.19, about 103px to the left.
        float scale = (offset) * 0.38f / pager.getMeasuredWidth();
        float alpha = (offset) * 0.88f / pager.getMeasuredWidth();
        float value = 1 - Math.abs(scale);
        float value2 = 1 - Math.abs(alpha);
        if (value > 0)
        {
            v.setScaleX(value);
            v.setScaleY(value);
            v.setAlpha(value2);
            v.setTranslationX(-pageOffsetPx * scale);
        }
    }
}
