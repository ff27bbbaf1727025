/*
 * First stage of the hand cut: a touch handler for the second half of the deck indices. Dropping a
 * card on a slot removes it and registers a left and a right follow-up handler on narrower ranges;
 * when either finishes, cutBounds splits the deck into three groups, installs one CutSubScene per
 * group and dispatches action_hand_cutCard1_finish.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import java.util.ArrayList;

import oms.mmc.widget.graphics.engine.BitmapSprite;

final class CutCardsScene extends CardTouchHandler {
    final FanCardsScene scene2;
    CardTouchHandler self = this;
    int cutCount = 0;
    /**
     * Four ascending indices set by CutLeftScene or CutRightScene; group i spans bounds[i] up to
     * bounds[i+1].
     */
    int[] bounds;

    CutCardsScene(FanCardsScene scene2, int[] cardRange) {
        super(scene2, cardRange);
        this.scene2 = scene2;
    }

    @Override
    protected final void onSlotDropped(int position) {
        super.onSlotDropped(position);
        scene2.drawManager.removeElement(cards.get(position));
        cards.remove(position);

        // Left handler covers the upper half of this range, e.g. with 21 cards range 10 to 21
        // gives 15 to 21.
        CardTouchHandler listener = new CutLeftScene(this, new int[]{(self.cardRange[0] + self.cardRange[1]) / 2,
                self.cardRange[1]});
        listener.cards = cards;
        scene2.addListener(listener);

        // Right handler covers the half below this range, e.g. 5 to 10 for the same deck.
        listener = new CutRightScene(this, new int[]{self.cardRange[0] / 2, self.cardRange[0]});
        listener.cards = cards;
        scene2.addListener(listener);
    }

    /**
     * 按bounds把卡牌分成三组，并为每组注册触摸处理
     */
    static final void cutBounds(CutCardsScene scene, int position) {
        scene.scene2.drawManager.removeElement(scene.cards.get(position));
        scene.cards.remove(position);
        // Drops every earlier handler, including this one and the left and right handlers.
        scene.scene2.listeners.clear();

        CardTouchHandler[] subScenes = new CardTouchHandler[3];
        for (int i = 0; i < subScenes.length; i++) {
            subScenes[i] = new CutSubScene(scene, new int[]{scene.bounds[i], scene.bounds[i + 1]}, subScenes, i);
            subScenes[i].cards = new ArrayList<BitmapSprite>();
            // Each sub-handler holds three slots: the first card of each other group, and null at
            // its own index.
            for (int j = 0; j < 3; j++) {
                if (j != i) {
                    subScenes[i].cards.add(scene.scene2.scene.cards[scene.bounds[j]]);
                } else {
                    subScenes[i].cards.add(null);
                }
            }
            scene.scene2.addListener(subScenes[i]);
        }

        Bundle data = new Bundle();
        data.putString("name", "CutCartGuide");
        // 到此，第一次结束
        scene.scene2.scene.actions.dispatch("action_hand_cutCard1_finish", data);
    }
}
