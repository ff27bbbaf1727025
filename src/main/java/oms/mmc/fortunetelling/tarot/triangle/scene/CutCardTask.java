/*
 * Automatic cut animation. Each update moves a slice of cards vertically by step until the slice's
 * first card passes a target offset from the initial y, then advances a phase that picks a new
 * slice, direction and target and raises that slice to the end of the element list. After phase 4
 * finishes it hands over to CutCardStep.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.sprite.DrawTask;

final class CutCardTask extends DrawTask {
    final CutCardScene scene;
    int direction;
    int[] range;
    int maxOffset;
    int targetOffset;
    float step;
    int phase;


    CutCardTask(CutCardScene scene) {
        direction = 1;
        phase = 0;
        this.scene = scene;
        // Example: initial y 330 gives maxOffset 240 and step about -10.3 per frame.
        this.maxOffset = 8 * scene.cardXY[1] / 11;
        this.targetOffset = -maxOffset;
        step = -scene.cardXY[1] / 32F;
        // Phase 0 moves the last third of the deck, e.g. cards 14 to 20 of 21.
        range = new int[]{scene.cards.length / 3 * 2, scene.cards.length};
    }

    @Override
    protected final void onUpdate() {
        // Multiplying both sides by direction flips the comparison, so one test serves both moving
        // up and moving down.
        if (scene.cards[range[0]].getCenter()[1] * direction > (scene.cardXY[1] + targetOffset) * direction) {
            for (int i = range[0]; i < range[1]; i++) {
                scene.cards[i].translate(0, step * direction);
            }
        } else {
            phase++;
            if (phase == 1) {
                direction = -direction;
                targetOffset = maxOffset;
                range = new int[]{scene.cards.length / 3, scene.cards.length / 3 * 2};
            } else if (phase == 2) {
                range = new int[]{0, scene.cards.length / 3};
            } else if (phase == 3) {
                direction = -direction;
                targetOffset = -maxOffset;
                range = new int[]{0, scene.cards.length / 3 * 2};
            } else if (phase == 4) {
                direction = -direction;
                targetOffset = 0;
                range = new int[]{0, scene.cards.length};
            } else {
                scene.replaceFirstChild(new CutCardStep(scene));
                return;
            }

            for (int i = range[0]; i < range[1]; i++) {
                scene.drawManager.removeElement(scene.cards[i]);
                scene.drawManager.addElement(scene.cards[i]);
            }
        }
    }
}
