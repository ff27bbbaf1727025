/*
 * Runs submitted tasks one at a time, in order, on the shared AsyncTask pool. execute queues a
 * SerialTask wrapper and starts it only when nothing is active, and each wrapper calls
 * scheduleNext when it finishes.
 */
package oms.mmc.os;

import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
    /**
     * Null while idle; this executor's monitor guards it along with the queue.
     */
    Runnable active;
    final ArrayDeque<Runnable> tasks;

    private SerialExecutor() {
        tasks = new ArrayDeque<>();
    }

    SerialExecutor(byte b) {
        this();
    }

    protected final synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
        }
    }

    @Override
    public final synchronized void execute(Runnable task) {
        tasks.offer(new SerialTask(this, task));
        if (active == null) {
            scheduleNext();
        }
    }
}
