/*
 * Places every card of the dragged range at the chosen slot's position. Only after the cards have
 * moved does it call onSlotDropped with that slot's index in the handler's list.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class DropOnCardTask implements Runnable {

    final CardTouchHandler touchHandler;
    final float[] anchorXY;
    final int cardIndex;

    DropOnCardTask(CardTouchHandler touchHandler, float[] anchorXY, int cardIndex) {
        this.touchHandler = touchHandler;
        this.anchorXY = anchorXY;
        this.cardIndex = cardIndex;
    }

    @Override
    public final void run() {
        for (int i = touchHandler.cardRange[0]; i < touchHandler.cardRange[1]; i++) {
            touchHandler.scene.scene.cards[i].setX(anchorXY[0]);
            touchHandler.scene.scene.cards[i].setY(anchorXY[1]);
        }
        touchHandler.onSlotDropped(cardIndex);
    }
}
