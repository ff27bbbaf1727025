/*
 * Runnable that LoadPoemTask posts with a 2000 ms delay; it only sets that task's timeoutElapsed,
 * which ends the task's wait loop.
 */
package oms.mmc.lingqian.fragment;

/**
 * 任务，标记最少加载时间已过。
 */
final class LoadTimeout implements Runnable {
    final LoadPoemTask owner;

    LoadTimeout(LoadPoemTask task) {
        owner = task;
    }

    @Override
    public final void run() {
        owner.timeoutElapsed = true;
    }
}
