/*
 * At the end of a hide animation, it makes the mask's children clickable and the footer's children
 * unclickable. It then shows the centre view at full alpha and hides the preview view.
 * RevealAnimatorListener switches the two clickable flags back.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.view.ViewHelper;

import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class HideAnimatorListener extends SimpleAnimatorListener
{
    HideAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // maskView and footerView must be ViewGroups, otherwise these casts throw
        // ClassCastException.
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.maskView, true);
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.footerView, false);
        ViewHelper.setAlpha(LingFuLayout.centreOf(owner.layout), 1.0F);
        ViewHelper.setAlpha(owner.layout.previewView, 0.0F);
    }

    final LingFuAnimator owner;
}
