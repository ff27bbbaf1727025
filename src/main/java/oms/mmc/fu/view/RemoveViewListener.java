/*
 * Removes the child at a fixed index from the layout's item container once the animation ends.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class RemoveViewListener extends SimpleAnimatorListener
{
    final LingFuAnimator owner;
    final int index;

    RemoveViewListener(LingFuAnimator lingfuanimator, int i)
    {
        super();
        owner = lingfuanimator;
        index = i;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // The index is fixed when the listener is built, so it must still be in range when the
        // animation ends. removeViewAt shifts later children down by one.
        owner.layout.itemContainer.removeViewAt(index);
    }
}
