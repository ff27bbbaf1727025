/*
 * Sets the LingFuLayout's current position back to 0 when its animation ends. Unlike
 * SetPositionListener, it neither notifies a position nor changes touch handling.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ResetPositionListener extends SimpleAnimatorListener
{
    ResetPositionListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        owner.layout.setCurrentPostion(0);
    }

    final LingFuAnimator owner;
}
