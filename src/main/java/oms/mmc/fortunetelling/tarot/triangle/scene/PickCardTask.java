/*
 * Lets the user drag three cards out of the open fan onto a row of pulsing placeholders. onStart
 * draws a backing panel, saves each card's position, angle and isPicked flag, and adds three
 * invisible placeholders. onTouch posts PickDownTask, PickMoveTask, PickReleaseTask or
 * PickCancelTask to the draw manager, and onFrame pulses the leftmost placeholder still in
 * pickRow. pickedIndex is the card being dragged, or -1 when none is, and pickRow holds the
 * placeholders not yet filled, from left to right.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.tarot.triangle.graphics.widget.NinePatchSprite;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.engine.BitmapSprite;
import oms.mmc.widget.graphics.engine.SceneTask;

final class PickCardTask extends SceneTask {

    final FanScene scene;

    PickCardTask(FanScene scene) {
        super();
        this.scene = scene;
    }

    NinePatchSprite foundation;
    List<BitmapSprite> pickRow = new ArrayList<BitmapSprite>();

    int pickedIndex = -1;

    // 展示选中的三张卡牌亮度动画初始阀值
    int alphaStep = 5;
    int maxAlpha = 200;

    @Override
    protected final void onStart() {
        super.onStart();
		
		Bundle b = new Bundle();
		b.putString("name", "PickCardGuide");
		scene.guide.dispatch("action_hand_pickCard", b);
		
        // 创建展现背景
        foundation = new NinePatchSprite(R.drawable.triangle_card_foundation, this.drawManager.context);
        foundation.width = this.drawManager.width * 8 / 9;
        // The panel is 8/9 of the view width and half again as tall as a card.
        foundation.height = 3 * (int) (scene.cards[0].getHeight()) / 2;
        foundation.setX(scene.cardXY[0]);
        // The panel is centred on the deck's x and placed at 5/2 of the deck's y; with the deck a
        // quarter of the way down, that is five eighths of the height.
        foundation.setY(5 * scene.cardXY[1] / 2);
        // Inserted at index 0, ahead of every card in the element list.
        this.drawManager.insertElement(0, foundation);

        // PickCancelTask restores these saved values; isPicked is read by onTouch and
        // GatherCardsTask.
        for (int i = 0; i < scene.cards.length; i++) {
            float[] theXY = scene.cards[i].getPosition();
            // 初始化位置和角度
            scene.cards[i].setAttribute("position", theXY);
            scene.cards[i].setAttribute("angle", scene.cards[i].getRotation());
            // 是否被选中
            scene.cards[i].setAttribute("isPicked", false);
        }

        // 排布三张被选中的卡牌
        int pickPadding = 30;
        // 基础起始横坐标
        int pickX = (int) (scene.cardXY[0] - foundation.width / 2.0F) + pickPadding;
        // 起始卡牌 和 两张卡牌的间隙
        BitmapSprite[] selectedCards = new BitmapSprite[3];
        for (int i = 0; i < 3; i++) {
            selectedCards[i] = new BitmapSprite(scene.cards[0].bitmap);
            // Centres fall at 1/6, 3/6 and 5/6 of the padded panel width: a 960-wide panel on a
            // 1080-wide view gives pickX 90 and centres at 240, 540 and 840.
            selectedCards[i].setX(pickX + (foundation.width - 2.0F * pickPadding) * (2 * i + 1) / 6.0F);
            selectedCards[i].setY(foundation.getPosition()[1]);
            selectedCards[i].setAlpha(0);
            // Each insert at 1 pushes the earlier placeholder further down, so the element order
            // ends up reversed while pickRow stays left to right.
            this.drawManager.insertElement(1, selectedCards[i]);
        }
        pickRow.addAll(Arrays.asList(selectedCards));
    }

    @Override
    protected final boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下，选择卡片
            // Tested from the last card down, so the later card in the deck wins when cards
            // overlap.
            for (int i = scene.cards.length - 1; i >= 0; i--) {
                // 不抽已经抽到的
                if ((Boolean) scene.cards[i].getAttribute("isPicked"))
                    continue;
                if (scene.cards[i].containsPoint(event.getX(), event.getY())) {
                    // 记录选中的卡牌
                    pickedIndex = i;
                    // 开始抽选
                    MotionEvent e = MotionEvent.obtain(event);
                    this.drawManager.postDelayed(new PickDownTask(this, e), 0L);
                    // Only a press on an unpicked card consumes the event.
                    return true;
                }
            }
        } else if (pickedIndex != -1 && event.getAction() == MotionEvent.ACTION_MOVE) { // 移动，重置卡片位置
            MotionEvent e = MotionEvent.obtain(event);
            this.drawManager.postDelayed(new PickMoveTask(this, e), 0L);
        } else if (event.getAction() == MotionEvent.ACTION_UP) { // 抬起，放下卡片
            if (pickedIndex != -1) {
                // 拖回
                BitmapSprite slot = pickRow.get(0);
                if (slot.containsPoint(event.getX(), event.getY())) { // 拖回可为成功
                    // 标记以选，不再可抽
                    scene.cards[pickedIndex].setAttribute("isPicked", true);
                    // 回到指定位置
                    this.drawManager.postDelayed(new PickReleaseTask(this, slot), 0L);
                } else { // 抽选取消，回到原位
                    this.drawManager.postDelayed(new PickCancelTask(this), 0L);
                }
            }
            // Cleared after posting; each posted task has already copied the index.
            pickedIndex = -1;
        }
        return false;
    }

    @Override
    protected final void onFrame() {
        // 简单的亮度动画
        if (pickRow.size() <= 0 /* 可选卡片用完 */)
            return;

        // With step 5 the alpha runs between 5 and 200 in steps of 5, turning down once it passes
        // 195 and turning up again at 5.
        BitmapSprite frontside = pickRow.get(0);
        int curAlpha = frontside.paint.getAlpha();
        if (curAlpha > maxAlpha - Math.abs(alphaStep)) { // 变亮到头
            alphaStep = -Math.abs(alphaStep);
            curAlpha = maxAlpha;
        } else if (curAlpha <= Math.abs(alphaStep)) { // 变暗到头
            alphaStep = Math.abs(alphaStep);
            curAlpha = alphaStep;
        }
        frontside.setAlpha(curAlpha + alphaStep);
    }
}
