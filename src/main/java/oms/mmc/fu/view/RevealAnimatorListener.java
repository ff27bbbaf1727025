package oms.mmc.fu.view;

import android.view.ViewGroup;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class RevealAnimatorListener extends SimpleAnimatorListener
{
    RevealAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void b(a animation)
    {
        super.b(animation);
        // After the reveal, touches go to the footer and no longer to the mask.
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.maskView, false);
        LingFuLayout.setChildrenClickable((ViewGroup)owner.layout.footerView, true);
        // Preview and footer are forced fully opaque at the end, so an interrupted fade cannot
        // leave them partly visible.
        com.nineoldandroids.b.a_2.a(LingFuLayout.previewImageOf(owner.layout), 1.0F);
        com.nineoldandroids.b.a_2.a(owner.layout.footerView, 1.0F);
    }

    final LingFuAnimator owner;
}
