/*
 * Shows the fragment's animation view, fills it with 45 FloatingDot items if it has none yet, and
 * starts it. The fragment posts this runnable 300 ms after its page becomes visible.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qiandeng;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fu.view.FlowItem;
import oms.mmc.fortunetelling.pray.qifutai.widget.FloatingDot;

final class ShapeStartRunnable implements Runnable {
    final QianDengFragment fragment;

    ShapeStartRunnable(QianDengFragment qianDengFragment) {
        this.fragment = qianDengFragment;
    }

    @Override
    public final void run() {
        // onDestroy sets animationView to null, so a run that arrives late does nothing.
        if (this.fragment.animationView != null) {
            this.fragment.animationView.setVisibility(View.VISIBLE);
            // The dots are created only once per view. Later runs restart the existing set instead
            // of adding another 45.
            if (!this.fragment.animationView.hasShapeEntity()) {
                List arrayList = new ArrayList();
                for (int i = 0; i < 45; i++) {
                    FlowItem floatingDot = new FloatingDot(Math.random() * 70.0d, 0.35f, this.fragment.animationView);
                    arrayList.add(floatingDot);
                }
                this.fragment.animationView.setShapeEntity(arrayList);
            }
            this.fragment.animationView.start(null);
        }
    }
}
