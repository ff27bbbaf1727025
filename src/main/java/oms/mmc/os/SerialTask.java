/*
 * Runs a task, then in a finally block asks its SerialExecutor to start the next one, so a
 * throwing task does not stall the queue.
 */
package oms.mmc.os;

final class SerialTask implements Runnable {
    final SerialExecutor executor;
    final Runnable runnable;

    SerialTask(SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } finally {
            this.executor.scheduleNext();
        }
    }
}
