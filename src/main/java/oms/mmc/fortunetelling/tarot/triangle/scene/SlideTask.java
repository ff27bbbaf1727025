/*
 * Moves the first card down by stepY on each of 100 frames, then hands over to EmbattleTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.sprite.DrawTask;

final class SlideTask extends DrawTask {
    final EmbattleScene scene;
    int frames = 100;

    SlideTask(EmbattleScene scene) {
        this.scene = scene;
    }

    @Override
    protected final void onUpdate() {
        if (frames > 0) {
            scene.cards[0].translate(0, scene.stepY);
            frames--;
        } else {
            scene.replaceFirstChild(new EmbattleTask(scene));
        }
    }
}
