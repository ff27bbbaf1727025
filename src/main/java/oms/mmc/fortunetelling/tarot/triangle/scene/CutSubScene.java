/*
 * Third-stage handler for one of three card groups. A drop on a slot pairs this group with the
 * sibling at that index: both capture their positions, each clears the other's slot, and the
 * sibling loses its own listener. After two pairings the scene switches to BounceTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.view.MotionEvent;

final class CutSubScene extends CardTouchHandler {
    final CutCardsScene parent;
    final CardTouchHandler[] siblings;
    final int index;
    CardTouchHandler picked;

    CutSubScene(CutCardsScene parent, int[] cardRange, CardTouchHandler[] siblings, int index) {
        super(parent.scene2, cardRange);
        this.parent = parent;
        this.siblings = siblings;
        this.index = index;
    }

    @Override
    protected final void onSlotDropped(int position) {
        this.captureCardPosition();
        this.siblings[position].captureCardPosition();
        this.picked = this.siblings[position];
        this.cards.set(position, null);
        this.siblings[position].cards.set(index, null);
        parent.scene2.removeListener(siblings[position]);
        parent.cutCount++;
        if (parent.cutCount == 2) {
            parent.scene2.scene.replaceFirstChild(new BounceTask(parent.scene2));
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        // The picked sibling has no listener of its own any more, so it receives touches only
        // through this forwarding.
        if (picked != null) {
            picked.onTouch(event);
        }
        return super.onTouch(event);
    }
}
