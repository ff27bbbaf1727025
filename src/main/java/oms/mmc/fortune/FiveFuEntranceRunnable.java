/*
 * Plays the entrance animation of a five-fu layout: all its children move and scale together over
 * 1.5 seconds, and a FiveShowListener attached to the set receives the animation events.
 * FuListAdapter.getItemView posts this runnable with a one-second delay when the fu list is empty.
 * The layout's spread flag is set right after start(), while the animation is still running, and
 * bindItem later reads it to decide whether to collapse the layout.
 */
package oms.mmc.fortune;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import oms.mmc.fu.view.FiveFuLayout;
import oms.mmc.fu.view.FiveShowListener;

final class FiveFuEntranceRunnable implements Runnable {
    final FuListAdapter adapter;
    final FiveFuLayout layout;

    FiveFuEntranceRunnable(FuListAdapter fuListAdapter, FiveFuLayout fiveFuLayout) {
        this.adapter = fuListAdapter;
        this.layout = fiveFuLayout;
    }

    @Override
    public final void run() {
        FiveFuLayout fiveFuLayout = this.layout;
        AnimatorSet animatorSet = new AnimatorSet();
        Collection<Animator> animators = new ArrayList<>();
        // For child i, the X translation starts at -left, as if the child sat at the layout's left
        // edge, and ends at -(width * i * 0.05); the scale goes from 1 to 1 + i/10. Example: child
        // 2 with width 100 ends 10 px left of its place, at scale 1.2.
        for (int i = 0; i < fiveFuLayout.getChildCount(); i++) {
            View childAt = fiveFuLayout.getChildAt(i);
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(childAt, "TranslationX", new float[]{(float) (-childAt.getLeft()), (int) (0.0d - (((double) (childAt.getWidth() * i)) * 0.05d))});
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(childAt, "ScaleX", new float[]{1.0f, 1.0f + (((float) i) / 10.0f)});
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(childAt, "ScaleY", new float[]{1.0f, 1.0f + (((float) i) / 10.0f)});
            animators.add(translationAnimator);
            animators.add(scaleXAnimator);
            animators.add(scaleYAnimator);
        }
        animatorSet.addListener(new FiveShowListener(fiveFuLayout));
        animatorSet.setDuration(1500L);
        animatorSet.playTogether(animators);
        animatorSet.start();
        fiveFuLayout.spread = true;
    }
}
