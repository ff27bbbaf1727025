/*
 * Animates a view's left margin from startMargin to endMargin, with progress equal to the animator
 * value divided by 10000. The view's layout params must be FrameLayout.LayoutParams.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.IntEvaluator;

import android.view.View;

final class ViewMarginUpdater
    implements ValueAnimator.AnimatorUpdateListener
{
    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        float f = (float)((Integer)animation.getAnimatedValue()).intValue() / 10000F;
        android.widget.FrameLayout.LayoutParams layoutparams = (android.widget.FrameLayout.LayoutParams)view.getLayoutParams();
        // The endpoints are fixed, so the margin moves linearly with f. For example, 0 to 200 at
        // value 5000 gives 100.
        layoutparams.leftMargin = evaluator.evaluate(f, Integer.valueOf(startMargin), Integer.valueOf(endMargin));
        int i;
        // Only the item at index lastIndex − 1, the last of itemCount, gets itemLeftMargin as its
        // right margin; every other item gets 0.
        if (index == lastIndex - 1)
        {
            i = owner.layout.itemLeftMargin;
        } else
        {
            i = 0;
        }
        layoutparams.rightMargin = i;
        // The margins were changed in place on the existing params, so a new layout pass must be
        // requested for them to take effect.
        view.requestLayout();
        owner.layout.invalidate();
    }

    ViewMarginUpdater(LingFuAnimator lingfuanimator, View targetView, int fromMargin, int toMargin, int itemIndex, int itemCount)
    {
        super();
        owner = lingfuanimator;
        view = targetView;
        startMargin = fromMargin;
        endMargin = toMargin;
        index = itemIndex;
        lastIndex = itemCount;
        evaluator = new IntEvaluator();
    }

    final int endMargin;
    final int index;
    private IntEvaluator evaluator;
    final View view;
    final int lastIndex;
    final int startMargin;
    final LingFuAnimator owner;
}
