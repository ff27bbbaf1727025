/*
 * Runs after the layout's slide-in ends and plays the second stage: panel and arrow move down
 * while the arrow rotates about the X axis and fades, all together for 1000 ms. Touch on the inner
 * layout is switched off before the set starts. LingFuStatusListener receives the set's events,
 * together with the controller and a FuAnimEndListener built from this listener. How far the panel
 * and arrow move depends on whether the layout's adapter has any items.
 */
package oms.mmc.fortune;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

import oms.mmc.fu.view.LingFuAnimator;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.LingFuStatusListener;
import oms.mmc.fu.view.anim.SimpleAnimatorListener;

final class LingFuAnimatorListener extends SimpleAnimatorListener {
    final LayoutReadyListener parentListener;

    LingFuAnimatorListener(LayoutReadyListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        LingFuLayout layout = parentListener.activity.layout;
        FuAnimEndListener listener = new FuAnimEndListener(this);
        LingFuAnimator controller = layout.controller;

        // Touch is switched off before the set starts.
        LingFuLayout.disableTouch(controller.layout);

        AnimatorSet animatorSet = new AnimatorSet();
        com.nineoldandroids.animation.ObjectAnimator panel;
        com.nineoldandroids.animation.ObjectAnimator bottom;

        // An empty adapter moves by half the panel height, otherwise by 95 percent: a 400 px panel
        // moves 200 or 380 px, reached at 500 ms and held, since three values spread evenly over
        // 1000 ms.
        if (LingFuLayout.adapterOf(controller.layout).getCount() == 0) {
            LingFuAnimator panelController = LingFuLayout.controllerOf(controller.layout);
            float panelOffset = LingFuLayout.panelImageOf(panelController.layout).getHeight() * 0.5f;
            panel =
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.panelImageOf(panelController.layout), "translationY",
                            new float[]{0f, panelOffset, panelOffset}).setDuration(1000);
            // The arrow's offset is measured from the panel image's height.
            LingFuAnimator arrowController = LingFuLayout.controllerOf(controller.layout);
            float arrowOffset = LingFuLayout.panelImageOf(arrowController.layout).getHeight() * 0.5f;
            bottom = com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.arrowImageOf(arrowController.layout), "translationY",
                    new float[]{0f, arrowOffset, arrowOffset}).setDuration(1000);
        } else {
            LingFuAnimator panelController = LingFuLayout.controllerOf(controller.layout);
            float panelOffset = LingFuLayout.panelImageOf(panelController.layout).getHeight() * 0.95f;
            panel =
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.panelImageOf(panelController.layout), "translationY",
                            new float[]{0f, panelOffset, panelOffset}).setDuration(1000);
            LingFuAnimator arrowController = LingFuLayout.controllerOf(controller.layout);
            float arrowOffset = LingFuLayout.panelImageOf(arrowController.layout).getHeight() * 0.95f;
            bottom =
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.arrowImageOf(arrowController.layout), "translationY",
                            new float[]{0f, arrowOffset, arrowOffset}).setDuration(1000);
        }

        panel.setDuration(1000);
        // Rotation reaches -60 degrees at 500 ms and holds; alpha rises from 0.2 to 1 at 500 ms
        // and falls to 0 at 1000 ms.
        animatorSet.playTogether(panel, com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.arrowImageOf(controller.layout), "rotationX", new float[]{0f, -60, -60})
                        .setDuration(1000),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.arrowImageOf(controller.layout), "alpha", new float[]{0.2f, 1, 0}).setDuration(1000),
                bottom
        );

        // The status listener gets both the controller and FuAnimEndListener for the set's events.
        animatorSet.addListener(new LingFuStatusListener(controller, listener));
        animatorSet.start();
    }
}
