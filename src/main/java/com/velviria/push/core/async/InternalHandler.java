/*
 * Main-thread handler that reads an AsyncTaskResult from msg.obj: what 1 marks that task FINISHED,
 * what 2 calls AsyncTask.onHandlerIdle, and other codes do nothing.
 */
package com.velviria.push.core.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InternalHandler extends Handler {
	public InternalHandler() {
	}

	public InternalHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message msg) {
		AsyncTaskResult result = (AsyncTaskResult) msg.obj;
		switch (msg.what) {
			case 1:
				result.task.taskInvoked.get();
				result.task.status = AsyncTask.Status.FINISHED;
				break;
			case 2:
				AsyncTask.onHandlerIdle();
				break;
		}
	}
}
