/*
 * Animation listener that hides the activity's addHeartText only once the animation ends, so the
 * text stays visible for the whole animation. Start and repeat events do nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;
import android.view.animation.Animation;

/**
 * 动画执行完毕后才隐藏元素的监听
 */
final class HideOnAnimationEndListener implements Animation.AnimationListener {

    final MainActivity activity;

    HideOnAnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        activity.addHeartText.setVisibility(View.GONE);
    }
}
