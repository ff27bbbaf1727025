/*
 * Automatic shuffle: each frame turns every card by a small random angle about a random point near
 * the initial x and twice the initial y.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.sprite.DrawTask;

final class ShuffleCardsTask extends DrawTask {
    final ShuffleScene scene;

    ShuffleCardsTask(ShuffleScene scene) {
        this.scene = scene;
    }

    @Override
    protected final void onUpdate() {
        for (int i = 0; i < scene.cards.length; i++) {
            int x = scene.cardXY[0] + 40 - RandomHelper.randomInt(81);
            int y = scene.cardXY[1] * 2 - RandomHelper.randomInt(scene.cardXY[1] / 2);
            // The i/3 term makes later cards turn slightly more.
            int angle = RandomHelper.randomInt(6) + i / 3;
            scene.cards[i].rotate(angle, new float[]{x, y});
        }
    }
}
