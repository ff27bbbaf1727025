package oms.mmc.fu.view;

import com.nineoldandroids.a.a;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

/**
 * Chains two animators: once the one this listens to ends, the stored next animator starts, so
 * they run one after another.
 */
final class FadeOutAnimatorListener extends SimpleAnimatorListener
{
    FadeOutAnimatorListener(LingFuAnimator lingfuanimator, com.nineoldandroids.a.t nextAnimator)
    {
        super();
        owner = lingfuanimator;
        animator = nextAnimator;
    }

    @Override
    public final void a(a animation)
    {
        super.a(animation);
    }

    @Override
    public final void b(a animation)
    {
        super.b(animation);
        animator.a();
    }

    final com.nineoldandroids.a.t animator;
    final LingFuAnimator owner;
}
