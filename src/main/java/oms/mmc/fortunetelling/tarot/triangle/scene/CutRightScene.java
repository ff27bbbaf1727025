/*
 * Second-stage handler for the range below the cut; a drop sets bounds from its own range and the
 * parent's end before cutBounds. It also removes a finished CutCardStep from its scene.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class CutRightScene extends CardTouchHandler {
    final CutCardsScene parent;

    CutRightScene(CutCardsScene parent, int[] cardRange) {
        super(parent.scene2, cardRange);
        this.parent = parent;
    }

    @Override
    protected final void onSlotDropped(int position) {
        parent.bounds = new int[]{0, this.cardRange[0], this.cardRange[1], parent.self.cardRange[1]};
        CutCardsScene.cutBounds(parent, position);
    }

    /** 自动切牌的最后一步做完：把它从切牌场景中拿掉 */
    static void finishTask(CutCardStep step) {
        step.scene.removeChild(step);
    }
}
