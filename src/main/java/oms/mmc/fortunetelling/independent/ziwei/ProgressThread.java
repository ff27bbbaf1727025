/*
 * Animates a progress bar by posting a message to the activity's handler about every 30 ms. Each
 * message carries the step number as what and the bar as its object.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.widget.ProgressBar;

final class ProgressThread extends Thread {

    final DailyYunChengActivity activity;
    private int maxProgress;
    private ProgressBar progressBar;

    public ProgressThread(DailyYunChengActivity activity, ProgressBar progressBar, int max) {
        super();
        this.activity = activity;
        this.progressBar = progressBar;
        this.maxProgress = max;
    }

    @Override
    public final void run() {
        int progress = 0;
        boolean running = true;

        // Stops after posting step maxProgress, when the activity is finishing, or when sleep is
        // interrupted. A max of 100 posts steps 1 to 100 over about three seconds.
        while (running && !activity.isFinishing()) {
            activity.handler.obtainMessage(++progress, progressBar).sendToTarget();

            if (progress >= maxProgress) {
                break;
            }

            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                running = false;
            }
        }
    }
}
