/*
 * Keeps the picked card centred under the finger, using the index captured when the move was
 * posted.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.view.MotionEvent;

final class PickMoveTask implements Runnable {

    final PickCardTask owner;
    final MotionEvent event;

    int index;

    PickMoveTask(PickCardTask owner, MotionEvent event) {
        this.owner = owner;
        this.event = event;
        index = this.owner.pickedIndex;
    }

    @Override
    public final void run() {
        // 重置卡牌位置
        owner.scene.cards[index].setX(event.getX());
        owner.scene.cards[index].setY(event.getY());
    }
}
