/*
 * Pairs an AsyncTask with the values that InternalHandler delivers on the main thread.
 */
package oms.mmc.os;

final class AsyncTaskResult<Data> {
    final Data[] data;
    final AsyncTask task;

    AsyncTaskResult(AsyncTask asyncTask, Data... data) {
        task = asyncTask;
        this.data = data;
    }
}
