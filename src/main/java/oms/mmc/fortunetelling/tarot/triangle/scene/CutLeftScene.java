/*
 * Second-stage handler for the upper part of the cut range; a drop sets the three-group bounds
 * from the parent's start and its own range, then cutBounds splits the deck.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class CutLeftScene extends CardTouchHandler {
    final CutCardsScene parent;

    CutLeftScene(CutCardsScene parent, int[] cardRange) {
        super(parent.scene2, cardRange);
        this.parent = parent;
    }

    @Override
    protected final void onSlotDropped(int position) {
        parent.bounds = new int[]{0, parent.self.cardRange[0], this.cardRange[0], this.cardRange[1]};
        CutCardsScene.cutBounds(parent, position);
    }
}
