/*
 * After a scroll animation ends, sets the layout to SCROLL status, adds the extra item and
 * notifies listeners and the current position. It also marks the host as animating.
 */
package oms.mmc.fu.view;

import android.os.Handler;
import android.os.Looper;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.view.anim.SimpleAnimatorListener;

public final class ScrollAnimatorListener extends SimpleAnimatorListener
{
    public ScrollAnimatorListener(LingFuAnimator lingfuanimator)
    {
        super();
        owner = lingfuanimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        owner.layout.setStatus(LingFuLayout.Status.SCROLL);
        owner.layout.addExtraItem();
        owner.layout.notifyListener();
        owner.layout.notifyPosition(owner.layout.getCurrentPostion());
        owner.layout.listener.setAnimating(true);
        // Binding the current item in mode 1 is posted to the main looper through ScrollRunnable,
        // so it runs after this callback has returned.
        new Handler(Looper.getMainLooper()).post(new ScrollRunnable(this));
    }

    final LingFuAnimator owner;
}
