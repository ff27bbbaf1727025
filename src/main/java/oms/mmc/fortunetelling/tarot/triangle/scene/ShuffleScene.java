/*
 * Shuffle scene. On start it loads the shared cards and initial position, registers itself for
 * actions, and runs either the automatic shuffle, with a tidy-up posted after 4000 ms, or the
 * touch-driven shuffle. action_tidy_card or the posted runnable switches to ShuffleSettleTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class ShuffleScene extends SpriteGroup implements ActionListener {
    BitmapSprite[] cards;
    int[] cardXY;
    /*package*/ ActionManager actions;

    @Override
    protected final void onStart() {
        super.onStart();
        cards = (BitmapSprite[]) drawManager.getAttribute("card_group");
        cardXY = (int[]) drawManager.getAttribute("init_card_xy");
        actions = new ActionManager(drawManager);
        actions.addAction(this);
        if (drawManager.getAttributeOrDefault("is_auto_shuffle", false)) {
            replaceFirstChild(new ShuffleCardsTask(this));
            drawManager.postDelayed(new TidyCardsRunnable(this), 4000);
        } else {
            replaceFirstChild(new ShuffleTouchTask(this));
        }
        drawManager.setPendingDelay(30);
    }

    @Override
    public final void onAction(String action, Bundle data) {
        // Every other action is ignored.
        if (action.equals("action_tidy_card")) {
            tidyCards();
        }
    }

    final void tidyCards() {
        replaceFirstChild(new ShuffleSettleTask(this));
    }
}
