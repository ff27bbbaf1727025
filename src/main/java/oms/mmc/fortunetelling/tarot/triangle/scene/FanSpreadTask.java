/*
 * Opens the fan by rotating the cards about a pivot below the deck, leaving each card in place
 * once it reaches its own angle. onStart fixes fanAngle, the pivot height fanEndY and stepAngle.
 * onFrame advances index, the count of cards that have stopped, and switches to PickCardTask when
 * every card has stopped.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.SceneTask;

final class FanSpreadTask extends SceneTask {

    final FanScene scene;

    FanSpreadTask(FanScene scene) {
        super();
        this.scene = scene;
    }

    int index = 0;

    @Override
    protected final void onStart() {
        super.onStart();

        // 设定展开角度和角度阀值
        scene.fanAngle = FanScene.toFanAngle(scene.cards[0].getRotation());
        final int anglePickStart = scene.fanAngle;

        // 计算扇子展开结束点
        float[] cardXY = scene.cards[0].getPosition();
        // 计算扇底与扇中投影距离(一半长度) (窗宽/2-X(扇中))*tan(角度阀值)
        int fanSide = (int) ((int) (scene.cardXY[0] - cardXY[0]) * Math.tan(scene.fanAngle / 180.0F * Math.PI));
        // 扇底高度 (Y(扇子初始位置)+扇子一半长度)
        scene.fanEndY = (int) (cardXY[1] + fanSide);

        // 角度阀值的取值从扇子第一张起始角度至vertical状态的2倍
        scene.stepAngle = (90 - anglePickStart) * 2 / (scene.cards.length - 1.0f);
    }

    @Override
    protected final void onFrame() {
        // 一定延迟出现另一张扇子，并在旋转中自动居中
        if (FanScene.toFanAngle(scene.cards[index].getRotation()) >= scene.fanAngle + index * scene.stepAngle) {
            index++;
            if (index >= scene.cards.length) { // 全部展开，进入选牌
                scene.replaceFirstChild(new PickCardTask(scene));
            }
        }

        for (int i = index; i < scene.cards.length; i++) {
            // Cards that have not stopped turn 1 degree per frame about the point (cardXY[0],
            // fanEndY).
            scene.cards[i].rotate(1, scene.cardXY[0], scene.fanEndY);
        }
    }
}
