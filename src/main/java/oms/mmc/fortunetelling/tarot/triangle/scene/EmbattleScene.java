/*
 * Lays out the picked cards: reads the shared sprites and initial position, derives a per-frame
 * step of one sixtieth of a card height, and starts SlideTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class EmbattleScene extends SpriteGroup {
    /*package*/ ActionManager actions;
    BitmapSprite[] cards;
    int[] cardXY;
    float stepY;

    @Override
    protected final void onStart() {
        super.onStart();
        cards = (BitmapSprite[]) drawManager.getAttribute("card_group");
        cardXY = (int[]) drawManager.getAttribute("init_card_xy");
        stepY = (cards[0].getHeight() / 60F);
        actions = new ActionManager(drawManager);
        replaceFirstChild(new SlideTask(this));
    }
}
