/*
 * Message payload carrying the AsyncTask that InternalHandler updates on the main thread.
 */
package com.velviria.push.core.async;

final class AsyncTaskResult<Data> {
	AsyncTask task;
}
