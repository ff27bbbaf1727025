/*
 * Touch-driven shuffle: touch events only record the pointer, and each frame turns the cards under
 * it about a pivot at the initial x and 12/7 of the initial y, by an amount taken from pointer
 * motion since the last frame. When the last card's rotation first drops below 60,
 * action_shuffle_finish_able is dispatched once.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;
import android.view.MotionEvent;

import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.sprite.DrawTask;

final class ShuffleTouchTask extends DrawTask {
    final ShuffleScene scene;
    int centerX;
    int limitY;
    int touchX;
    int touchY;
    int lastX;
    int lastY;
    boolean guideShown = false;

    ShuffleTouchTask(ShuffleScene scene) {
        this.scene = scene;
        this.centerX = scene.cardXY[0];
        // Example: initial y 350 gives limitY 600.
        this.limitY = 12 * scene.cardXY[1] / 7;
    }

    @Override
    protected final boolean onTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Resetting last to the touch point stops a jump from the previous gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = touchX;
            lastY = touchY;
        }
        // Every event is consumed.
        return true;
    }

    @Override
    protected final void onUpdate() {
        int dx = touchX - lastX;
        int dy = touchY - lastY;
        // Left of centre only upward motion counts, sign flipped, and downward is zeroed; right of
        // centre only downward counts. Below limitY only leftward motion counts, above it only
        // rightward.
        if (touchX < centerX) {
            if (dy > 0) {
                dy = 0;
            } else {
                dy = -dy;
            }
        } else if (dy < 0) {
            dy = 0;
        }

        if (touchY > limitY) {
            if (dx > 0) {
                dx = 0;
            } else {
                dx = -dx;
            }
        } else if (dx < 0) {
            dx = 0;
        }

        // Example: dx 6 and dy 7 give w 10.
        int w = 10 * (dx + dy) / 13;
        // Walks from the last card down; s drops per hit, so the first hit turns by w and the next
        // by less, e.g. 21 cards and w 10 give 10, then 9.
        for (int i = scene.cards.length - 1, s = scene.cards.length; i >= 0; i--) {
            if (scene.cards[i].containsPoint(touchX, touchY)) {
                int angle = w * s / scene.cards.length;
                scene.cards[i].rotate(angle, new float[]{centerX, limitY});
                scene.cards[i].rotate(RandomHelper.randomInt(angle + 1), new float[0]);
                s--;
            }
        }
        // Stored every frame so the next frame measures only new motion.
        this.lastX = touchX;
        this.lastY = touchY;

        if (!guideShown && scene.cards[scene.cards.length - 1].getRotation() < 60) {
            guideShown = true;
            // 洗完的引导
            Bundle data = new Bundle();
            data.putString("name", "ShuffleGuide");
            scene.actions.dispatch("action_shuffle_finish_able", data);
        }
    }
}
