/*
 * Second stage of the reset started by ResetAnimatorListener, attached to the restarted flow. When
 * the flow starts, it starts the parent's fade-in and fade-out animators. When the parent's
 * position is 0, it first rebinds the current item in mode 2. When the flow ends, it starts the
 * parent's animator set.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ReturnAnimatorListener extends SimpleAnimatorListener
{
    final ResetAnimatorListener parent;

    ReturnAnimatorListener(ResetAnimatorListener resetanimatorlistener)
    {
        super();
        parent = resetanimatorlistener;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        if (parent.position == 0)
        {
            LingFuLayout.adapterOf(parent.owner.layout).bindItem(parent.owner.layout.getCurrentPostion(), LingFuLayout.centreOf(parent.owner.layout), parent.owner.layout.bottomBar, 2, true);
        }
        parent.fadeInAnimator.start();
        parent.fadeOutAnimator.start();
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        parent.animatorSet.start();
    }
}
