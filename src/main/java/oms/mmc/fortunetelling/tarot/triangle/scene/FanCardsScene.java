/*
 * Touch layer for the manual cut. On start it inserts two translucent copies of the card back,
 * above and below the initial position, at the front of the element list, then registers a
 * CutCardsScene for the second half of the deck. Each update pulses the copies' alpha.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tarot.triangle.graphics.widget.TouchLayer;
import oms.mmc.widget.graphics.engine.BitmapSprite;

final class FanCardsScene extends TouchLayer {
    final CutCardScene scene;
    List<BitmapSprite> cards;
    int spread;
    int shakeStep = 5;
    int alphaMax = 200;

    FanCardsScene(CutCardScene scene) {
        cards = new ArrayList<BitmapSprite>();
        this.scene = scene;
        // Vertical distance of each copy from the initial y, e.g. 240 for y 330.
        this.spread = 8 * scene.cardXY[1] / 11;
    }

    @Override
    public final void onStart() {
        super.onStart();
        for (int i = 0; i < 2; i++) {
            BitmapSprite sprite = new BitmapSprite(scene.cards[0].bitmap);
            sprite.translateX(scene.cardXY[0]);
            sprite.translateY(scene.cardXY[1] + (i == 0 ? -1 : 1) * spread);
            cards.add(sprite);
            sprite.setAlpha(alphaMax);
            sprite.rotateTo(270);
            drawManager.insertElement(0, sprite);
        }
        CardTouchHandler listener = new CutCardsScene(this, new int[]{scene.cards.length / 2, scene.cards.length});
        listener.cards = cards;
        addListener(listener);
    }

    @Override
    protected final void onUpdate() {
        if (cards.size() > 0) {
            int alpha = cards.get(0).paint.getAlpha();
            // The step keeps its sign inside the band and flips at either edge: starting at 200 it
            // flips to -5 at once and back to +5 at 5, so alpha runs from 5 to 200.
            if (alpha <= alphaMax - Math.abs(shakeStep) && alpha > Math.abs(shakeStep)) {
            } else {
                shakeStep = -shakeStep;
            }
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).setAlpha(alpha + shakeStep);
            }
        }
    }
}
