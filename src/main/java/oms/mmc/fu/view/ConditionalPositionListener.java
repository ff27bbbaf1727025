/*
 * Blocks touch on the owner's layout while its animation runs. When the animation ends it reports
 * a position to the layout and then lets touch through again.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ConditionalPositionListener extends SimpleAnimatorListener
{
    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        LingFuLayout.disableTouch(owner.layout);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        int i;
        // forward is fixed at construction. A forward listener reports the layout's current
        // position, and any other listener reports -1.
        if (forward)
        {
            i = owner.layout.getCurrentPostion();
        } else
        {
            i = -1;
        }
        owner.layout.notifyPosition(i);
        LingFuLayout.enableTouch(owner.layout);
    }

    ConditionalPositionListener(LingFuAnimator lingfuanimator, boolean flag)
    {
        super();
        owner = lingfuanimator;
        forward = flag;
    }

    final boolean forward;
    final LingFuAnimator owner;
}
