/*
 * When an animation ends, this listener hides the activity's add-score text and then passes the
 * stored position to addScore. The score therefore changes only after the animation has finished
 * playing. Start and repeat events do nothing.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndPositionListener implements Animation.AnimationListener {
    final MainActivity activity;
    final int position;

    /**
     * 动画结束后隐藏加分提示并刷新积分
     *
     * @param activity 所属页面
     * @param position 动画结束后传给 addScore 的值
     */
    public AnimationEndPositionListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.addScoreText.setVisibility(View.GONE);
        this.activity.addScore(this.position);
    }
}
