/*
 * Reaches the activity through parent.parentListener and reads its cmd to choose what happens when
 * the animation ends. For cmd 1, it refreshes the layout status and sends an analytics event;
 * which event depends on whether the fu list already holds entries. For cmd 10000, it refreshes
 * the status and posts a SetFreeRunnable that repeats the free-then-QING steps 3 seconds later.
 */
package oms.mmc.fortune;

import com.nineoldandroids.animation.Animator;

import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.view.anim.SimpleAnimatorListener;

/**
 * 动画结束后：
 * 请符或再请一符时上报统计；
 * 免费请符且已有不止一张符时，3 秒后将符设为免费并请符
 */
final class FuAnimEndListener extends SimpleAnimatorListener {
    final LingFuAnimatorListener parent;

    FuAnimEndListener(LingFuAnimatorListener fuAnimatorListener) {
        this.parent = fuAnimatorListener;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (1 == parent.parentListener.activity.cmd) { //请符和再请一符
            parent.parentListener.activity.layout.refreshStatus();
            if (parent.parentListener.activity.lingFu.list.size() != 0) { //再请一符
                FuAnalytics.trackEvent(parent.parentListener.activity, "再请一符", parent.parentListener.activity.lingFu.fuName);
                FuAnalytics.trackEvent(parent.parentListener.activity, parent.parentListener.activity.lingFu.fuName, "再请一符");
            } else { // 请符
                FuAnalytics.trackEvent(parent.parentListener.activity, "请符", parent.parentListener.activity.lingFu.fuName);
            }

        } else if (10000 == parent.parentListener.activity.cmd) {
            // Nothing is refreshed or scheduled when lingFu or its list is null or the list holds
            // at most one entry; for example, a list of size 1 returns here.
            if (parent.parentListener.activity.lingFu == null ||
                    null == parent.parentListener.activity.lingFu.list ||
                    parent.parentListener.activity.lingFu.list.size() <= 1) {
                return;
            }
            parent.parentListener.activity.layout.refreshStatus();
            parent.parentListener.activity.layout.postDelayed(new SetFreeRunnable(this), 3000L);
        }
    }
}
