/*
 * Sets a HuangdaLingqianLoadTask's ready flag when its Handler runs it, which ends the task's
 * two-second wait.
 */
package oms.mmc.fortunetelling.corelibrary.util;

final class ReadyFlagRunnable implements Runnable {

    final HuangdaLingqianLoadTask task;

    ReadyFlagRunnable(HuangdaLingqianLoadTask task) {

        this.task = task;
    }

    public final void run() {
        task.ready = true;
    }
}
