/*
 * Finishes a successful pick. The card moves onto its placeholder and is re-inserted into the
 * element list, and that placeholder leaves both pickRow and the draw manager. Once all three
 * placeholders are filled, GatherCardsTask starts.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.BitmapSprite;

final class PickReleaseTask implements Runnable {

    final PickCardTask owner;
    final BitmapSprite picked;

    int index;

    PickReleaseTask(PickCardTask owner, BitmapSprite picked) {
        this.owner = owner;
        this.picked = picked;
        index = this.owner.pickedIndex;
    }

    @Override
    public final void run() {
        // 移到选中位置
        float[] theXY = picked.getPosition();
        // The same on every release: each earlier release removed one placeholder element and one
        // pickRow entry, which cancel out. With 26 elements and 22 cards it is 4 each time.
        int currentIndex = this.owner.drawManager.getElementCount() - this.owner.scene.cards.length + 3
                - this.owner.pickRow.size();
        owner.scene.cards[index].setX(theXY[0]);
        owner.scene.cards[index].setY(theXY[1]);
        // 替换Sprite，并添加到三卡位置上
        this.owner.drawManager.removeElement(this.owner.scene.cards[index]);
        this.owner.drawManager.insertElement(currentIndex, this.owner.scene.cards[index]);
        // 标记以选
        this.owner.pickRow.remove(picked);
        this.owner.drawManager.removeElement(picked);

        // 已选牌收回，转入下一个处理流程
        if (owner.pickRow.size() == 0) {
            owner.scene.replaceFirstChild(new GatherCardsTask(owner.scene));
        }
    }
}
