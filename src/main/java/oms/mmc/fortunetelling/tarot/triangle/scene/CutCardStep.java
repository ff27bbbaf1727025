/*
 * Plays the cut animation on the first cards.length elements of the draw manager. It slides them
 * left, then spins them, then ends the step and dispatches the guide-finish action. onStart must
 * load the sprites first, since every phase reads scene.cards.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SceneTask;

final class CutCardStep extends SceneTask {

    final CutCardScene scene;

    CutCardStep(CutCardScene scene) {
        super();
        this.scene = scene;
    }

    @Override
    protected final void onStart() {
        for (int i = 0; i < scene.cards.length; i++) {
            scene.cards[i] = (BitmapSprite) this.drawManager.getElement(i);
        }
    }

    @Override
    protected final void onFrame() {
        // Slides left by cardXY[0]/50 per frame until the first card's x reaches a quarter of
        // cardXY[0].
        if (scene.cards[0].getPosition()[0] > scene.cardXY[0] / 4) { // 向左运动
            float x = scene.cardXY[0] / 50;
            for (int i = 0; i < scene.cards.length; i++) {
                scene.cards[i].translate(-x, 0);
            }
        } else if (scene.cards[0].getRotation() < 315) { // 旋转
            for (int i = 0; i < scene.cards.length; i++) {
                scene.cards[i].rotate(6); // 旋转
            }
        } else { // 结束
            CutRightScene.finishTask(this);
            Bundle b = new Bundle();
            b.putString("name", "CutCartGuide");
            scene.actions.dispatch("action_guide_finish", b);
        }
    }
}
