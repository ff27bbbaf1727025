/*
 * Starts a pick by turning the chosen card upright and centring it on the press point. The index
 * is copied at construction because pickedIndex can change before this runs.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.view.MotionEvent;

final class PickDownTask implements Runnable {

    final PickCardTask owner;
    final MotionEvent event;

    int index;

    PickDownTask(PickCardTask owner, MotionEvent event) {
        this.owner = owner;
        this.event = event;
        index = this.owner.pickedIndex;
    }

    @Override
    public final void run() {
        // 恢复正立，重置卡牌位置
        owner.scene.cards[index].setRotation(0);
        owner.scene.cards[index].setX(event.getX());
        owner.scene.cards[index].setY(event.getY());
    }
}
