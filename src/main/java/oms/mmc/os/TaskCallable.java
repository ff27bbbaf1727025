/*
 * Background body of an AsyncTask: marks the task as invoked, drops to background priority, runs
 * doInBackground with the inherited params field, and posts the result.
 */
package oms.mmc.os;

import android.os.Process;

final class TaskCallable extends WorkerCallable {
    final AsyncTask task;

    TaskCallable(AsyncTask asyncTask) {
        super((byte) 0);
        task = asyncTask;
    }

    @Override
    public final Object call() {
        task.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return AsyncTask.postResult(task, task.doInBackground(params));
    }
}
