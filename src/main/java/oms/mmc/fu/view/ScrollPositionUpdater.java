/*
 * Scrolls the layout's horizontal scroll view toward an offset of index item slots past where it
 * started. Progress is the animator value divided by 10000.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.IntEvaluator;

final class ScrollPositionUpdater
    implements ValueAnimator.AnimatorUpdateListener
{
    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        float f = (float)((Integer)animation.getAnimatedValue()).intValue() / 10000F;
        NestHorizontalScrollView nesthorizontalscrollview = owner.layout.scrollView;
        // The start point is the current scroll on every frame, so the view eases toward the
        // target as with HorizontalScrollUpdater.
        Integer integer = Integer.valueOf(owner.layout.scrollView.getScrollX());
        // A startX of 0 means the target is not yet computed. For example, scrollX 100, itemWidth
        // 200, itemSpacing 20 and index 2 give 100 + (int)(1.1 × 220 × 2) = 584. A target that
        // itself works out to 0 is recomputed on each frame.
        if (startX == 0)
        {
            startX = owner.layout.scrollView.getScrollX() + (int)(1.1F * (float)(owner.layout.itemWidth + owner.layout.itemSpacing) * (float)index);
        }
        nesthorizontalscrollview.scrollTo(evaluator.evaluate(f, integer, Integer.valueOf(startX)), 0);
    }

    ScrollPositionUpdater(LingFuAnimator lingfuanimator, int i)
    {
        super();
        owner = lingfuanimator;
        index = i;
        evaluator = new IntEvaluator();
        startX = 0;
    }

    final int index;
    private IntEvaluator evaluator;
    final LingFuAnimator owner;
    private int startX;
}
