/*
 * Closes the fan over the unpicked cards and then removes them from the draw manager. onStart
 * dispatches the pick-finished guide action and collects the unpicked cards in deck order. onFrame
 * turns them back toward fanAngle, and once the last card gets there it hands over to
 * PickCardWaitTask.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SceneTask;

final class GatherCardsTask extends SceneTask {

    final FanScene owner;

    GatherCardsTask(FanScene owner) {
        super();
        this.owner = owner;
    }

    BitmapSprite[] remaining;

    @Override
    protected final void onStart() {
        super.onStart();
		
		Bundle b = new Bundle();
		b.putString("name", "PickCardGuide");
		owner.guide.dispatch("action_hand_pickCard_finish", b);
		
        // Sized for exactly three picked cards: with 22 cards, 19 remain, kept in ascending fan
        // angle.
        remaining = new BitmapSprite[owner.cards.length - 3];
        for (int j = 0, i = 0; j < owner.cards.length; j++) {
            if ((Boolean) owner.cards[j].getAttribute("isPicked")) continue;
            // 把未选中的卡牌装制牌组
            remaining[i++] = owner.cards[j];
        }
    }

    @Override
    protected final void onFrame() {
        int currentCardIndex = remaining.length - 1;
        // Walks from the last card down, turning each by -1 degree about the fan pivot. A card
        // joins only after the card behind it has swept below its angle, so the last card gathers
        // the others like a closing fan.
        while (currentCardIndex >= 0) {
            // 收回扇子动画
            // 排除下一张继续旋转或者已经收回
            if (currentCardIndex != remaining.length - 1
                    && FanScene.toFanAngle(remaining[currentCardIndex].getRotation()) <= FanScene.toFanAngle(remaining[currentCardIndex + 1]
                            .getRotation()))
                break;
            // 开始旋转扇子(注意角度为负数)
            remaining[currentCardIndex].rotate(-1, owner.cardXY[0], owner.fanEndY);
            currentCardIndex--;
        }

        // 扇子全部收回，进入下一个流程
        if (FanScene.toFanAngle(remaining[remaining.length - 1].getRotation()) <= owner.fanAngle) {
            // 移除未选中的卡牌
            for (int base = remaining.length - 1; base >= 0; base--) {
                // Picked cards stay in the draw manager; only the remaining ones are removed.
                this.drawManager.removeElement(remaining[base]);
            }
            // 进入下一个流程
            owner.replaceFirstChild(new PickCardWaitTask(owner));
        }
    }
}
