/*
 * Returns every card of the dragged range to the anchor recorded by captureCardPosition, so the
 * whole stack lands on the first card's starting point, truncated to whole pixels.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class DropBackTask implements Runnable {

    // 回到原位
    final CardTouchHandler touchHandler;

    DropBackTask(CardTouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final void run() {
        for (int i = touchHandler.cardRange[0]; i < touchHandler.cardRange[1]; i++) {
            touchHandler.scene.scene.cards[i].setX(touchHandler.anchor[0]);
            touchHandler.scene.scene.cards[i].setY(touchHandler.anchor[1]);
        }
    }
}
