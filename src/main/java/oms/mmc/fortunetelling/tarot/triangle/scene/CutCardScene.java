/*
 * Deck-cutting scene. On start it reads the shared card sprites and initial position from the draw
 * manager, then runs either the automatic cut animation or the fan-and-drag interaction, chosen by
 * is_auto_cutCard. The static helpers raise a dragged stack to the end of the element list and,
 * after the bounce back, clear this scene's tasks and dispatch action_guide_finish.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class CutCardScene extends SpriteGroup {
    BitmapSprite[] cards;
    int[] cardXY;
    /*package*/ ActionManager actions;

    @Override
    protected final void onStart() {
        super.onStart();
        cards = (BitmapSprite[]) drawManager.getAttribute("card_group");
        cardXY = (int[]) drawManager.getAttribute("init_card_xy");
        actions = new ActionManager(drawManager);
        if (drawManager.getAttributeOrDefault("is_auto_cutCard", false)) {
            replaceFirstChild(new CutCardTask(this));
        } else {
            replaceFirstChild(new FanCardsScene(this));
        }
        drawManager.setPendingDelay(30);
    }

    /** 拖动开始：被拖的一叠牌移到最上层 */
    static void dragCards(CutCardScene scene, int from, int to) {
        // Removing then re-adding moves cards from index from up to, but not including, to.
        for (int i = from; i < to; i++) {
            scene.drawManager.removeElement(scene.cards[i]);
            scene.drawManager.addElement(scene.cards[i]);
        }
    }

    /** 切好的牌弹回原位后：切牌结束，通知下一步 */
    static void onBounceEnd(CutCardScene scene) {
        // Clearing children stops any running cut task before the next step is announced.
        scene.children.clear();
        Bundle b = new Bundle();
        b.putString("name", "CutCartGuide");
        scene.actions.dispatch("action_guide_finish", b);
    }
}
