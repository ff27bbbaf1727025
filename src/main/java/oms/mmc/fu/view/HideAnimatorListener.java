package oms.mmc.fu.view;

import android.view.ViewGroup;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class HideAnimatorListener extends SimpleAnimatorListener
{
    HideAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void b(a animation)
    {
        super.b(animation);
        // The inverse of the reveal: the mask takes clicks again, the footer stops, the centre is
        // shown and the preview hidden.
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.maskView, true);
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.footerView, false);
        com.nineoldandroids.b.a_2.a(LingFuLayout.centreOf(owner.layout), 1.0F);
        com.nineoldandroids.b.a_2.a(owner.layout.previewView, 0.0F);
    }

    final LingFuAnimator owner;
}
