/*
 * Runs a reset sequence when its animation ends. It stops the layout's flow view, resets every
 * flow item, and restarts the flow with a ReturnAnimatorListener. That second-stage listener reads
 * this object's position, fade-in and fade-out animators and animator set, so these fields are
 * shared state between the two stages.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;

import java.util.Iterator;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class ResetAnimatorListener extends SimpleAnimatorListener
{
    final LingFuAnimator owner;
    final ObjectAnimator fadeInAnimator;
    final ObjectAnimator fadeOutAnimator;
    final AnimatorSet animatorSet;
    final int position;

    ResetAnimatorListener(LingFuAnimator lingfuanimator, int i, ObjectAnimator fadeIn, ObjectAnimator fadeOut, AnimatorSet set)
    {
        super();
        owner = lingfuanimator;
        position = i;
        fadeInAnimator = fadeIn;
        fadeOutAnimator = fadeOut;
        animatorSet = set;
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
        ShapeFlowView shapeflowview = owner.layout.flowView;
        // Listeners are removed before cancel so the old flow's cancel and end callbacks do not
        // fire into the new sequence.
        shapeflowview.animator.removeAllListeners();
        shapeflowview.animator.cancel();
        FlowItem flowitem;
        // reset runs as the loop's update step, right after each item is fetched in the body.
        for (Iterator iterator = shapeflowview.flowItems.iterator(); iterator.hasNext(); flowitem.reset())
        {
            flowitem = (FlowItem)iterator.next();
        }

        owner.layout.flowView.startFlow(new ReturnAnimatorListener(this));
    }
}
