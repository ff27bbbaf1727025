/*
 * Runnable posted by the automatic shuffle that calls tidyCards on its scene when run.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

final class TidyCardsRunnable implements Runnable {
    final ShuffleScene scene;

    TidyCardsRunnable(ShuffleScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.tidyCards();
    }
}
