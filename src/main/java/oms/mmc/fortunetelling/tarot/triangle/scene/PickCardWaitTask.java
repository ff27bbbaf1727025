/*
 * Ends card picking: slides every element upward each frame until the first element's centre
 * reaches the initial y, then drops that element, stores the rest as the three-card card_group,
 * clears the parent's tasks and dispatches action_guide_finish.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.sprite.DrawTask;

final class PickCardWaitTask extends DrawTask {
    final FanScene scene;

    PickCardWaitTask(FanScene scene) {
        this.scene = scene;
    }

    @Override
    protected final void onUpdate() {
        if (((BitmapSprite) drawManager.getElement(0)).getCenter()[1] > scene.cardXY[1]) {
            for (int i = 0; i < drawManager.getElementCount(); i++) {
                ((BitmapSprite) drawManager.getElement(i)).translate(0, -scene.cardXY[1] / 30);
            }
        } else {
            drawManager.elements.remove(0);
            // More than three remaining elements would overrun this array.
            scene.cards = new BitmapSprite[3];
            for (int i = 0; i < drawManager.getElementCount(); i++) {
                BitmapSprite sprite = (BitmapSprite) drawManager.getElement(i);
                scene.cards[i] = sprite;
            }
            drawManager.putAttribute("card_group", scene.cards);
            parent.children.clear();

            Bundle data = new Bundle();
            data.putString("name", "PickCardGuide");
            scene.guide.dispatch("action_guide_finish", data);
        }
    }
}
