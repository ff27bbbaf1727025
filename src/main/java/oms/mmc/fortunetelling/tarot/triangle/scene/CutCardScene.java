package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

/**
 * Cut scene: either an automatic three-pile cut animation or a touch-driven cut on a fanned deck.
 */
public final class CutCardScene extends SpriteGroup {
    BitmapSprite[] cards;
    int[] cardXY;
    /*package*/ ActionManager actions;

    @Override
    protected final void onStart() {
        super.onStart();
        cards = (BitmapSprite[]) root.getAttribute("card_group");
        cardXY = (int[]) root.getAttribute("init_card_xy");
        actions = new ActionManager(root);
        // Defaults to the touch-driven cut when the attribute is absent.
        if (root.getAttributeOrDefault("is_auto_cutCard", false)) {
            replaceFirstChild(new CutCardTask(this));
        } else {
            replaceFirstChild(new FanCardsScene(this));
        }
        root.setPendingDelay(30);
    }
}
