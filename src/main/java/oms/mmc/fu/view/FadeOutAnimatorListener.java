/*
 * Chains two animations: when the animation this listener is attached to ends, it starts the
 * ObjectAnimator given at construction. Its start callback only defers to the base class.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ObjectAnimator;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class FadeOutAnimatorListener extends SimpleAnimatorListener
{
    FadeOutAnimatorListener(LingFuAnimator lingfuanimator, ObjectAnimator nextAnimator)
    {
        super();
        owner = lingfuanimator;
        animator = nextAnimator;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // Starting the next animator here, and not in onAnimationStart, makes the second animation
        // follow the first instead of running alongside it.
        animator.start();
    }

    final ObjectAnimator animator;
    final LingFuAnimator owner;
}
