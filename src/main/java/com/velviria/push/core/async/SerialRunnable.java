/*
 * Wraps a task so that when it returns or throws, the finally block asks its SmartSerialExecutor
 * to start the next queued task.
 */
package com.velviria.push.core.async;

final class SerialRunnable implements Runnable {
	final AsyncTask.SmartSerialExecutor executor;
	final Runnable runnable;

	SerialRunnable(AsyncTask.SmartSerialExecutor executor, Runnable runnable) {
		this.executor = executor;
		this.runnable = runnable;
	}

	@Override
	public final void run() {
		try {
			runnable.run();
		} finally {
			executor.scheduleNext();
		}
	}
}
