/*
 * Drags a block of cards, indices cardRange[0] up to but not including cardRange[1], with one
 * finger and drops it on a slot or back where it started. Touch events become Runnables posted to
 * the draw manager: DragStartTask on a hit, DragMoveTask on each move, and on release either
 * DropOnCardTask for the first slot under the finger or DropBackTask. isMove carries the drag from
 * one event to the next, and the cards slot list must be assigned before a drag ends, since the
 * release loop reads it.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.view.MotionEvent;

import java.util.List;

import oms.mmc.fortunetelling.tarot.triangle.graphics.widget.TouchListener;
import oms.mmc.widget.graphics.engine.BitmapSprite;

class CardTouchHandler extends TouchListener {

    final FanCardsScene scene;
    int[] anchor;
    public int[] cardRange;
    public List<BitmapSprite> cards;
    private boolean isMove = false;

    public CardTouchHandler(FanCardsScene scene, int[] cardRange) {
        super();
        this.scene = scene;
        this.cardRange = cardRange;
        captureCardPosition();
    }

    public final void captureCardPosition() {
        // 记录卡牌起始位置
        float[] xy = scene.scene.cards[cardRange[0]].getPosition();
        // Anchor is truncated to int and is where DropBackTask returns the parent.
        anchor = new int[] { (int) xy[0], (int) xy[1] };
    }

    protected void onSlotDropped(int index) {
        // By default a drop on a slot unregisters this handler, so the same block can't be dragged
        // again.
        scene.removeListener(this);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下，选择卡片
            // Only the first card of the block is hit-tested; a press anywhere else starts no
            // drag, and the moves and release that follow are ignored.
            if (scene.scene.cards[cardRange[0]].containsPoint(event.getX(), event.getY())) {
                scene.drawManager.postDelayed(new DragStartTask(this), 0L);

                isMove = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动，重置卡片位置
            if (isMove) {
                // The event is copied because the posted task reads its coordinates after onTouch
                // has returned.
                MotionEvent e = MotionEvent.obtain(event);
                scene.drawManager.postDelayed(new DragMoveTask(this, e), 0L);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) { // 抬起，放下卡片
            if (isMove) {
                isMove = false;
                // 若卡牌放在牌阵位置上
                for (int i = 0; i < cards.size(); i++) {
                    BitmapSprite slot = cards.get(i);
                    // Null entries are skipped; the first slot that contains the point wins and
                    // ends the handling early.
                    if (slot == null) continue;
                    if (slot.containsPoint(event.getX(), event.getY())) { // 移动到可为位置
                        float[] xy = slot.getPosition();
                        scene.drawManager.postDelayed(new DropOnCardTask(this, xy, i), 0L);
                        return isMove;
                    }
                }
                // 回到原位
                scene.drawManager.postDelayed(new DropBackTask(this), 0L);

            }
        }
        // True from a hit press until release, false after a release or a missed press.
        return isMove;
    }
}
