/*
 * Fans the shared deck out, lets three cards be picked and gathers the rest. onStart reads back
 * the deck and centre point that TableScene stored as attributes, then starts FanSpreadTask. The
 * angle fields are filled in by that task and read by the later pick and gather tasks.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SpriteGroup;

public final class FanScene extends SpriteGroup {
    BitmapSprite[] cards;
    /** 桌牌初始位置，用于设定扇形圆心坐标 */
    int[] cardXY;

    /** 扇子展开起始角度 */
    int fanAngle;
    /** 扇子结束Y坐标 */
    int fanEndY;
    /** 相邻2张牌角度间隔阀值 */
    float stepAngle;

    private final int pickCount = 3;
	ActionManager guide;

    /** 将卡牌角度换算为扇形角度 */
    static int toFanAngle(int angle) {
        // Maps sprite rotation to fan angle: 270 gives 0 and 300 gives 30; a negative input stays
        // negative under Java's %.
        return (angle + 90) % 360;
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // 获取共享变量
        cards = (BitmapSprite[]) drawManager.getAttribute("card_group");
        cardXY = (int[]) drawManager.getAttribute("init_card_xy");
		guide = new ActionManager(drawManager);

        // 给出扇形动画
        replaceFirstChild(new FanSpreadTask(this));
    }
}
