/*
 * Posted on a hit press; passes the scene and the card range bounds to CutCardScene.dragCards to
 * begin the drag.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class DragStartTask implements Runnable {

    final CardTouchHandler touchHandler;

    DragStartTask(CardTouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final void run() {
        CutCardScene.dragCards(touchHandler.scene.scene, touchHandler.cardRange[0], touchHandler.cardRange[1]);
    }
}
