/*
 * Listener that keeps a LingFuAnimator reference. Its only override, onAnimationStart, just calls
 * the base class.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class IdleAnimatorListener extends SimpleAnimatorListener
{
    IdleAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }

    final LingFuAnimator owner;
}
