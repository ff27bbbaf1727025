/*
 * Ends a reveal by turning off clicks on the mask's children and turning on clicks on the footer's
 * children. It then shows the preview image and the footer at full alpha. HideAnimatorListener
 * switches both click flags back.
 */
package oms.mmc.fu.view;

import com.nineoldandroids.view.ViewHelper;

import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class RevealAnimatorListener extends SimpleAnimatorListener
{
    RevealAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.maskView, false);
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.footerView, true);
        ViewHelper.setAlpha(LingFuLayout.previewImageOf(owner.layout), 1.0F);
        ViewHelper.setAlpha(owner.layout.footerView, 1.0F);
    }

    final LingFuAnimator owner;
}
