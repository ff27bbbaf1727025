/*
 * Scrolls the layout's horizontal scroll view back toward x = 0 while an animator runs. The
 * animated Integer is read as progress in ten-thousandths.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.IntEvaluator;

final class HorizontalScrollUpdater
    implements ValueAnimator.AnimatorUpdateListener
{
    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        // An animator value of 2500 gives f = 0.25, and 10000 gives 1.
        float f = (float)((Integer)animation.getAnimatedValue()).intValue() / 10000F;
        NestHorizontalScrollView nesthorizontalscrollview = owner.layout.scrollView;
        // The start point is the current scroll, re-read every frame, so each tick covers a
        // fraction of the remaining distance. For example, from 400 with f = 0.25 the view moves
        // to 300, and f = 1 lands on 0.
        Integer integer = Integer.valueOf(owner.layout.scrollView.getScrollX());
        Integer target = Integer.valueOf(0);
        nesthorizontalscrollview.scrollTo(evaluator.evaluate(f, integer, target), 0);
    }

    HorizontalScrollUpdater(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
        evaluator = new IntEvaluator();
    }

    private IntEvaluator evaluator;
    final LingFuAnimator owner;
}
