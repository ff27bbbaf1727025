/*
 * Blocks touch on the layout while its animation runs. At the end it sets the current position to
 * the value fixed at construction, reports -1 through notifyPosition and re-enables touch.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class SetPositionListener extends SimpleAnimatorListener
{
    SetPositionListener(LingFuAnimator lingfuanimator, int i)
    {
        super();
        owner = lingfuanimator;
        position = i;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        LingFuLayout.disableTouch(owner.layout);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        owner.layout.setCurrentPostion(position);
        owner.layout.notifyPosition(-1);
        LingFuLayout.enableTouch(owner.layout);
    }

    final LingFuAnimator owner;
    final int position;
}
