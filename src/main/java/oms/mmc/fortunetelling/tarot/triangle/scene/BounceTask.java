/*
 * Moves the owner's cards up or down until they sit on row cardXY[1]. Each frame shifts every card
 * by tolerance. Once the first card's y is within |tolerance| of that row, all cards are set
 * exactly onto it and CutCardScene.onBounceEnd is called.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.SceneTask;

final class BounceTask extends SceneTask {

    final FanCardsScene owner;
    float tolerance;

    BounceTask(FanCardsScene owner) {
        super();
        this.owner = owner;
        // The step is 1/32 of the target y: for a target of 320 each frame moves 10, and the
        // finish band is 310 to 330.
        tolerance = owner.scene.cardXY[1] / 32.0F;
    }

    @Override
    protected final void onStart() {
        // A first card below the band (larger y) flips the step negative so the cards move up;
        // otherwise they move down.
        if (((int) (owner.scene.cards[0].getPosition()[1])) > (owner.scene.cardXY[1] + Math.abs(tolerance))) // 高了
            tolerance = -Math.abs(tolerance);
    }

    @Override
    protected final void onFrame() {
        int sprite0_y = (int) (owner.scene.cards[0].getPosition()[1]);
        // The y is truncated to int before the band test, so a card at 330.9 counts as 330 and
        // finishes.
        if (sprite0_y <= (owner.scene.cardXY[1] + Math.abs(tolerance)) && sprite0_y >= (owner.scene.cardXY[1] - Math.abs(tolerance))) { // 结束
            for (int i = 0; i < owner.scene.cards.length; i++) {
                owner.scene.cards[i].setY(owner.scene.cardXY[1]);
            }
            CutCardScene.onBounceEnd(owner.scene);
            return;
        }
        for (int i = 0; i < owner.scene.cards.length; i++) {
            owner.scene.cards[i].translate(0, tolerance);
        }
    }
}
