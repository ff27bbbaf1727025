/*
 * Brings shuffled cards back to a neat stack. Each card has an angle flag and a position flag.
 * Each frame an unsettled card turns by a random amount about a random pivot until its rotation
 * falls strictly between 265 and 275, then snaps to 270; positions move 3 px per axis toward the
 * initial point. When every flag is set the task removes itself, unregisters the scene and
 * dispatches action_guide_finish.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.os.Bundle;

import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.sprite.DrawTask;

final class ShuffleSettleTask extends DrawTask {
    final ShuffleScene scene;
    /**
     * states[i][0] becomes 1 once card i's rotation is snapped, states[i][1] once its position is
     * settled.
     */
    int[][] states;

    ShuffleSettleTask(ShuffleScene scene) {
        this.scene = scene;
        this.states = new int[scene.cards.length][2];
    }

    @Override
    protected final void onUpdate() {
        for (int i = 0; i < scene.cards.length; i++) {
            if (states[i][0] == 0) {
                int rotation = scene.cards[i].getRotation();
                if (rotation < 275 && rotation > 265) {
                    scene.cards[i].rotateTo(270);
                    states[i][0] = 1;
                } else {
                    int x = scene.cardXY[0];
                    int y = scene.cardXY[1] + RandomHelper.randomInt(scene.cardXY[1] / 2);
                    int angle = RandomHelper.randomInt(5) + 5;
                    scene.cards[i].rotate(angle, new float[] {x, y});
                }
            }

            if (states[i][1] == 0) {
                float[] point = scene.cards[i].getCenter();
                int[] v = new int[]{0, 0};
                if (point[0] > scene.cardXY[0] + 3) {
                    v[0] = -3;
                } else if (point[0] < scene.cardXY[0] - 3) {
                    v[0] = 3;
                } else {
                    // Within 3 px the gap is truncated toward zero, e.g. 2.6 px off moves 2 px,
                    // then 0 on the next frame.
                    v[0] = (int) (scene.cardXY[0] - point[0]);
                }

                if (point[1] > scene.cardXY[1] + 3) {
                    v[1] = -3;
                } else if (point[1] < scene.cardXY[1] - 3) {
                    v[1] = 3;
                } else {
                    v[1] = (int) (scene.cardXY[1] - point[1]);
                }
                scene.cards[i].translate(v[0], v[1]);
                // Position counts as settled only on a zero move after the angle has settled,
                // since turning about a pivot can move the centre again.
                if (v[0] == 0 && v[1] == 0) {
                    if (states[i][0] == 1) {
                        states[i][1] = 1;
                    }
                }
            }
        }
    }

    /**
     * 所有卡牌的角度和位置都归位后，洗牌完成
     */
    @Override
    protected final void onAfterUpdate() {
        for (int i = 0; i < scene.cards.length; i++) {
            if (states[i][0] + states[i][1] != 2) {
                return;
            }
        }
        parent.removeChild(this);
        // Unregistering keeps a later action_tidy_card from restarting the settle.
        scene.actions.getActions().remove(scene);

        Bundle data = new Bundle();
        data.putString("name", "ShuffleGuide");
        scene.actions.dispatch("action_guide_finish", data);
    }
}
