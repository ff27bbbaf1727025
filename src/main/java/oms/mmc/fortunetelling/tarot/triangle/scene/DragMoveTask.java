/*
 * Moves every card in the handler's range to the copied touch point, so the whole stack is centred
 * under the finger with no offset from where it was grabbed.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.view.MotionEvent;

final class DragMoveTask implements Runnable {

    final CardTouchHandler touchHandler;
    final MotionEvent event;

    DragMoveTask(CardTouchHandler touchHandler, MotionEvent event) {
        this.touchHandler = touchHandler;
        this.event = event;
    }

    @Override
    public final void run() {
        for (int i = touchHandler.cardRange[0]; i < touchHandler.cardRange[1]; i++) {
            touchHandler.scene.scene.cards[i].setX(event.getX());
            touchHandler.scene.scene.cards[i].setY(event.getY());
        }
    }
}
