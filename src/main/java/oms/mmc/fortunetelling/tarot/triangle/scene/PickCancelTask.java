/*
 * Undoes a pick that was not dropped on the placeholder, restoring the card's position and angle
 * saved in PickCardTask.onStart.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class PickCancelTask implements Runnable {

    final PickCardTask owner;

    int index;

    PickCancelTask(PickCardTask owner) {
        this.owner = owner;
        // The index is copied now because onTouch resets pickedIndex to -1 right after posting
        // this task.
        index = this.owner.pickedIndex;
    }

    @Override
    public final void run() {
        // 恢复原位
        float[] theXY = (float[]) owner.scene.cards[index].getAttribute("position");
        int theAngle = (Integer) owner.scene.cards[index].getAttribute("angle");
        owner.scene.cards[index].setX(theXY[0]);
        owner.scene.cards[index].setY(theXY[1]);
        owner.scene.cards[index].setRotation(theAngle);
    }
}
